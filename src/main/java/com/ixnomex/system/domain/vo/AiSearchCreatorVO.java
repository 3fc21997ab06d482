/*
 * Request body for an AI search that picks creators and schedules an email task for them. It holds
 * the product categories, the promotion filters, the number of creators, a flag to skip creators
 * emailed in the last seven days, and the nested email task. Lombok @Data generates the accessors,
 * equals and hashCode for the outer and nested classes.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

@Data
public class AiSearchCreatorVO {

    @ApiModelProperty("商品类目(拿输入接口返回的)")
    private List<String> category;

    @ApiModelProperty("推广方案")
    private Promotion promotion;

    @ApiModelProperty("达人数量")
    private Integer creatorNum;

    @ApiModelProperty("是否排除近7天发过的达人 0-否 1-是")
    private Integer exclude;

    @ApiModelProperty("任务明细")
    @Valid
    private EmailAdminTaskDTO taskDTO;

    private Long sellerProfileId;

    private String createBy;

    @Data
    static class Promotion {

        @ApiModelProperty("推广计划id")
        private Long promotionPlanId;

        /**
         * These three lists start empty, so a body that leaves a filter out gives an empty list,
         * not null.
         */
        @ApiModelProperty("粉丝数")
        private List<String> authorFans = new ArrayList<>();

        @ApiModelProperty("近30天销售额")
        private List<String> soldCnt = new ArrayList<>();

        @ApiModelProperty("视频平均播放量")
        private List<String> videoTenAvgVv = new ArrayList<>();

    }

    @Data
    static class EmailAdminTaskDTO {
        /**
         * 任务名称
         */
        @ApiModelProperty("任务名称")
        private String taskName;

        /**
         * 模板id
         */
        @ApiModelProperty("模板id")
        private Long pushTemplateId;

        /**
         * 邮箱ID集合
         */
        @ApiModelProperty("邮箱ID集合")
        private List<Long> emailAccountIdList;

        /**
         * 计划发信时间
         */
        @NotNull(message = "计划发信时间必填")
        /**
         * 匹配 HH:mm (如 08:30) 或 HH:mm:ss (如 08:30:45)
         */
        @ApiModelProperty("计划发信时间")
        @Pattern(
                regexp = "^([01]?[0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?$",
                message = "时间格式不正确，必须为24小时制，格式应为 HH:mm 或 HH:mm:ss"
        )
        private String scheduledSendTime;
    }

}
