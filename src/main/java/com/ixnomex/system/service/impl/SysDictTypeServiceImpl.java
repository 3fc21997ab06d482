/*
 * Looks up the dictionary entries of a type directly from sys_dict_data through SysDictDataMapper,
 * with no cache in between.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.core.domain.entity.SysDictData;
import com.ixnomex.system.mapper.SysDictDataMapper;
import com.ixnomex.system.service.ISysDictTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典类型 服务实现类: the entries of a dictionary type, read from sys_dict_data.
 */
@Service
public class SysDictTypeServiceImpl implements ISysDictTypeService {

    @Autowired
    private SysDictDataMapper sysDictDataMapper;

    /**
     * @return the sys_dict_data rows of this dict_type in dictCode order; empty when there are none
     */
    @Override
    public List<SysDictData> selectDictDataByType(String dictType) {
        // Every row of the type is returned without further filtering; a null dictType is compared
        // against null and matches no row.
        return sysDictDataMapper.selectList(Wrappers.<SysDictData>lambdaQuery()
                .eq(SysDictData::getDictType, dictType)
                .orderByAsc(SysDictData::getDictCode));
    }
}
