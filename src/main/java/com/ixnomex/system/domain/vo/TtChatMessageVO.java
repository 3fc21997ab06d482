/*
 * Chat message view sent to clients, whose getters derive display values rather than returning raw
 * fields. Send status is recomputed from message type, creation time and raw account status.
 * Several getters fall back from one field to another: message time to creation time, send failure
 * reason to task failure reason, and task time to device task time. Connection and account status
 * are reduced to simple flags.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.enums.MsgType;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

@ApiModel(value = "TtChatMessageVO", description = "TK官网消息记录响应体")
@Data
public class TtChatMessageVO {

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

    @ApiModelProperty("消息内容")
    private String msgTxt;

    @ApiModelProperty("翻译内容")
    private String msgTranslation;

    @ApiModelProperty("消息类型：1-系统消息，2-发送消息，3-收到消息 4-消息时间占用，5-待发送消息，6-发送失败 7-撤消, 8-运营回复消息发送成功，" +
            "9-AI消息，10-AI发送成功，11-AI消息撤销")
    private Integer msgType;

    @ApiModelProperty("消息时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date msgTime;

    @ApiModelProperty("发送状态：0-待发送，1-发送成功，2-发送失败")
    private Integer sendStatus;

    @ApiModelProperty("发送失败原因")
    private String sendFailReason;

    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * Raw device state; getConnectStatus treats only the value 1 as connected.
     */
    private Integer deviceStatus;
    @ApiModelProperty("连接状态 true-已连接，false or null-未连接")
    private boolean connectStatus;
    @ApiModelProperty("任务执行时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date taskTime;
    private Date deviceTaskTime;
    @ApiModelProperty("账号状态 （0-待启用，1-正常，2-停用 3-被封）")
    private Integer accountStatus;
    @ApiModelProperty("失败原因")
    private String taskFailReason;

    /**
     * Rules are checked in order and the first match wins, so a pending-type message on a banned
     * account (raw status 3) skips the first branch and reaches the failure branch. It reads the
     * raw accountStatus field, not getAccountStatus, which would turn 3 into 0.
     */
    public Integer getSendStatus() {
        LocalDateTime nowTime = LocalDateTime.now();
        // The cutoff is 10:00 on the day after creation, in the system time zone. A message
        // created at 23:50 gets a cutoff about ten hours later; one created at 09:00 gets a cutoff
        // about 25 hours later.
        LocalDateTime nextDay10AM = LocalDateTime.ofInstant(Instant.ofEpochMilli(createTime.getTime()),
                ZoneId.systemDefault()).plusDays(1).with(LocalTime.of(10, 0));
        boolean isSysOrToBeSent = Arrays.asList(MsgType.SYS_MSG.getCode(), MsgType.TO_BE_SENT_MSG.getCode(),
                MsgType.AI_MSG.getCode()).contains(msgType);
        //次日10点前的待发送消息或者系统消息，账号未被封 --> 待发送
        if (isSysOrToBeSent && nowTime.isBefore(nextDay10AM) && !Objects.equals(accountStatus, 3) ) {
            return 0;
        }
        // 发送消息或者回复成功 后变成发送成功消息
        if (Arrays.asList(MsgType.SEND_MSG.getCode(), MsgType.OPER_REPLY_SUCCESS.getCode()).contains(msgType)) {
            return 1;
        }
        // 封号导致发送失败
        // 次日10点及以后，消息类型为待发送消息或者系统消息 --> 发送失败
        if ((isSysOrToBeSent && Objects.equals(accountStatus, 3))
                || (isSysOrToBeSent && nowTime.isAfter(nextDay10AM.minusNanos(1)))) {
            return 2;
        }
        // Message types that match no rule keep the stored status.
        return sendStatus;
    }

    public Date getMsgTime() {
        return Objects.nonNull(msgTime) ? msgTime : createTime;
    }

    public boolean getConnectStatus() {
        return Objects.equals(deviceStatus, 1);
    }

    public Integer getAccountStatus() {
        // Any value other than 1, including null and the banned value 3, is reported as 0.
        return Objects.equals(accountStatus, 1) ? 1 : 0;
    }

    public String getSendFailReason() {
        // A null, empty or whitespace-only send failure reason falls back to the task failure
        // reason.
        return StringUtils.isNotBlank(sendFailReason) ? sendFailReason : taskFailReason;
    }

    public Date getTaskTime() {
        return Objects.nonNull(taskTime) ? taskTime : deviceTaskTime;
    }


}
