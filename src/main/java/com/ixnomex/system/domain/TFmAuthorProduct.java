/*
 * Holds one product linked to an author, with its price, category and shop details, as a plain
 * mutable record; authorId carries the MyBatis-Plus @TableId annotation. Values go in through
 * setters and come out through getters without any checks, so every field may be null. equals and
 * hashCode cover the same 15 fields, the two Integer sales counts first and then the strings.
 * Equality therefore means every field matches, and equal objects always hash alike. toString
 * lists the fields in declaration order.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;

/**
 * Only authorId is annotated as the id; productId and sellerId are ordinary fields in this class.
 * Price, commission rate, rating and shelf time are kept as text, so equality on them is exact
 * string equality: "12.9" and "12.90" differ.
 */
public class TFmAuthorProduct
{
    /**
     * 作者Id
     *
     */
    @TableId
    private String authorId;

    /**
     * 商品Id
     *
     */
    private String productId;


    /**
     * 商品标题
     *
     */
    private String title;
    /**
     * 商品价格
     *
     */
    private String realPrice;

    /**
     * 封面
     *
     */
    private String cover;

    /**
     * 上架时间
     *
     */
    private String shelfTime;
    /**
     * 销量
     *
     */
    private Integer soldCount;

    /**
     * 带货口碑
     *
     */
    private String productRating;

    /**
     * 商品地区
     *
     */
    private String productRegion;

    /**
     * 商品类目
     *
     */
    private String category;

    /**
     * 佣金率
     *
     */
    private String commissionRate;


    /**
     * 店铺Id
     *
     */
    private String sellerId;


    /**
     * 店铺名称
     *
     */
    private String shopTitle;


    /**
     * 店铺封面
     *
     */
    private String shopAvatar;


    /**
     * 店铺售卖量
     *
     */
    private Integer shopSoldCount;


