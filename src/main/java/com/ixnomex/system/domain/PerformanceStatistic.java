/*
 * Holds per-product counts for several review stages, each field carrying Swagger
 * @ApiModelProperty metadata. The merchant-approval figure is derived: its getter adds the address
 * and sample-delivery counts through Null.ofInt instead of returning the value given to
 * setMerchantApprovalCount. equals, hashCode and toString all read through the getters, so they
 * see that sum, and two fields marked hidden still feed it.
 */
package com.ixnomex.system.domain;

import com.ixnomex.common.utils.Null;

import io.swagger.annotations.ApiModelProperty;

/**
 * Mutable bean with only the implicit no-argument constructor; every field starts null.
 */
public class PerformanceStatistic {

    @ApiModelProperty(value = "商品名称", example = "商品A")
    private String productName;

    @ApiModelProperty("待商家审核-总计")
    private Integer pendingMerchantReviewCount;

    @ApiModelProperty(value = "商家审核通过-总计", example = "100")
    private Integer merchantApprovalCount;

    @ApiModelProperty(value = "待完善地址-总计", hidden = true)
    private Integer addressImprovementNeededCount;

    @ApiModelProperty(value = "待寄样-总计", hidden = true)
    private Integer sampleDeliveryPendingCount;

    /**
     * Passes each count as a lambda to Null.ofInt and adds the two results as ints, then boxes the
     * sum; with 3 awaiting an address and 4 awaiting sample delivery, and Null.ofInt returning
     * each as given, it returns 7. Because the sum is a primitive, this getter never returns null.
     */
    public Integer getMerchantApprovalCount() {
        return Null.ofInt(() -> addressImprovementNeededCount) + Null.ofInt(() -> sampleDeliveryPendingCount);
    }

    public String getProductName() {
        return productName;
    }

    public Integer getPendingMerchantReviewCount() {
        return pendingMerchantReviewCount;
    }

    public Integer getAddressImprovementNeededCount() {
        return addressImprovementNeededCount;
    }

    public Integer getSampleDeliveryPendingCount() {
        return sampleDeliveryPendingCount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPendingMerchantReviewCount(Integer pendingMerchantReviewCount) {
        this.pendingMerchantReviewCount = pendingMerchantReviewCount;
    }

    /**
     * The value stored here does not change what getMerchantApprovalCount returns, which is always
     * the sum of the address and sample-delivery counts.
     */
    public void setMerchantApprovalCount(Integer merchantApprovalCount) {
        this.merchantApprovalCount = merchantApprovalCount;
    }

    public void setAddressImprovementNeededCount(Integer addressImprovementNeededCount) {
        this.addressImprovementNeededCount = addressImprovementNeededCount;
    }

    public void setSampleDeliveryPendingCount(Integer sampleDeliveryPendingCount) {
        this.sampleDeliveryPendingCount = sampleDeliveryPendingCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PerformanceStatistic)) return false;
        final PerformanceStatistic other = (PerformanceStatistic) o;
        // Defers to the other object's canEqual so that a subclass can refuse equality in both
        // directions.
        if (!other.canEqual(this)) return false;
        final Object this$pendingMerchantReviewCount = this.getPendingMerchantReviewCount();
        final Object other$pendingMerchantReviewCount = other.getPendingMerchantReviewCount();
        if (this$pendingMerchantReviewCount == null ? other$pendingMerchantReviewCount != null : !this$pendingMerchantReviewCount.equals(other$pendingMerchantReviewCount))
            return false;
        // Compares the derived sums, not the stored field, so two objects given different values
        // through setMerchantApprovalCount are still equal when their address and sample counts
        // match.
        final Object this$merchantApprovalCount = this.getMerchantApprovalCount();
        final Object other$merchantApprovalCount = other.getMerchantApprovalCount();
        if (this$merchantApprovalCount == null ? other$merchantApprovalCount != null : !this$merchantApprovalCount.equals(other$merchantApprovalCount))
            return false;
        final Object this$addressImprovementNeededCount = this.getAddressImprovementNeededCount();
        final Object other$addressImprovementNeededCount = other.getAddressImprovementNeededCount();
        if (this$addressImprovementNeededCount == null ? other$addressImprovementNeededCount != null : !this$addressImprovementNeededCount.equals(other$addressImprovementNeededCount))
            return false;
        final Object this$sampleDeliveryPendingCount = this.getSampleDeliveryPendingCount();
        final Object other$sampleDeliveryPendingCount = other.getSampleDeliveryPendingCount();
        if (this$sampleDeliveryPendingCount == null ? other$sampleDeliveryPendingCount != null : !this$sampleDeliveryPendingCount.equals(other$sampleDeliveryPendingCount))
            return false;
        // productName is compared last; a differing name alone makes the objects unequal.
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PerformanceStatistic;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the field's hash, with 43 for null; a null pending
        // count gives 1 * 59 + 43 = 102, then a derived sum of 7 gives 102 * 59 + 7 = 6025.
        final int PRIME = 59;
        int result = 1;
        final Object $pendingMerchantReviewCount = this.getPendingMerchantReviewCount();
        result = result * PRIME + ($pendingMerchantReviewCount == null ? 43 : $pendingMerchantReviewCount.hashCode());
        // Hashes the derived sum, matching equals, so the stored merchantApprovalCount never
        // affects the hash.
        final Object $merchantApprovalCount = this.getMerchantApprovalCount();
        result = result * PRIME + ($merchantApprovalCount == null ? 43 : $merchantApprovalCount.hashCode());
        final Object $addressImprovementNeededCount = this.getAddressImprovementNeededCount();
        result = result * PRIME + ($addressImprovementNeededCount == null ? 43 : $addressImprovementNeededCount.hashCode());
        final Object $sampleDeliveryPendingCount = this.getSampleDeliveryPendingCount();
        result = result * PRIME + ($sampleDeliveryPendingCount == null ? 43 : $sampleDeliveryPendingCount.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the derived merchant-approval sum, not the stored field, so the text shows the
        // same value that equals compares.
        return "PerformanceStatistic(productName=" + this.getProductName() + ", pendingMerchantReviewCount=" + this.getPendingMerchantReviewCount() + ", merchantApprovalCount=" + this.getMerchantApprovalCount() + ", addressImprovementNeededCount=" + this.getAddressImprovementNeededCount() + ", sampleDeliveryPendingCount=" + this.getSampleDeliveryPendingCount() + ")";
    }
}
