/*
 * Declares login record operations: insert one record, list by example, delete by ids and clear
 * all.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.SysLogininfor;

import java.util.List;

public interface ISysLogininforService {

    void insertLogininfor(SysLogininfor logininfor);

    List<SysLogininfor> selectLogininforList(SysLogininfor logininfor);

    int deleteLogininforByIds(Long[] infoIds);

    /**
     * Takes no arguments, unlike the id-based delete.
     */
    void cleanLogininfor();

}
