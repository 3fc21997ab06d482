/*
 * Flat row returned for a paged delivery query: the creator handle, recipient address parts,
 * waybill status, provider and number, the linked contract review record, remarks and timestamps.
 * Lombok @Data supplies accessors, equals, hashCode and toString, and Jackson serializes it as
 * JSON.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class LogisticsDeliveryPageQueryVO {

    @ApiModelProperty("ID")
    private Long id;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("收件人-名称")
    private String creatorAddressName;

    @ApiModelProperty("收件人-详细地址")
    private String creatorAddress;

    @ApiModelProperty("收件人-州")
    private String creatorAddressProvince;

    @ApiModelProperty("收件人-城市")
    private String creatorAddressCity;

    @ApiModelProperty("收件人-邮编")
    private String creatorAddressZipcode;

    @ApiModelProperty("收件人-电话")
    private String creatorAddressTel;

    /**
     * Boxed Integer, so a missing status stays null rather than becoming 0; the example value only
     * seeds the Swagger sample.
     */
    @ApiModelProperty(value = "物流状态", example = "1")
    private Integer wayBillStatus;

    @ApiModelProperty("物流服务商")
    private String wayBillServiceProvider;

    @ApiModelProperty("物流单号")
    private String wayBillNbr;

    @ApiModelProperty("审核记录ID（合同）")
    private Long reviewLogIdFromContract;

    /**
     * Jackson writes and reads this Date as text in the yyyy-MM-dd HH:mm:ss pattern, using 24-hour
     * time, rather than as epoch milliseconds.
     */
    @ApiModelProperty("提交寄样时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sampleSubmissionTime;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

}