    /**
     * Getters return the stored reference as is, so a field that was never set reads back as null.
     */
    public String getAuthorId() {
        return authorId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getCover() {
        return cover;
    }

    public String getShelfTime() {
        return shelfTime;
    }

    public Integer getSoldCount() {
        return soldCount;
    }

    public String getProductRating() {
        return productRating;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public String getCategory() {
        return category;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public Integer getShopSoldCount() {
        return shopSoldCount;
    }

    /**
     * Setters accept any value, null included. Changing a field while the object is held in a
     * hash-based collection changes its hashCode and can strand the entry.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setShelfTime(String shelfTime) {
        this.shelfTime = shelfTime;
    }

    public void setSoldCount(Integer soldCount) {
        this.soldCount = soldCount;
    }

    public void setProductRating(String productRating) {
        this.productRating = productRating;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public void setShopSoldCount(Integer shopSoldCount) {
        this.shopSoldCount = shopSoldCount;
    }

    /**
     * Follows the same sequence as the author detail record: the identity shortcut, the type
     * check, the other side's canEqual, then each field with a null-safe comparison, returning
     * false at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TFmAuthorProduct)) return false;
        final TFmAuthorProduct other = (TFmAuthorProduct) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$soldCount = this.getSoldCount();
        final Object other$soldCount = other.getSoldCount();
        // Two null counts match, and one null against a value does not. Two non-null values
        // compare by number through Integer.equals.
        if (this$soldCount == null ? other$soldCount != null : !this$soldCount.equals(other$soldCount)) return false;
        final Object this$shopSoldCount = this.getShopSoldCount();
        final Object other$shopSoldCount = other.getShopSoldCount();
        if (this$shopSoldCount == null ? other$shopSoldCount != null : !this$shopSoldCount.equals(other$shopSoldCount))
            return false;
        // Every field takes part in the comparison. Two rows with the same authorId and productId
        // but a different soldCount are therefore unequal.
        final Object this$authorId = this.getAuthorId();
        final Object other$authorId = other.getAuthorId();
        if (this$authorId == null ? other$authorId != null : !this$authorId.equals(other$authorId)) return false;
        final Object this$productId = this.getProductId();
        final Object other$productId = other.getProductId();
        if (this$productId == null ? other$productId != null : !this$productId.equals(other$productId)) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$realPrice = this.getRealPrice();
        final Object other$realPrice = other.getRealPrice();
        // realPrice is compared as text, so a price written with a currency sign or with trailing
        // zeros does not match the bare number.
        if (this$realPrice == null ? other$realPrice != null : !this$realPrice.equals(other$realPrice)) return false;
        final Object this$cover = this.getCover();
        final Object other$cover = other.getCover();
        if (this$cover == null ? other$cover != null : !this$cover.equals(other$cover)) return false;
        final Object this$shelfTime = this.getShelfTime();
        final Object other$shelfTime = other.getShelfTime();
        if (this$shelfTime == null ? other$shelfTime != null : !this$shelfTime.equals(other$shelfTime)) return false;
        final Object this$productRating = this.getProductRating();
        final Object other$productRating = other.getProductRating();
        if (this$productRating == null ? other$productRating != null : !this$productRating.equals(other$productRating))
            return false;
        final Object this$productRegion = this.getProductRegion();
        final Object other$productRegion = other.getProductRegion();
        if (this$productRegion == null ? other$productRegion != null : !this$productRegion.equals(other$productRegion))
            return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$commissionRate = this.getCommissionRate();
        final Object other$commissionRate = other.getCommissionRate();
        if (this$commissionRate == null ? other$commissionRate != null : !this$commissionRate.equals(other$commissionRate))
            return false;
        final Object this$sellerId = this.getSellerId();
        final Object other$sellerId = other.getSellerId();
        if (this$sellerId == null ? other$sellerId != null : !this$sellerId.equals(other$sellerId)) return false;
        final Object this$shopTitle = this.getShopTitle();
        final Object other$shopTitle = other.getShopTitle();
        if (this$shopTitle == null ? other$shopTitle != null : !this$shopTitle.equals(other$shopTitle)) return false;
        final Object this$shopAvatar = this.getShopAvatar();
        final Object other$shopAvatar = other.getShopAvatar();
        if (this$shopAvatar == null ? other$shopAvatar != null : !this$shopAvatar.equals(other$shopAvatar))
            return false;
        // Reached only after all 15 fields matched.
        return true;
    }

    /**
     * Accepts any TFmAuthorProduct, subclasses included. A subclass adding fields can override it
     * to return false for plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TFmAuthorProduct;
    }

    @Override
    public int hashCode() {
        // Multiplies by 59 and adds each field's hash, using 43 for null, over the same fields and
        // order as equals. For example, with soldCount 3 the first step gives 1*59+3=62. A null
        // shopSoldCount then gives 62*59+43=3701. Later steps wrap on int overflow, which is
        // harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $soldCount = this.getSoldCount();
        result = result * PRIME + ($soldCount == null ? 43 : $soldCount.hashCode());
        final Object $shopSoldCount = this.getShopSoldCount();
        result = result * PRIME + ($shopSoldCount == null ? 43 : $shopSoldCount.hashCode());
        // String fields add their content-based hash, so two records holding equal text hash
        // identically even when the strings are distinct objects.
        final Object $authorId = this.getAuthorId();
        result = result * PRIME + ($authorId == null ? 43 : $authorId.hashCode());
        final Object $productId = this.getProductId();
        result = result * PRIME + ($productId == null ? 43 : $productId.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $realPrice = this.getRealPrice();
        result = result * PRIME + ($realPrice == null ? 43 : $realPrice.hashCode());
        final Object $cover = this.getCover();
        result = result * PRIME + ($cover == null ? 43 : $cover.hashCode());
        final Object $shelfTime = this.getShelfTime();
        result = result * PRIME + ($shelfTime == null ? 43 : $shelfTime.hashCode());
        final Object $productRating = this.getProductRating();
        result = result * PRIME + ($productRating == null ? 43 : $productRating.hashCode());
        final Object $productRegion = this.getProductRegion();
        result = result * PRIME + ($productRegion == null ? 43 : $productRegion.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $commissionRate = this.getCommissionRate();
        result = result * PRIME + ($commissionRate == null ? 43 : $commissionRate.hashCode());
        final Object $sellerId = this.getSellerId();
        result = result * PRIME + ($sellerId == null ? 43 : $sellerId.hashCode());
        final Object $shopTitle = this.getShopTitle();
        result = result * PRIME + ($shopTitle == null ? 43 : $shopTitle.hashCode());
        final Object $shopAvatar = this.getShopAvatar();
        result = result * PRIME + ($shopAvatar == null ? 43 : $shopAvatar.hashCode());
        // Any new field needs matching lines in equals and hashCode. If a field is hashed but not
        // compared, two equal objects can hash differently.
        return result;
    }

    /**
     * Concatenates every field in declaration order, and a null field appears as the text "null".
     */
    @Override
    public String toString() {
        return "TFmAuthorProduct(authorId=" + this.getAuthorId() + ", productId=" + this.getProductId() + ", title=" + this.getTitle() + ", realPrice=" + this.getRealPrice() + ", cover=" + this.getCover() + ", shelfTime=" + this.getShelfTime() + ", soldCount=" + this.getSoldCount() + ", productRating=" + this.getProductRating() + ", productRegion=" + this.getProductRegion() + ", category=" + this.getCategory() + ", commissionRate=" + this.getCommissionRate() + ", sellerId=" + this.getSellerId() + ", shopTitle=" + this.getShopTitle() + ", shopAvatar=" + this.getShopAvatar() + ", shopSoldCount=" + this.getShopSoldCount() + ")";
    }
}
