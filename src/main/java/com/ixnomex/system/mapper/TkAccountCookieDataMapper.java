package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TkAccountCookieData;

import java.util.List;

import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

/**
 * <p>
 * TK-店铺后台钉钉cookie数据表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkAccountCookieDataMapper extends BaseMapper<TkAccountCookieData> {

    /**查询Cookie失效数据：账号状态为3的数据
     * @return
     */
    @Select("select tacd.*  from tk_account_cookie_data tacd left join tk_account_info tai on tacd.name  = tai.name or tacd.username = tai.username " +
            "left join tk_account_cookie tac on tac.account_id = tai.account_id " +
            "  where tac.account_status = 3")
    List<TkAccountCookieData> selectExpireCookieList();
}
