package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.Email;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 系统邮件模板 Mapper 接口
 * </p>
 *
 */
@Component
public interface EmailMapper extends BaseMapper<Email> {

    /**
     * 批量插入模板信息
     * @param emailList
     */
    int insertBatchEmail(List<Email> emailList);
}
