/*
 * Describes one creator row of an email task, shown through Swagger and exportable by the
 * project's @Excel annotation using Apache POI colours.
 */
package com.ixnomex.system.domain.dto;

import com.ixnomex.common.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.apache.poi.ss.usermodel.IndexedColors;

@Data
public class EmailAdminTaskCreatorPageDTO {

    /**
     * Red headers set the handle and email columns apart from the status column.
     */
    @ApiModelProperty("达人handle")
    @Excel(name = "达人handle", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

    @ApiModelProperty("达人Email")
    @Excel(name = "达人Email", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.RED)
    private String emailAddress;

    @ApiModelProperty("当前状态")
    @Excel(name = "当前状态", cellType = Excel.ColumnType.STRING)
    private String pushStatus;

    @ApiModelProperty("发送邮箱")
    private String sendEmail;
}
