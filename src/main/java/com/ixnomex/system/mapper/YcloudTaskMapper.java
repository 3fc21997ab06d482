/*
 * MyBatis-Plus mapper for YcloudTask rows. It inherits BaseMapper's generic CRUD methods and adds
 * one list query.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.YcloudTask;
import com.ixnomex.system.domain.ro.YcloudTaskPageRO;
import com.ixnomex.system.domain.vo.YcloudTaskPageVO;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface YcloudTaskMapper extends BaseMapper<YcloudTask> {

    /**
     * Returns YcloudTaskPageVO view rows, not YcloudTask entities, and takes all of its criteria
     * from the request object.
     */
    List<YcloudTaskPageVO> queryPage(YcloudTaskPageRO ro);

}
