/*
 * Registers MyBatis plugins and a field-fill handler. MyBatis-Plus pagination uses MySQL paging,
 * PageHelper's interceptor is added alongside it, and the handler stamps updateTime on updates.
 */
package com.ixnomex.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.github.pagehelper.PageInterceptor;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis paging: MyBatis-Plus pages the mapper methods that take a Page, PageHelper pages the query
 * that follows PageUtils.startPage.
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // DbType.MYSQL makes page queries use MySQL's LIMIT syntax and count query.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }

    @Bean
    public PageInterceptor pageInterceptor() {
        // Created with no properties set, so PageHelper uses its own defaults.
        return new PageInterceptor();
    }

    /**
     * Fills BaseEntity.updateTime on update where it is null, so an update of an entity that carries
     * only its key (as TtsRecordService.statusFlow returns it when the status does not move) is valid SQL.
     */
    @Bean
    public MetaObjectHandler updateTimeFiller() {
        // insertFill does nothing, so this handler never fills createTime; updateFill runs on
        // MyBatis-Plus updates for fields marked FieldFill.UPDATE.
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                // strictUpdateFill only sets the value when the field exists with this type and is
                // currently null, so an updateTime set by the caller is kept.
                strictUpdateFill(metaObject, "updateTime", Date.class, new Date());
            }
        };
    }
}
