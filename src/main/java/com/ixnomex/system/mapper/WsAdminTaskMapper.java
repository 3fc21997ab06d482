package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.WsAdminTask;
import com.ixnomex.system.domain.ro.WsAdminTaskPageRO;
import com.ixnomex.system.domain.vo.WsAdminTaskPageVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * WS-终端管理员任务表 Mapper 接口
 * </p>
 *
 */
@Component
public interface WsAdminTaskMapper extends BaseMapper<WsAdminTask> {


   /**
    * 平台管理员操作任务列表分页查询
    * @param pageRO
    * @return
    */
   List<WsAdminTaskPageVO>queryPage(WsAdminTaskPageRO pageRO);
}
