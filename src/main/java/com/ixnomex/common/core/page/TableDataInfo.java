/*
 * total counts records across all pages, while rows holds only the current page. A client
 * therefore derives the page count from total and its page size: total 25 with size 10 gives 3
 * pages.
 */
package com.ixnomex.common.core.page;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页响应信息主体：rows 为当前页数据，total 为总记录数，code、msg 为状态码与提示信息。
 *
 * @param <T> 行数据类型
 */
@Data
@NoArgsConstructor
public class TableDataInfo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 总记录数 */
    @ApiModelProperty("总记录数")
    private long total;

    /** 列表数据 */
    @ApiModelProperty("列表数据")
    private List<T> rows;

    /** 消息状态码 */
    @ApiModelProperty("消息状态码")
    private int code;

    /** 消息内容 */
    @ApiModelProperty("消息内容")
    private String msg;
}
