/*
 * Holds one row of a paged list of creators contacted by an admin task: a record id, the creator's
 * handle and a numeric push status. The class is a plain bean with getters and setters. Its equals
 * and hashCode are built from the same three fields, so two rows with matching values count as
 * equal and hash alike, and toString prints all three.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * admin任务接触达人VO对象
 *
 */

public class AdminTaskCreatorPageVO{
    @ApiModelProperty("编号")
    private Long id;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    /**
     * A nullable Integer whose documented codes run from 1 to 7. Code 1 means still pending, code
     * 2 means the invitation succeeded, and codes 3 to 7 are the failure or stop states. Nothing
     * here checks that range.
     */
    @ApiModelProperty("状态：1-待邀约，2-邀约成功，3-邀约失败 - 达人未开启私信功能，4-邀约失败 - 未检索到达人，5-邀约失败 - 其他，6-停止执行，7-话术失效(任务执行失败)")
    private Integer pushStatus;

    public Long getId()
    {
        return id;
    }
    public String getCreatorHandle()
    {
        return creatorHandle;
    }
    public Integer getPushStatus()
    {
        return pushStatus;
    }

    public void setId(Long id)
    {
        this.id = id;
    }
    public void setCreatorHandle(String creatorHandle)
    {
        this.creatorHandle = creatorHandle;
    }
    public void setPushStatus(Integer pushStatus)
    {
        this.pushStatus = pushStatus;
    }

    /**
     * Fields are compared null-safely: two nulls match, while a null and a non-null value do not.
     * The canEqual call on the other object keeps the check symmetric when a subclass overrides
     * canEqual.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdminTaskCreatorPageVO)) return false;
        final AdminTaskCreatorPageVO other = (AdminTaskCreatorPageVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$pushStatus = this.getPushStatus();
        final Object other$pushStatus = other.getPushStatus();
        if (this$pushStatus == null ? other$pushStatus != null : !this$pushStatus.equals(other$pushStatus))
            return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AdminTaskCreatorPageVO;
    }

    /**
     * Each field is folded in with multiplier 59, and a null field adds 43. With all three fields
     * null the result is ((1*59+43)*59+43)*59+43 = 357642.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $pushStatus = this.getPushStatus();
        result = result * PRIME + ($pushStatus == null ? 43 : $pushStatus.hashCode());
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        return result;
    }

    public String toString() {
        return "AdminTaskCreatorPageVO(id=" + this.getId() + ", creatorHandle=" + this.getCreatorHandle() + ", pushStatus=" + this.getPushStatus() + ")";
    }
}
