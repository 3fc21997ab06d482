/*
 * Mapper for TtCreatorData rows: MyBatis-Plus BaseMapper supplies generic CRUD, and one search
 * query is added.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.CreatorSearchDTO;
import com.ixnomex.system.domain.ro.CreatorSearchRO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TT-达人数据表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtCreatorDataMapper extends BaseMapper<TtCreatorData>  {

    /**
     * With a single unnamed parameter, the SQL reads ro's properties directly by name.
     */
    List<CreatorSearchDTO> search(CreatorSearchRO ro);
}
