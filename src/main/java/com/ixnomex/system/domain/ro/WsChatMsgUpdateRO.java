/*
 * Carries an update for one private chat message: its id, raw text, delivery status, the creator
 * it belongs to and, optionally, the sending account and the creator's WhatsApp account.
 * getTxtContent turns the raw text into a JSON payload on every call, and equals, hashCode and
 * toString use that computed value. @NotBlank on id and @NotNull on ttsCreatorId are checked only
 * when a Bean Validation pass is run on the object.
 */
package com.ixnomex.system.domain.ro;

import cn.hutool.json.JSONUtil;

import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "WsChatMsgUpdateRO", description = "Ws私信更新请求体")
public class WsChatMsgUpdateRO {

    @ApiModelProperty(value = "消息编号", example = "1", required = true)
    @NotBlank(message = "消息编号-不能为空")
    private String id;

    @ApiModelProperty("消息内容")
    private String msgTxt;

    /**
     * Hidden from the generated API documentation.
     */
    @ApiModelProperty(hidden = true)
    private String txtContent;

    /**
     * Free string. The documented states are ready, delivered, failed and revoke, but nothing here
     * restricts the field to them.
     */
    @ApiModelProperty("消息状态 ready-待发送 delivered-已发送 failed-发送失败 revoke-消息撤销")
    private String status;

    @ApiModelProperty(value = "达人id", required = true)
    @NotNull(message = "达人id-不能为空")
    private Long ttsCreatorId;

    @ApiModelProperty("发送账号id")
    private Long accountId;

    @ApiModelProperty("达人WhatsApp账号")
    private String creatorAccount;

    /**
     * Builds the payload each time from msgTxt. JSONUtil.quote escapes the text for JSON with
     * wrapping turned off, so it adds no surrounding quotes and the code supplies its own. The
     * escaped text is then placed under body, next to preview_url set to true. For msgTxt He said
     * "hi" the result is {"body":"He said \"hi\"","preview_url":true}. A null, empty or
     * whitespace-only msgTxt yields null instead of an empty body.
     */
    public String getTxtContent() {
        if (StringUtils.isNotBlank(msgTxt)) {
            return StringUtils.join("{\"body\":\"", JSONUtil.quote(msgTxt, false), "\",\"preview_url\":true}");
        }
        return null;
    }

    public String getId() {
        return this.id;
    }

    public String getMsgTxt() {
        return this.msgTxt;
    }

    public String getStatus() {
        return this.status;
    }

    public Long getTtsCreatorId() {
        return this.ttsCreatorId;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getCreatorAccount() {
        return this.creatorAccount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
    }

    public void setTxtContent(String txtContent) {
        this.txtContent = txtContent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTtsCreatorId(Long ttsCreatorId) {
        this.ttsCreatorId = ttsCreatorId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setCreatorAccount(String creatorAccount) {
        this.creatorAccount = creatorAccount;
    }

    /**
     * Compares ttsCreatorId and accountId first, then the strings. Because txtContent is taken
     * from the getter, comparing it only repeats the msgTxt comparison: equal msgTxt always
     * produces equal payloads.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WsChatMsgUpdateRO)) return false;
        final WsChatMsgUpdateRO other = (WsChatMsgUpdateRO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$ttsCreatorId = this.getTtsCreatorId();
        final Object other$ttsCreatorId = other.getTtsCreatorId();
        if (this$ttsCreatorId == null ? other$ttsCreatorId != null : !this$ttsCreatorId.equals(other$ttsCreatorId))
            return false;
        final Object this$accountId = this.getAccountId();
        final Object other$accountId = other.getAccountId();
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$msgTxt = this.getMsgTxt();
        final Object other$msgTxt = other.getMsgTxt();
        if (this$msgTxt == null ? other$msgTxt != null : !this$msgTxt.equals(other$msgTxt)) return false;
        final Object this$txtContent = this.getTxtContent();
        final Object other$txtContent = other.getTxtContent();
        if (this$txtContent == null ? other$txtContent != null : !this$txtContent.equals(other$txtContent))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$creatorAccount = this.getCreatorAccount();
        final Object other$creatorAccount = other.getCreatorAccount();
        if (this$creatorAccount == null ? other$creatorAccount != null : !this$creatorAccount.equals(other$creatorAccount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WsChatMsgUpdateRO;
    }

    /**
     * Uses the same field order and formula as equals, result = result * 59 + field hash with 43
     * for null, so the JSON payload is rebuilt on every hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ttsCreatorId = this.getTtsCreatorId();
        result = result * PRIME + ($ttsCreatorId == null ? 43 : $ttsCreatorId.hashCode());
        final Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $msgTxt = this.getMsgTxt();
        result = result * PRIME + ($msgTxt == null ? 43 : $msgTxt.hashCode());
        final Object $txtContent = this.getTxtContent();
        result = result * PRIME + ($txtContent == null ? 43 : $txtContent.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $creatorAccount = this.getCreatorAccount();
        result = result * PRIME + ($creatorAccount == null ? 43 : $creatorAccount.hashCode());
        return result;
    }

    /**
     * Calling toString also builds the JSON payload, so the message text appears twice, once raw
     * and once escaped.
     */
    @Override
    public String toString() {
        return "WsChatMsgUpdateRO(id=" + this.getId() + ", msgTxt=" + this.getMsgTxt() + ", txtContent=" + this.getTxtContent() + ", status=" + this.getStatus() + ", ttsCreatorId=" + this.getTtsCreatorId() + ", accountId=" + this.getAccountId() + ", creatorAccount=" + this.getCreatorAccount() + ")";
    }
}
