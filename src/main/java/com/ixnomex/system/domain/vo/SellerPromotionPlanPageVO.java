/*
 * Holds one row of a seller's paged promotion-plan list: plan identity, status, creator
 * thresholds, sample and delivery terms, and timestamps. Lombok generates the accessors. Sample
 * send methods arrive as a comma-separated string that is hidden from Swagger docs. The
 * hand-written getter below turns that string into integer codes, replacing the getter Lombok
 * would write for the list field.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@Data
public class SellerPromotionPlanPageVO {

    @ApiModelProperty("推广计划ID")
    private Long id;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("推广品牌")
    private String brand;

    @ApiModelProperty("推广产品名")
    private String productName;

    @ApiModelProperty("推广状态：0-暂停推广,  1-开启推广(推广中)")
    private Integer promotionStatus;

    @ApiModelProperty("平均播放要求")
    private Double videoView;

    @ApiModelProperty("最低播放要求")
    private Double videoTenMinVv;

    @ApiModelProperty("粉丝量要求")
    private Integer creatorFans;

    @ApiModelProperty("推广策略存在标识 true-存在 false or null-不存在")
    private Boolean promotionStrategyExistFlag;

    @ApiModelProperty("推广顺序")
    private Integer promotionOrder;

    @ApiModelProperty(hidden = true)
    private String sampleSendMethod;

    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    @ApiModelProperty("交付单价")
    private Integer pricePerItem;

    @ApiModelProperty("交付条数")
    private Integer totalRequestNumber;

    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("交付日期(结束推广时间)")
    private Date deliveryDate;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * Parses the comma-separated sampleSendMethod into a list of codes.
     */
    public List<Integer> getSampleSendMethods() {
        // Reads only the string field, not the stored list, so the result always reflects
        // sampleSendMethod.
        if (StringUtils.isNotBlank(sampleSendMethod)) {
            // For example, "1, 2" splits into "1" and " 2", which are trimmed and parsed to [1,
            // 2]. An empty or non-numeric token, as in "1,,2", throws NumberFormatException.
            return Arrays.stream(sampleSendMethod.split(",")).map(String::trim).map(Integer::parseInt)
                    .collect(Collectors.toList());
        }
        // A null or blank string yields a new empty list rather than null.
        return new ArrayList<>();
    }
}
