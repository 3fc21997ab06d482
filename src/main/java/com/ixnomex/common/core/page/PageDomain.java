/*
 * Carries the paging request. The initial values apply whenever a field is never assigned, and
 * nothing here checks that either number is positive.
 */
package com.ixnomex.common.core.page;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页请求：页码 pageNum 从 1 开始，pageSize 为每页条数。未传时为第 1 页、每页 10 条。
 */
@Data
public class PageDomain implements Serializable {

    /**
     * Fixed version id for Java serialization of this Serializable class.
     */
    private static final long serialVersionUID = 1L;

    /** 当前页码 */
    @ApiModelProperty(value = "当前页码", example = "1")
    private Integer pageNum = 1;

    /** 每页显示条数 */
    @ApiModelProperty(value = "每页显示条数", example = "10")
    private Integer pageSize = 10;
}
