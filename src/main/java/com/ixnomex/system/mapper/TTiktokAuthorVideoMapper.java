package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TTiktokAuthorVideo;
import com.ixnomex.system.domain.dto.CreatorInfoDTO;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Component
public interface TTiktokAuthorVideoMapper extends BaseMapper<TTiktokAuthorVideo> {
    /**
     * 通过达人id查询达人信息
     * @param creatorId 达人id
     * @return 达人信息
     */
    CreatorInfoDTO queryCreatorInfo(Long creatorId);

}
