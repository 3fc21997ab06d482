package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.entity.SysDictData;

import java.util.List;

/**
 * 字典类型 业务层
 */
public interface ISysDictTypeService {

    /**
     * 根据字典类型查询字典数据
     *
     * @param dictType 字典类型
     * @return 字典数据集合
     */
    List<SysDictData> selectDictDataByType(String dictType);
}
