/*
 * Holds the filters for a paged admin query of cooperation records, extending PageDomain for the
 * paging settings. Callers set ids, a creator handle, owner details, a status code, a release
 * status and four date-range lists. Bean validation checks each date list with ValidDateRange and,
 * through isOwnerAndUserTypeConsistent, that ownerId and userType arrive together. The single
 * status value is expanded by getStatusArray into a list of codes from CooperationStateEnum.Admin.
 * equals, hashCode and toString read every field declared here through its getter, so the derived
 * status list takes part in them while the inherited paging fields do not.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.annotation.ValidDateRange;
import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.enums.CooperationStateEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.AssertTrue;

/**
 * 管理后台合作记录-请求体
 *
 */
@ApiModel(value = "SystemRecordPageRO", description = "管理后台合作记录-请求体")
public class SystemRecordPageRO extends PageDomain {

    @ApiModelProperty(value = "品牌名ID")
    private Long brandId;

    @ApiModelProperty(value = "触达产品ID")
    private Long productId;

    /**
     * A list, so several promotion plans can be given at once; null and an empty list are distinct
     * values for equals and hashCode.
     */
    @ApiModelProperty(value = "推广计划ID")
    private List<Long> promotionPlanIds;

    /**
     * Must be set together with userType or left null with it; isOwnerAndUserTypeConsistent
     * enforces the pairing.
     */
    @ApiModelProperty(value = "跟进人信息")
    private Long ownerId;

    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    @ApiModelProperty(value = "跟进人名称")
    private String ownerName;

    @ApiModelProperty(value = "用户类型 1-后台管理用户, 2-供应商用户")
    private Integer userType;

    /**
     * A single status value from the admin dictionary; getStatusArray turns it into the list of
     * codes exposed as statusArray.
     */
    @ApiModelProperty(value = "合作记录状态，数据字典：tts_record_status_admin")
    private Integer status;

    /**
     * Hidden from the API docs and not read by its getter: getStatusArray derives its value from
     * status alone, so a list passed to setStatusArray is not what the getter returns.
     */
    @ApiModelProperty(hidden = true)
    private List<Integer> statusArray;

    /**
     * Compared and hashed as a plain Integer; unlike status, it is not expanded into a list.
     */
    @ApiModelProperty(value = "发布状态: 1-待验收, 2-待处理问题, 3-验收不通过, 4-待给AdCode, 5-已完成")
    private Integer releaseStatus;

    /**
     * Each of the four date filters is a list checked by the ValidDateRange constraint, and the
     * rules for what counts as a valid range belong to that annotation.
     */
    @ApiModelProperty(value = "创建时间筛选")
    @ValidDateRange
    private List<Date> createDate;

    @ApiModelProperty(value = "寄样时间筛选")
    @ValidDateRange
    private List<Date> sendSamplesDate;

    @ApiModelProperty(value = "签收时间筛选")
    @ValidDateRange
    private List<Date> signForDate;

    @ApiModelProperty(value = "发布时间筛选")
    @ValidDateRange
    private List<Date> releaseDate;

    /**
     * Has no ApiModelProperty description, yet like the fields around it takes part in equals,
     * hashCode and toString.
     */
    private String systemUserName;

    private Long partnerId;

    /**
     * A Boolean, so null is a third state beside true and false, and equals treats null, true and
     * false as three different values.
     */
    private Boolean specificProductView;

    /**
     * Names the column to sort by, such as createTime in the documented example, and is compared
     * and hashed like any other filter here.
     */
    @ApiModelProperty(value = "排序列", example = "createTime")
    private String orderByColumn;

    /**
     * Bean validation treats this is-prefixed method as a boolean property and reports the message
     * when it returns false. It passes when ownerId and userType are both null or both set:
     * ownerId 7 with userType null gives false and a violation, while ownerId 7 with userType 2
     * gives true.
     */
    @AssertTrue(message = "用户ID和用户类型必须同时存在或同时不存在")
    public boolean isOwnerAndUserTypeConsistent() {
        // Only null is tested, so an ownerId of 0 still counts as present.
        return (ownerId == null && userType == null) || (ownerId != null && userType != null);
    }

    /**
     * Computed on every call rather than cached. A null status yields null; otherwise the list
     * comes from CooperationStateEnum.Admin.getCodesByVO, run again with the current status.
     */
    public List<Integer> getStatusArray() {
        if (Objects.nonNull(status)) {
            return CooperationStateEnum.Admin.getCodesByVO(status);
        }
        return null;
    }

    public Long getBrandId() {
        return brandId;
    }

