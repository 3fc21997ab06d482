/*
 * One admin upload of a creator sheet for WS outreach, built with the Lombok builder and carrying
 * BaseEntity's fields.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * WS-终端管理员任务：一次达人表格上传（名称形如 ycTask:yyyy-MM-dd:n）
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WsAdminTask extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("任务编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("任务名称")
    private String name;

    /**
     * Integer scene code; WsChatMessageTask has a field of the same name.
     */
    @ApiModelProperty("应用场景")
    private Integer applicationScene;
}
