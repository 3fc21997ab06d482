/*
 * Adds four task-level counters to the paging response that TableDataInfo carries: total creators
 * reached, executions still pending, today's remaining quota and the daily send limit. The
 * counters are primitive ints, so any counter not set reads 0 instead of null. Equality, hashing
 * and toString here use only these four counters.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.page.TableDataInfo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 分页响应信息主体
 **/
public class AdminTaskTableDataInfo<T> extends TableDataInfo<T> {

    @ApiModelProperty("累计触达人数")
    private int accumulatedReachCount;

    @ApiModelProperty("剩余待执行")
    private int remainingExecutionCount;

    @ApiModelProperty("预估消耗额度：今日剩余额度")
    private int todayRemainingQuota;

    @ApiModelProperty("预估消耗额度：每日发送限额")
    private int dailySendLimit;

    public int getAccumulatedReachCount() {
        return accumulatedReachCount;
    }

    public int getRemainingExecutionCount() {
        return remainingExecutionCount;
    }

    public int getTodayRemainingQuota() {
        return todayRemainingQuota;
    }

    public int getDailySendLimit() {
        return dailySendLimit;
    }

    public void setAccumulatedReachCount(int accumulatedReachCount) {
        this.accumulatedReachCount = accumulatedReachCount;
    }

    public void setRemainingExecutionCount(int remainingExecutionCount) {
        this.remainingExecutionCount = remainingExecutionCount;
    }

    public void setTodayRemainingQuota(int todayRemainingQuota) {
        this.todayRemainingQuota = todayRemainingQuota;
    }

    public void setDailySendLimit(int dailySendLimit) {
        this.dailySendLimit = dailySendLimit;
    }

    /**
     * Only the four counters are compared, so two responses with the same counters are equal even
     * if their inherited paging data differs. The type argument T plays no part, because of the
     * wildcard cast.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdminTaskTableDataInfo)) return false;
        final AdminTaskTableDataInfo<?> other = (AdminTaskTableDataInfo<?>) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getAccumulatedReachCount() != other.getAccumulatedReachCount()) return false;
        if (this.getRemainingExecutionCount() != other.getRemainingExecutionCount()) return false;
        if (this.getTodayRemainingQuota() != other.getTodayRemainingQuota()) return false;
        if (this.getDailySendLimit() != other.getDailySendLimit()) return false;
        return true;
    }

    /**
     * The wildcard instanceof accepts an instance with any type argument, since generics are
     * erased at runtime.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AdminTaskTableDataInfo<?>;
    }

    /**
     * The ints are added directly with multiplier 59. With all counters at 0 the result is 1*59^4
     * = 12117361. Overflow simply wraps around.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAccumulatedReachCount();
        result = result * PRIME + this.getRemainingExecutionCount();
        result = result * PRIME + this.getTodayRemainingQuota();
        result = result * PRIME + this.getDailySendLimit();
        return result;
    }

    /**
     * Prints only the four counters, not the inherited paging data.
     */
    public String toString() {
        return "AdminTaskTableDataInfo(accumulatedReachCount=" + this.getAccumulatedReachCount() + ", remainingExecutionCount=" + this.getRemainingExecutionCount() + ", todayRemainingQuota=" + this.getTodayRemainingQuota() + ", dailySendLimit=" + this.getDailySendLimit() + ")";
    }
}
