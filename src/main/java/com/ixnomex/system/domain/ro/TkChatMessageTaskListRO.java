/*
 * Carries the filters for a paged query of chat-message tasks, extending PageDomain for the paging
 * settings. The seller profile id is filled from SellerProfileUtil.getId() when each instance is
 * built, and the creator handle and message status narrow the list further. equals, hashCode and
 * toString cover the three fields declared here but not the inherited paging fields.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 任务列表-请求体
 *
 */
@ApiModel(value = "TtChatMessageTaskListRO", description = "任务列表请求体")
public class TkChatMessageTaskListRO extends PageDomain {

    /**
     * The initializer runs once per construction, before any setter, so the id is whatever
     * SellerProfileUtil.getId() returns at that moment. A later setSellerProfileId call replaces
     * it, and the value is not refreshed afterwards.
     */
    @ApiModelProperty(value = "商家档案编号")
    private Long sellerProfileId = SellerProfileUtil.getId();

    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    @ApiModelProperty(value = "Tk私信状态：1-机器处理中；2-待人工处理；3-人工已处理，4-停止跟进")
    private Integer chatMsgStatus;

    public Long getSellerProfileId() {
        return sellerProfileId;
    }

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public Integer getChatMsgStatus() {
        return chatMsgStatus;
    }

    public void setSellerProfileId(Long sellerProfileId) {
        this.sellerProfileId = sellerProfileId;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setChatMsgStatus(Integer chatMsgStatus) {
        this.chatMsgStatus = chatMsgStatus;
    }

    /**
     * Checks sellerProfileId, chatMsgStatus and creatorHandle in that order and stops at the first
     * mismatch. The order differs from the declaration order but covers the same three fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TkChatMessageTaskListRO)) return false;
        final TkChatMessageTaskListRO other = (TkChatMessageTaskListRO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$sellerProfileId = this.getSellerProfileId();
        final Object other$sellerProfileId = other.getSellerProfileId();
        if (this$sellerProfileId == null ? other$sellerProfileId != null : !this$sellerProfileId.equals(other$sellerProfileId))
            return false;
        final Object this$chatMsgStatus = this.getChatMsgStatus();
        final Object other$chatMsgStatus = other.getChatMsgStatus();
        if (this$chatMsgStatus == null ? other$chatMsgStatus != null : !this$chatMsgStatus.equals(other$chatMsgStatus))
            return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TkChatMessageTaskListRO;
    }

    /**
     * With all three fields null the result runs 1, then 102, 6061 and 357642, each step being
     * result * 59 plus the field's hash, or 43 for null. A sellerProfileId filled by the
     * initializer changes the first step.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sellerProfileId = this.getSellerProfileId();
        result = result * PRIME + ($sellerProfileId == null ? 43 : $sellerProfileId.hashCode());
        final Object $chatMsgStatus = this.getChatMsgStatus();
        result = result * PRIME + ($chatMsgStatus == null ? 43 : $chatMsgStatus.hashCode());
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        return result;
    }

    /**
     * Shows the three declared fields only; paging settings from PageDomain do not appear.
     */
    @Override
    public String toString() {
        return "TkChatMessageTaskListRO(sellerProfileId=" + this.getSellerProfileId() + ", creatorHandle=" + this.getCreatorHandle() + ", chatMsgStatus=" + this.getChatMsgStatus() + ")";
    }
}
