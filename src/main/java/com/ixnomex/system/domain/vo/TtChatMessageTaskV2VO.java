/*
 * Describes one chat-message task row in a task list response, linking the sending account, the
 * creator, the outreach record and the product to the latest message and follow-up state. Swagger
 * documents the model under the name given in @ApiModel, not the class name.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel(value = "TtChatMessageTaskListVO", description = "任务列表响应体")
@Data
public class TtChatMessageTaskV2VO {

    @ApiModelProperty("消息编号")
    private Long id;

    @ApiModelProperty("发送账号ID")
    private Long accountId;

    @ApiModelProperty("发送账号")
    private String account;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("触达记录ID(合作记录ID)")
    private Long recordId;

    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("Tk私信状态：1-机器处理中；2-待人工处理；3-人工已处理，4-停止跟进")
    private Integer chatMsgStatus;

    @ApiModelProperty("回复时间")
    private Date msgTime;

    @ApiModelProperty("消息内容")
    private String msgTxt;

    @ApiModelProperty(value = "达人头像", example = "10000")
    private String creatorHead;

    @ApiModelProperty("跟进人")
    private String owner;

    @ApiModelProperty("内部审核理由")
    private String internalReviewReason;

    @ApiModelProperty("商家审核理由")
    private String sellerReviewReason;

    /**
     * Like the other status fields, this holds a numeric code, and nothing here limits it to the
     * listed values.
     */
    @ApiModelProperty("停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用")
    private Integer stopFollowUpReason;

    @ApiModelProperty("转人工原因")
    private String transferReason;

    /**
     * Both null and 0 mean not AI-executed, so readers should compare against 1 instead of
     * unboxing, which throws on null.
     */
    @ApiModelProperty("是否是AI执行：0 or null-否，1-是")
    private Integer aiExecuted;
}
