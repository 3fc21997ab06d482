/*
 * Lombok data view object for one task-list row, holding message, creator, cooperation and
 * WhatsApp fields. Two hand-written getters replace the Lombok ones and derive display values.
 * getCooperationStatus combines cooperationStatus and recordStatus through CooperationStateEnum.
 * getIsWhatsAppConnected ignores its stored field and works it out from creatorAccount and
 * wsSendStatus.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

/**
 * Lombok does not generate a getter that is already written, so reads of cooperationStatus and
 * isWhatsAppConnected through getters return derived values, while the setters still store the raw
 * ones.
 */
@Data
@ApiModel(value = "TtChatMessageTaskListVO", description = "任务列表响应体")
public class TtChatMessageTaskVO {
    /**
     * 消息编号
     */
    @ApiModelProperty(value = "消息编号")
    private Long id;

    /**
     * 发送账号ID
     */
    @ApiModelProperty(value = "发送账号ID")
    private Long accountId;

    /**
     * 发送账号
     */
    @ApiModelProperty(value = "发送账号")
    private String account;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID")
    private Long ttsCreatorId;

    /**
     * 达人Handle
     */
    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    /**
     * 触达记录ID(合作记录ID)
     */
    @ApiModelProperty(value = "触达记录ID(合作记录ID)")
    private Long recordId;

    /**
     * 商品名称
     */
    @ApiModelProperty(value = "商品名称")
    private String productName;

    /**
     * 合作状态：状态
     * 1-追问地址，2-追问手机号，3-人工处理，4-待内部审核，5-内部审核不通过，6-待商家审核，7-商家审核不通过，8-待完善地址，9-待寄样，10-待签收，11-待发布，12-待给Adcode，13-已完成，14-停止跟进
     */
    @ApiModelProperty(value = "合作状态：状态 1-追问地址，2-追问手机号，3-人工处理，4-待内部审核，5-内部审核不通过，6-待商家审核，7-商家审核不通过，8-待完善地址，9-待寄样，10-待签收，11-待发布，12-待给Adcode，13-已完成，14-停止跟进")
    private Integer cooperationStatus;

    /**
     * Has no API description but feeds getCooperationStatus, where it can override the sub-status.
     */
    private Integer recordStatus;

    /**
     * Tiktok私信会话状态：
     * 1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理
     */
    @ApiModelProperty(value = "Tiktok私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer chatMsgStatus;

    /**
     * WhatsApp私信会话状态：
     * 1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理
     */
    @ApiModelProperty(value = "WhatsApp私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer wsSessionStatus;

    /**
     * 回复时间
     */
    @ApiModelProperty(value = "回复时间")
    private Date msgTime;

    /**
     * 消息内容
     */
    @ApiModelProperty(value = "消息内容")
    private String msgTxt;

    /**
     * 达人头像
     */
    @ApiModelProperty(value = "达人头像", example = "10000")
    private String creatorHead;

    @ApiModelProperty(value = "跟进人")
    private String owner;

    /**
     * 内部审核理由
     */
    @ApiModelProperty(value = "内部审核理由")
    private String internalReviewReason;

    /**
     * 商家审核理由
     */
    @ApiModelProperty(value = "商家审核理由")
    private String sellerReviewReason;

    /**
     * 停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用
     */
    @ApiModelProperty(value = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用")
    private Integer stopFollowUpReason;

    /**
     * 转人工原因
     */
    @ApiModelProperty(value = "转人工原因")
    private String transferReason;

    /**
     * 是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败
     */
    @ApiModelProperty(value = "是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败")
    private Integer isWhatsAppConnected;

    /**
     * 达人WhatsApp账号
     */
    @ApiModelProperty(value = "达人WhatsApp账号")
    private String creatorAccount;

    /**
     * WhatsApp消息发送状态
     */
    @ApiModelProperty(value = "WhatsApp消息发送状态")
    private String wsSendStatus;

    /**
     * 根据合作子状态和记录状态换算出前端展示用的合作状态，无合作状态时返回 -1
     */
    public Integer getCooperationStatus() {
        // A null sub-status gives -1 whatever recordStatus holds.
        if (Objects.nonNull(cooperationStatus)) {
            // recordStatus is only unboxed when cooperationStatus exceeds 4, because of
            // short-circuit evaluation. Example: cooperationStatus 6 and recordStatus 5 give
            // CooperationStateEnum.getEnum(5).getVoCode().
            if (cooperationStatus > 4 &&
                    recordStatus > 2)
                return CooperationStateEnum.getEnum(recordStatus).getVoCode();
            else
                if (Objects.equals(recordStatus, 3) && Objects.equals(cooperationStatus, 4)) {
                    // Reached for sub-status 4, since 4 is not greater than 4. Record status 3
                    // then fixes the display value at the literal 4 without an enum lookup.
                    return 4;
                } else {
                    // Example: cooperationStatus 6 with recordStatus 1, or cooperationStatus 2
                    // with any recordStatus, maps the sub-status through SubStatusEnum.
                    return CooperationStateEnum.SubStatusEnum.getEnum(cooperationStatus).getVoCode();
                }
        }
        return -1;
    }

    /**
     * 有达人WhatsApp账号为 1，发送状态为 failed 或 delete 为 2，否则为 0
     */
    public Integer getIsWhatsAppConnected() {
        // A non-blank account wins, so "abc" with "failed" gives 1. A blank account with "delete"
        // gives 2, and a null wsSendStatus gives 0.
        return StringUtils.isNotBlank(creatorAccount) ? 1:
                Arrays.asList("failed", "delete").contains(wsSendStatus) ? 2 : 0;
    }
}
