/*
 * Bundles the three inputs for sending one message: an account id, a creator id and the message
 * text. It only holds values, so any of them may be null and none is checked here. equals,
 * hashCode and toString each cover all three.
 */
package com.ixnomex.system.domain.dto;

/**
 * 消息发送参数DTO
 */
public class MsgSendDTO {


    /**
     * accountId is a Long, so an id that was never set is null rather than 0.
     */
    private Long accountId;

    private Long ttsCreatorId;
    private String msgTxt;

    public Long getAccountId() {
        return accountId;
    }

    public Long getTtsCreatorId() {
        return ttsCreatorId;
    }

    public String getMsgTxt() {
        return msgTxt;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setTtsCreatorId(Long ttsCreatorId) {
        this.ttsCreatorId = ttsCreatorId;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
    }

    /**
     * Compares the three fields in order with a null-aware test, two nulls counting as equal,
     * after canEqual on the other object lets a subclass refuse the match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MsgSendDTO)) return false;
        final MsgSendDTO other = (MsgSendDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$accountId = this.getAccountId();
        final Object other$accountId = other.getAccountId();
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
        final Object this$ttsCreatorId = this.getTtsCreatorId();
        final Object other$ttsCreatorId = other.getTtsCreatorId();
        if (this$ttsCreatorId == null ? other$ttsCreatorId != null : !this$ttsCreatorId.equals(other$ttsCreatorId))
            return false;
        final Object this$msgTxt = this.getMsgTxt();
        final Object other$msgTxt = other.getMsgTxt();
        if (this$msgTxt == null ? other$msgTxt != null : !this$msgTxt.equals(other$msgTxt)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MsgSendDTO;
    }

    /**
     * Starts at 1 and applies result * 59 + hash per field, using 43 for null: with all three
     * fields null it gives 102, then 6061, then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $ttsCreatorId = this.getTtsCreatorId();
        result = result * PRIME + ($ttsCreatorId == null ? 43 : $ttsCreatorId.hashCode());
        final Object $msgTxt = this.getMsgTxt();
        result = result * PRIME + ($msgTxt == null ? 43 : $msgTxt.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MsgSendDTO(accountId=" + this.getAccountId() + ", ttsCreatorId=" + this.getTtsCreatorId() + ", msgTxt=" + this.getMsgTxt() + ")";
    }
}