    public Long getProductId() {
        return productId;
    }

    public List<Long> getPromotionPlanIds() {
        return promotionPlanIds;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Integer getUserType() {
        return userType;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getReleaseStatus() {
        return releaseStatus;
    }

    public List<Date> getCreateDate() {
        return createDate;
    }

    public List<Date> getSendSamplesDate() {
        return sendSamplesDate;
    }

    public List<Date> getSignForDate() {
        return signForDate;
    }

    public List<Date> getReleaseDate() {
        return releaseDate;
    }

    public String getSystemUserName() {
        return systemUserName;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public Boolean getSpecificProductView() {
        return specificProductView;
    }

    public String getOrderByColumn() {
        return orderByColumn;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setPromotionPlanIds(List<Long> promotionPlanIds) {
        this.promotionPlanIds = promotionPlanIds;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusArray(List<Integer> statusArray) {
        this.statusArray = statusArray;
    }

    public void setReleaseStatus(Integer releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public void setCreateDate(List<Date> createDate) {
        this.createDate = createDate;
    }

    public void setSendSamplesDate(List<Date> sendSamplesDate) {
        this.sendSamplesDate = sendSamplesDate;
    }

    public void setSignForDate(List<Date> signForDate) {
        this.signForDate = signForDate;
    }

    public void setReleaseDate(List<Date> releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSystemUserName(String systemUserName) {
        this.systemUserName = systemUserName;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public void setSpecificProductView(Boolean specificProductView) {
        this.specificProductView = specificProductView;
    }

    public void setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
    }

    /**
     * Compares only fields declared in this class, in a fixed order, and returns false at the
     * first mismatch. Paging fields inherited from PageDomain are not consulted, so two requests
     * that differ only in page settings are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SystemRecordPageRO)) return false;
        final SystemRecordPageRO other = (SystemRecordPageRO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$brandId = this.getBrandId();
        final Object other$brandId = other.getBrandId();
        if (this$brandId == null ? other$brandId != null : !this$brandId.equals(other$brandId)) return false;
        final Object this$productId = this.getProductId();
        final Object other$productId = other.getProductId();
        if (this$productId == null ? other$productId != null : !this$productId.equals(other$productId)) return false;
        final Object this$ownerId = this.getOwnerId();
        final Object other$ownerId = other.getOwnerId();
        if (this$ownerId == null ? other$ownerId != null : !this$ownerId.equals(other$ownerId)) return false;
        final Object this$userType = this.getUserType();
        final Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$releaseStatus = this.getReleaseStatus();
        final Object other$releaseStatus = other.getReleaseStatus();
        if (this$releaseStatus == null ? other$releaseStatus != null : !this$releaseStatus.equals(other$releaseStatus))
            return false;
        final Object this$partnerId = this.getPartnerId();
        final Object other$partnerId = other.getPartnerId();
        if (this$partnerId == null ? other$partnerId != null : !this$partnerId.equals(other$partnerId)) return false;
        final Object this$specificProductView = this.getSpecificProductView();
        final Object other$specificProductView = other.getSpecificProductView();
        if (this$specificProductView == null ? other$specificProductView != null : !this$specificProductView.equals(other$specificProductView))
            return false;
        final Object this$promotionPlanIds = this.getPromotionPlanIds();
        final Object other$promotionPlanIds = other.getPromotionPlanIds();
        if (this$promotionPlanIds == null ? other$promotionPlanIds != null : !this$promotionPlanIds.equals(other$promotionPlanIds))
            return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        final Object this$ownerName = this.getOwnerName();
        final Object other$ownerName = other.getOwnerName();
        if (this$ownerName == null ? other$ownerName != null : !this$ownerName.equals(other$ownerName)) return false;
        // Goes through getStatusArray, so this compares the lists derived from each side's status,
        // not the stored statusArray fields.
        final Object this$statusArray = this.getStatusArray();
        final Object other$statusArray = other.getStatusArray();
        if (this$statusArray == null ? other$statusArray != null : !this$statusArray.equals(other$statusArray))
            return false;
        // Date lists are compared with List.equals element by element in order, so the same dates
        // in a different order make two requests unequal.
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$sendSamplesDate = this.getSendSamplesDate();
        final Object other$sendSamplesDate = other.getSendSamplesDate();
        if (this$sendSamplesDate == null ? other$sendSamplesDate != null : !this$sendSamplesDate.equals(other$sendSamplesDate))
            return false;
        final Object this$signForDate = this.getSignForDate();
        final Object other$signForDate = other.getSignForDate();
        if (this$signForDate == null ? other$signForDate != null : !this$signForDate.equals(other$signForDate))
            return false;
        final Object this$releaseDate = this.getReleaseDate();
        final Object other$releaseDate = other.getReleaseDate();
        if (this$releaseDate == null ? other$releaseDate != null : !this$releaseDate.equals(other$releaseDate))
            return false;
        final Object this$systemUserName = this.getSystemUserName();
        final Object other$systemUserName = other.getSystemUserName();
        if (this$systemUserName == null ? other$systemUserName != null : !this$systemUserName.equals(other$systemUserName))
            return false;
        final Object this$orderByColumn = this.getOrderByColumn();
        final Object other$orderByColumn = other.getOrderByColumn();
        if (this$orderByColumn == null ? other$orderByColumn != null : !this$orderByColumn.equals(other$orderByColumn))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SystemRecordPageRO;
    }

    /**
     * Folds the same eighteen values as equals into one int, so equal requests get equal hashes.
     * Each step multiplies by 59 and adds the field's hash, or 43 for null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // With every field null, the first step gives 1 * 59 + 43 = 102 and the second 102 * 59 +
        // 43 = 6061; int overflow simply wraps in later steps.
        final Object $brandId = this.getBrandId();
        result = result * PRIME + ($brandId == null ? 43 : $brandId.hashCode());
        final Object $productId = this.getProductId();
        result = result * PRIME + ($productId == null ? 43 : $productId.hashCode());
        final Object $ownerId = this.getOwnerId();
        result = result * PRIME + ($ownerId == null ? 43 : $ownerId.hashCode());
        final Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $releaseStatus = this.getReleaseStatus();
        result = result * PRIME + ($releaseStatus == null ? 43 : $releaseStatus.hashCode());
        final Object $partnerId = this.getPartnerId();
        result = result * PRIME + ($partnerId == null ? 43 : $partnerId.hashCode());
        final Object $specificProductView = this.getSpecificProductView();
        result = result * PRIME + ($specificProductView == null ? 43 : $specificProductView.hashCode());
        final Object $promotionPlanIds = this.getPromotionPlanIds();
        result = result * PRIME + ($promotionPlanIds == null ? 43 : $promotionPlanIds.hashCode());
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        final Object $ownerName = this.getOwnerName();
        result = result * PRIME + ($ownerName == null ? 43 : $ownerName.hashCode());
        // Calls getStatusArray, so hashing runs the status lookup again and uses its result.
        final Object $statusArray = this.getStatusArray();
        result = result * PRIME + ($statusArray == null ? 43 : $statusArray.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $sendSamplesDate = this.getSendSamplesDate();
        result = result * PRIME + ($sendSamplesDate == null ? 43 : $sendSamplesDate.hashCode());
        final Object $signForDate = this.getSignForDate();
        result = result * PRIME + ($signForDate == null ? 43 : $signForDate.hashCode());
        final Object $releaseDate = this.getReleaseDate();
        result = result * PRIME + ($releaseDate == null ? 43 : $releaseDate.hashCode());
        final Object $systemUserName = this.getSystemUserName();
        result = result * PRIME + ($systemUserName == null ? 43 : $systemUserName.hashCode());
        final Object $orderByColumn = this.getOrderByColumn();
        result = result * PRIME + ($orderByColumn == null ? 43 : $orderByColumn.hashCode());
        return result;
    }

    /**
     * Lists every field declared here, including the derived statusArray, so printing the request
     * also runs the status lookup; inherited paging fields are not shown.
     */
    @Override
    public String toString() {
        return "SystemRecordPageRO(brandId=" + this.getBrandId() + ", productId=" + this.getProductId() + ", promotionPlanIds=" + this.getPromotionPlanIds() + ", ownerId=" + this.getOwnerId() + ", creatorHandle=" + this.getCreatorHandle() + ", ownerName=" + this.getOwnerName() + ", userType=" + this.getUserType() + ", status=" + this.getStatus() + ", statusArray=" + this.getStatusArray() + ", releaseStatus=" + this.getReleaseStatus() + ", createDate=" + this.getCreateDate() + ", sendSamplesDate=" + this.getSendSamplesDate() + ", signForDate=" + this.getSignForDate() + ", releaseDate=" + this.getReleaseDate() + ", systemUserName=" + this.getSystemUserName() + ", partnerId=" + this.getPartnerId() + ", specificProductView=" + this.getSpecificProductView() + ", orderByColumn=" + this.getOrderByColumn() + ")";
    }

}
