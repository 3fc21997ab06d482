/*
 * Adds two mailbox counts to the shared table paging result, so one response carries both a page
 * of rows and these totals.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.page.TableDataInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 邮箱分页包装对象
 * </p>
 *
 **/
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class EmailPageVO<T> extends TableDataInfo<T> {

    /**
     * The Lombok builder sets only these two fields, not the inherited page data.
     */
    @ApiModelProperty(value = "邮箱-总计")
    private Integer emailTotal;
    @ApiModelProperty(value = "可用邮箱-总计")
    private Integer usableEmailTotal;

}
