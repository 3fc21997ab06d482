/*
 * Holds query filters for a paged task list (name, a task status flag, a creation time and a list
 * of ws account ids) on top of the paging fields inherited from PageDomain. The filters are stored
 * as given with no defaults, so null means the filter was not supplied. Equality, hashing and
 * toString cover only the four filters declared here.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

public class WsAdminTaskPageRO extends PageDomain {


    @ApiModelProperty("任务名称")
    private String name;

    /**
     * Documented values are 0 for pending and 1 for executed. The field is a boxed Integer, so
     * null is possible and other integers are not rejected here.
     */
    @ApiModelProperty("状态：0-待执行，1-已执行")
    private Integer taskStatus;

    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * A list of account ids despite the singular name. equals compares it with List.equals, which
     * is order-sensitive, so [1, 2] and [2, 1] count as different filters.
     */
    @ApiModelProperty("ws账号编号列表")
    private List<Long> wsId;

    public String getName() {
        return this.name;
    }

    public Integer getTaskStatus() {
        return this.taskStatus;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public List<Long> getWsId() {
        return this.wsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setWsId(List<Long> wsId) {
        this.wsId = wsId;
    }

    /**
     * Checks taskStatus first, then name, createTime and wsId. The paging fields inherited from
     * PageDomain are not compared, so two requests for different pages of the same filters are
     * equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WsAdminTaskPageRO)) return false;
        final WsAdminTaskPageRO other = (WsAdminTaskPageRO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$taskStatus = this.getTaskStatus();
        final Object other$taskStatus = other.getTaskStatus();
        if (this$taskStatus == null ? other$taskStatus != null : !this$taskStatus.equals(other$taskStatus))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        // Date.equals compares the exact millisecond instant, so two times on the same day with
        // different clock times are not equal.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$wsId = this.getWsId();
        final Object other$wsId = other.getWsId();
        if (this$wsId == null ? other$wsId != null : !this$wsId.equals(other$wsId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WsAdminTaskPageRO;
    }

    /**
     * Uses the same field order as equals with result = result * 59 + h and h = 43 for null; all
     * four filters null gives 102, 6061, 357642, then 21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taskStatus = this.getTaskStatus();
        result = result * PRIME + ($taskStatus == null ? 43 : $taskStatus.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $wsId = this.getWsId();
        result = result * PRIME + ($wsId == null ? 43 : $wsId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WsAdminTaskPageRO(name=" + this.getName() + ", taskStatus=" + this.getTaskStatus() + ", createTime=" + this.getCreateTime() + ", wsId=" + this.getWsId() + ")";
    }
}
