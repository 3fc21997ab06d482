/*
 * Declares dictionary data operations over the MyBatis-Plus IService for SysDictData, adding
 * listing, label lookup, lookup by id, batch delete, insert and update.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.entity.SysDictData;

import java.util.List;

public interface ISysDictDataService extends IService<SysDictData> {


    List<SysDictData> selectDictDataList(SysDictData dictData);

    /**
     * Resolves a label from the pair of dictionary type and value.
     */
    String selectDictLabel(String dictType, String value);

    SysDictData selectDictDataById(Long dictId);


    /**
     * Deletes in batch by id array and returns nothing.
     */
    void deleteDictDataByIds(Long[] dictIds);

    int insertDictData(SysDictData data);

    int updateDictData(SysDictData data);
}
