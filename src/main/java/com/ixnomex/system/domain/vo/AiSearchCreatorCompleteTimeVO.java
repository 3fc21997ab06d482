/*
 * Groups a list of email account ids with a creator count. The class is a bean whose equals and
 * hashCode read both fields, and its toString prints them.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class AiSearchCreatorCompleteTimeVO {

    @ApiModelProperty("邮箱ID集合")
    private List<Long> emailAccountIdList;

    @ApiModelProperty("达人数量")
    private Integer creatorNum;

    public List<Long> getEmailAccountIdList() {
        return emailAccountIdList;
    }

    public Integer getCreatorNum() {
        return creatorNum;
    }

    /**
     * Stores the given list reference as it is, so later changes made through the caller's list
     * show up here.
     */
    public void setEmailAccountIdList(List<Long> emailAccountIdList) {
        this.emailAccountIdList = emailAccountIdList;
    }

    public void setCreatorNum(Integer creatorNum) {
        this.creatorNum = creatorNum;
    }

    /**
     * Compares the count first, then the lists null-safely. Under the List contract, list equality
     * is element by element and order matters, so [1, 2] and [2, 1] are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AiSearchCreatorCompleteTimeVO)) return false;
        final AiSearchCreatorCompleteTimeVO other = (AiSearchCreatorCompleteTimeVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$creatorNum = this.getCreatorNum();
        final Object other$creatorNum = other.getCreatorNum();
        if (this$creatorNum == null ? other$creatorNum != null : !this$creatorNum.equals(other$creatorNum))
            return false;
        final Object this$emailAccountIdList = this.getEmailAccountIdList();
        final Object other$emailAccountIdList = other.getEmailAccountIdList();
        if (this$emailAccountIdList == null ? other$emailAccountIdList != null : !this$emailAccountIdList.equals(other$emailAccountIdList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AiSearchCreatorCompleteTimeVO;
    }

    /**
     * Mixes the count and then the list hash with multiplier 59, using 43 for null. Because the
     * list hash follows its contents, changing the list after the object is put in a hash-based
     * collection changes this hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $creatorNum = this.getCreatorNum();
        result = result * PRIME + ($creatorNum == null ? 43 : $creatorNum.hashCode());
        final Object $emailAccountIdList = this.getEmailAccountIdList();
        result = result * PRIME + ($emailAccountIdList == null ? 43 : $emailAccountIdList.hashCode());
        return result;
    }

    public String toString() {
        return "AiSearchCreatorCompleteTimeVO(emailAccountIdList=" + this.getEmailAccountIdList() + ", creatorNum=" + this.getCreatorNum() + ")";
    }
}
