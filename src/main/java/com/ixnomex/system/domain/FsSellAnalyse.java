/*
 * Holds one row of sales-analysis figures for a uid: counts as Long, money amounts and GPM bounds
 * as BigDecimal, the rate and text fields as String, plus an id and an update time. Values go in
 * and out only through the getters and setters, which just assign and return, so any field may be
 * null and no ranges are checked. equals, hashCode and toString all read through the getters and
 * cover the same 21 fields, so two instances are equal only when every field matches, id and
 * updateTime included.
 */
package com.ixnomex.system.domain;

import com.ixnomex.common.annotation.Excel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable bean with only the implicit no-argument constructor, so a new instance starts with all
 * 21 fields null until its setters are called; the class is not final, and canEqual below lets a
 * subclass refuse equality with this type.
 */
public class FsSellAnalyse {
    private String id;

    /**
     * 达人uid
     */
    @Excel(name = "达人uid")
    private Long uid;

    /**
     * 带货商品数据
     */
    @Excel(name = "带货商品数据")
    private Long awemeProductCount;

    /**
     * 带货数
     */
    @Excel(name = "带货数")
    private Long awemeCount;

    /**
     * 播放总数
     */
    @Excel(name = "播放总数")
    private Long playCount;

    /**
     * 点赞数
     */
    @Excel(name = "点赞数")
    private Long diggCount;

    /**
     * 互动率
     */
    @Excel(name = "互动率")
    private String engagementRate;

    /**
     * 达人商品
     */
    @Excel(name = "达人商品")
    private String authorProduct;

    /**
     * 地区
     */
    @Excel(name = "地区")
    private String region;

    /**
     * 关联店铺数
     */
    @Excel(name = "关联店铺数")
    private Long shopCount;

    /**
     * 带货商品总数
     */
    @Excel(name = "带货商品总数")
    private Long shopProductCount;
    /**
     * 带货直播总数
     */
    @Excel(name = "带货直播总数")
    private Long liveTotalCount;
    /**
     * 带货直播数
     */
    @Excel(name = "带货直播数")
    private Long liveCount;

    /**
     * 直播带货商品数
     */
    @Excel(name = "直播带货商品数")
    private Long liveProductCount;

    /**
     * 直播带货销量
     */
    @Excel(name = "直播带货销量")
    private Long liveSoldCount;

    /**
     * 直播带货销售额
     */
    @Excel(name = "直播带货销售额")
    private BigDecimal liveSaleAmount;

    /**
     * 视频带货销量
     */
    @Excel(name = "视频带货销量")
    private Long videoSoldCount;

    /**
     * 视频带货销售额
     */
    @Excel(name = "视频带货销售额")
    private BigDecimal videoSaleAmount;

    /**
     * 直播GPM最小值
     */
    @Excel(name = "直播GPM最小值")
    private BigDecimal liveGpmMin;

    /**
     * 直播GPM最大值
     */
    @Excel(name = "直播GPM最大值")
    private BigDecimal liveGpmMax;

    private Date updateTime;

    public String getId() {
        return id;
    }

    public Long getUid() {
        return uid;
    }

    public Long getAwemeProductCount() {
        return awemeProductCount;
    }

    public Long getAwemeCount() {
        return awemeCount;
    }

    public Long getPlayCount() {
        return playCount;
    }

    public Long getDiggCount() {
        return diggCount;
    }

    public String getEngagementRate() {
        return engagementRate;
    }

    public String getAuthorProduct() {
        return authorProduct;
    }

    public String getRegion() {
        return region;
    }

    public Long getShopCount() {
        return shopCount;
    }

    public Long getShopProductCount() {
        return shopProductCount;
    }

    public Long getLiveTotalCount() {
        return liveTotalCount;
    }

    public Long getLiveCount() {
        return liveCount;
    }

    public Long getLiveProductCount() {
        return liveProductCount;
    }

    public Long getLiveSoldCount() {
        return liveSoldCount;
    }

    /**
     * The amount is a BigDecimal, and BigDecimal.equals also compares scale, so a sale amount set
     * as 1.0 and one set as 1.00 make otherwise identical rows unequal and give them different
     * hash codes.
     */
    public BigDecimal getLiveSaleAmount() {
        return liveSaleAmount;
    }

    public Long getVideoSoldCount() {
        return videoSoldCount;
    }

    public BigDecimal getVideoSaleAmount() {
        return videoSaleAmount;
    }

    public BigDecimal getLiveGpmMin() {
        return liveGpmMin;
    }

    public BigDecimal getLiveGpmMax() {
        return liveGpmMax;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setAwemeProductCount(Long awemeProductCount) {
        this.awemeProductCount = awemeProductCount;
    }

    public void setAwemeCount(Long awemeCount) {
        this.awemeCount = awemeCount;
    }

    public void setPlayCount(Long playCount) {
        this.playCount = playCount;
    }

    public void setDiggCount(Long diggCount) {
        this.diggCount = diggCount;
    }

    /**
     * The rate is stored as text, so equals compares characters, not numbers: a rate of "0.5" and
     * one of "0.50" count as different.
     */
    public void setEngagementRate(String engagementRate) {
        this.engagementRate = engagementRate;
    }

    public void setAuthorProduct(String authorProduct) {
        this.authorProduct = authorProduct;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShopCount(Long shopCount) {
        this.shopCount = shopCount;
    }

    public void setShopProductCount(Long shopProductCount) {
        this.shopProductCount = shopProductCount;
    }

    public void setLiveTotalCount(Long liveTotalCount) {
        this.liveTotalCount = liveTotalCount;
    }

    public void setLiveCount(Long liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveProductCount(Long liveProductCount) {
        this.liveProductCount = liveProductCount;
    }

    public void setLiveSoldCount(Long liveSoldCount) {
        this.liveSoldCount = liveSoldCount;
    }

    public void setLiveSaleAmount(BigDecimal liveSaleAmount) {
        this.liveSaleAmount = liveSaleAmount;
    }

    public void setVideoSoldCount(Long videoSoldCount) {
        this.videoSoldCount = videoSoldCount;
    }

    public void setVideoSaleAmount(BigDecimal videoSaleAmount) {
        this.videoSaleAmount = videoSaleAmount;
    }

    /**
     * Nothing ties the two GPM bounds together; the setters accept a minimum above the maximum, or
     * either bound null.
     */
    public void setLiveGpmMin(BigDecimal liveGpmMin) {
        this.liveGpmMin = liveGpmMin;
    }

    public void setLiveGpmMax(BigDecimal liveGpmMax) {
        this.liveGpmMax = liveGpmMax;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Compares all 21 fields pairwise through their getters and returns false at the first
     * mismatch, so the field order here changes only how soon it returns, never the result.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference: equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here rather than failing
        // later on a getter call.
        if (!(o instanceof FsSellAnalyse)) return false;
        final FsSellAnalyse other = (FsSellAnalyse) o;
        // Asks the other object whether it accepts this type; if a subclass overrides canEqual to
        // require its own type, the comparison fails in both directions, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$uid = this.getUid();
        final Object other$uid = other.getUid();
        // Two nulls count as equal, a null against a value returns false, otherwise Long.equals
        // decides; the same null-safe pattern repeats for every field below.
        if (this$uid == null ? other$uid != null : !this$uid.equals(other$uid)) return false;
        final Object this$awemeProductCount = this.getAwemeProductCount();
        final Object other$awemeProductCount = other.getAwemeProductCount();
        if (this$awemeProductCount == null ? other$awemeProductCount != null : !this$awemeProductCount.equals(other$awemeProductCount))
            return false;
        final Object this$awemeCount = this.getAwemeCount();
        final Object other$awemeCount = other.getAwemeCount();
        if (this$awemeCount == null ? other$awemeCount != null : !this$awemeCount.equals(other$awemeCount))
            return false;
        final Object this$playCount = this.getPlayCount();
        final Object other$playCount = other.getPlayCount();
        if (this$playCount == null ? other$playCount != null : !this$playCount.equals(other$playCount)) return false;
        final Object this$diggCount = this.getDiggCount();
        final Object other$diggCount = other.getDiggCount();
        if (this$diggCount == null ? other$diggCount != null : !this$diggCount.equals(other$diggCount)) return false;
        final Object this$shopCount = this.getShopCount();
        final Object other$shopCount = other.getShopCount();
        if (this$shopCount == null ? other$shopCount != null : !this$shopCount.equals(other$shopCount)) return false;
        final Object this$shopProductCount = this.getShopProductCount();
        final Object other$shopProductCount = other.getShopProductCount();
        if (this$shopProductCount == null ? other$shopProductCount != null : !this$shopProductCount.equals(other$shopProductCount))
            return false;
        final Object this$liveTotalCount = this.getLiveTotalCount();
        final Object other$liveTotalCount = other.getLiveTotalCount();
        if (this$liveTotalCount == null ? other$liveTotalCount != null : !this$liveTotalCount.equals(other$liveTotalCount))
            return false;
        final Object this$liveCount = this.getLiveCount();
        final Object other$liveCount = other.getLiveCount();
        if (this$liveCount == null ? other$liveCount != null : !this$liveCount.equals(other$liveCount)) return false;
        final Object this$liveProductCount = this.getLiveProductCount();
        final Object other$liveProductCount = other.getLiveProductCount();
        if (this$liveProductCount == null ? other$liveProductCount != null : !this$liveProductCount.equals(other$liveProductCount))
            return false;
        final Object this$liveSoldCount = this.getLiveSoldCount();
        final Object other$liveSoldCount = other.getLiveSoldCount();
        if (this$liveSoldCount == null ? other$liveSoldCount != null : !this$liveSoldCount.equals(other$liveSoldCount))
            return false;
        final Object this$videoSoldCount = this.getVideoSoldCount();
        final Object other$videoSoldCount = other.getVideoSoldCount();
        if (this$videoSoldCount == null ? other$videoSoldCount != null : !this$videoSoldCount.equals(other$videoSoldCount))
            return false;
        // id is compared only after the twelve count fields, yet a differing id alone still makes
        // the rows unequal.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$engagementRate = this.getEngagementRate();
        final Object other$engagementRate = other.getEngagementRate();
        if (this$engagementRate == null ? other$engagementRate != null : !this$engagementRate.equals(other$engagementRate))
            return false;
        final Object this$authorProduct = this.getAuthorProduct();
        final Object other$authorProduct = other.getAuthorProduct();
        if (this$authorProduct == null ? other$authorProduct != null : !this$authorProduct.equals(other$authorProduct))
            return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        // Compared with BigDecimal.equals, which is scale-sensitive, so numerically equal amounts
        // written with different decimal places do not match.
        final Object this$liveSaleAmount = this.getLiveSaleAmount();
        final Object other$liveSaleAmount = other.getLiveSaleAmount();
        if (this$liveSaleAmount == null ? other$liveSaleAmount != null : !this$liveSaleAmount.equals(other$liveSaleAmount))
            return false;
        final Object this$videoSaleAmount = this.getVideoSaleAmount();
        final Object other$videoSaleAmount = other.getVideoSaleAmount();
        if (this$videoSaleAmount == null ? other$videoSaleAmount != null : !this$videoSaleAmount.equals(other$videoSaleAmount))
            return false;
        final Object this$liveGpmMin = this.getLiveGpmMin();
        final Object other$liveGpmMin = other.getLiveGpmMin();
        if (this$liveGpmMin == null ? other$liveGpmMin != null : !this$liveGpmMin.equals(other$liveGpmMin))
            return false;
        final Object this$liveGpmMax = this.getLiveGpmMax();
        final Object other$liveGpmMax = other.getLiveGpmMax();
        if (this$liveGpmMax == null ? other$liveGpmMax != null : !this$liveGpmMax.equals(other$liveGpmMax))
            return false;
        // A differing update time alone makes two rows unequal, even when every figure matches.
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        // Reached only when all 21 fields have matched.
        return true;
    }

    /**
     * Called on the other object by equals; this class accepts any FsSellAnalyse, including
     * subclasses that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FsSellAnalyse;
    }

    /**
     * Mixes the same 21 fields equals compares, so equal objects always give the same hash code.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, with 43 standing
        // in for a null field so that nulls still shift the result.
        final int PRIME = 59;
        int result = 1;
        final Object $uid = this.getUid();
        // Worked step: a null uid gives 1 * 59 + 43 = 102; a uid of 5 gives 1 * 59 + 5 = 64, since
        // Long.hashCode of 5 is 5.
        result = result * PRIME + ($uid == null ? 43 : $uid.hashCode());
        final Object $awemeProductCount = this.getAwemeProductCount();
        // Continuing the null case: 102 * 59 + 43 = 6061 when this count is also null.
        result = result * PRIME + ($awemeProductCount == null ? 43 : $awemeProductCount.hashCode());
        final Object $awemeCount = this.getAwemeCount();
        result = result * PRIME + ($awemeCount == null ? 43 : $awemeCount.hashCode());
        final Object $playCount = this.getPlayCount();
        result = result * PRIME + ($playCount == null ? 43 : $playCount.hashCode());
        final Object $diggCount = this.getDiggCount();
        result = result * PRIME + ($diggCount == null ? 43 : $diggCount.hashCode());
        final Object $shopCount = this.getShopCount();
        result = result * PRIME + ($shopCount == null ? 43 : $shopCount.hashCode());
        final Object $shopProductCount = this.getShopProductCount();
        result = result * PRIME + ($shopProductCount == null ? 43 : $shopProductCount.hashCode());
        final Object $liveTotalCount = this.getLiveTotalCount();
        result = result * PRIME + ($liveTotalCount == null ? 43 : $liveTotalCount.hashCode());
        final Object $liveCount = this.getLiveCount();
        result = result * PRIME + ($liveCount == null ? 43 : $liveCount.hashCode());
        final Object $liveProductCount = this.getLiveProductCount();
        result = result * PRIME + ($liveProductCount == null ? 43 : $liveProductCount.hashCode());
        final Object $liveSoldCount = this.getLiveSoldCount();
        result = result * PRIME + ($liveSoldCount == null ? 43 : $liveSoldCount.hashCode());
        final Object $videoSoldCount = this.getVideoSoldCount();
        result = result * PRIME + ($videoSoldCount == null ? 43 : $videoSoldCount.hashCode());
        final Object $id = this.getId();
        // id enters the hash after the counts, so a change of id alone still changes the hash
        // code.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $engagementRate = this.getEngagementRate();
        result = result * PRIME + ($engagementRate == null ? 43 : $engagementRate.hashCode());
        final Object $authorProduct = this.getAuthorProduct();
        result = result * PRIME + ($authorProduct == null ? 43 : $authorProduct.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $liveSaleAmount = this.getLiveSaleAmount();
        result = result * PRIME + ($liveSaleAmount == null ? 43 : $liveSaleAmount.hashCode());
        final Object $videoSaleAmount = this.getVideoSaleAmount();
        result = result * PRIME + ($videoSaleAmount == null ? 43 : $videoSaleAmount.hashCode());
        final Object $liveGpmMin = this.getLiveGpmMin();
        result = result * PRIME + ($liveGpmMin == null ? 43 : $liveGpmMin.hashCode());
        final Object $liveGpmMax = this.getLiveGpmMax();
        result = result * PRIME + ($liveGpmMax == null ? 43 : $liveGpmMax.hashCode());
        final Object $updateTime = this.getUpdateTime();
        // A differing update time changes the hash, matching equals, which treats it as a full
        // field.
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        // The int arithmetic wraps silently on overflow, so after 21 steps the result is often
        // negative; its sign carries no meaning.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter in declaration order; null fields print as
        // "null", BigDecimal uses its own toString and Date its default text form.
        return "FsSellAnalyse(id=" + this.getId() + ", uid=" + this.getUid() + ", awemeProductCount=" + this.getAwemeProductCount() + ", awemeCount=" + this.getAwemeCount() + ", playCount=" + this.getPlayCount() + ", diggCount=" + this.getDiggCount() + ", engagementRate=" + this.getEngagementRate() + ", authorProduct=" + this.getAuthorProduct() + ", region=" + this.getRegion() + ", shopCount=" + this.getShopCount() + ", shopProductCount=" + this.getShopProductCount() + ", liveTotalCount=" + this.getLiveTotalCount() + ", liveCount=" + this.getLiveCount() + ", liveProductCount=" + this.getLiveProductCount() + ", liveSoldCount=" + this.getLiveSoldCount() + ", liveSaleAmount=" + this.getLiveSaleAmount() + ", videoSoldCount=" + this.getVideoSoldCount() + ", videoSaleAmount=" + this.getVideoSaleAmount() + ", liveGpmMin=" + this.getLiveGpmMin() + ", liveGpmMax=" + this.getLiveGpmMax() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
