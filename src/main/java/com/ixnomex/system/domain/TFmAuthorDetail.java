/*
 * Holds one author's profile and sales statistics as a plain mutable record, with authorId marked
 * by the MyBatis-Plus @TableId annotation as the row identifier. Callers fill it through the
 * setters and read it back through the getters. No field is validated or given a default, so any
 * value may stay null. equals and hashCode walk the same 23 fields, the Integer counts first and
 * the text fields after, so two instances are equal only when every field matches, and equal
 * instances always hash alike. toString prints every field in declaration order.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;

/**
 * The counts are Integers, but the amounts, the GPM value and the join time are kept as text. Any
 * arithmetic or ordering on those needs parsing by the caller, and equality on them is exact text,
 * so "1.0" and "1.00" count as different values. Only authorId carries a mapping annotation; the
 * other fields have none, so their column names follow whatever naming settings the mapper is
 * configured with.
 */
public class TFmAuthorDetail
{
    /**
     * 作者Id
     *
     */
    @TableId
    private String authorId;

    /**
     *
     * 地区
     */
    private String region;

    /**
     *
     * 个人介绍
     */
    private String signature;

    /**
     *
     * 直播类型
     */
    private String liveType;

    /**
     *
     * 类目名称
     */
    private String categoryName;

    /**
     *
     * 机构签约
     */
    private String mcnSign;

    /**
     *
     * 橱窗商品数
     */
    private Integer shopCount;

    /**
     *
     * 带货商品数
     */
    private Integer authorProduct;

    /**
     *
     * 带货直播场次
     */
    private Integer ecLiveCount;

    /**
     *
     * 直播带货商品数
     */
    private Integer liveProductCount;

    /**
     *
     * 卖货量
     */
    private Integer liveSoldCount;

    /**
     *
     * 卖货额
     */
    private String liveSaleAmountShow;

    /**
     *
     * 场观千次成交金额
     */
    private String liveGpm;

    /**
     *
     * 带货视频数
     */
    private Integer ecAwemeCount;

    /**
     *
     * 视频带货商品数
     */
    private Integer awemeProductCount;

    /**
     *
     * 带货销量
     *
     */
    private Integer videoSoldCount;

    /**
     *
     * 带货成交额
     *
     */
    private String videoSaleAmountShow;
    /**
     *
     * 入驻时间
     *
     */
    private String createAt;

    /**
     *
     * 认证信息
     */
    private Integer verifyType;

    /**
     *
     * 联系方式
     */
    private String contact;

    /**
     *
     * 信息宣传
     */
    private String hySpread;

    /**
     *
     * 经营范围
     */
    private String categoryDst;

    /**
     *
     * 邮箱
     */
    private String email;


    /**
     * Each getter returns the stored reference unchanged, so it yields null whenever the matching
     * setter was never called or was called with null.
     */
    public String getAuthorId() {
        return authorId;
    }

    public String getRegion() {
        return region;
    }

    public String getSignature() {
        return signature;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMcnSign() {
        return mcnSign;
    }

    public Integer getShopCount() {
        return shopCount;
    }

    public Integer getAuthorProduct() {
        return authorProduct;
    }

    public Integer getEcLiveCount() {
        return ecLiveCount;
    }

    public Integer getLiveProductCount() {
        return liveProductCount;
    }

    public Integer getLiveSoldCount() {
        return liveSoldCount;
    }

    public String getLiveSaleAmountShow() {
        return liveSaleAmountShow;
    }

    public String getLiveGpm() {
        return liveGpm;
    }

    public Integer getEcAwemeCount() {
        return ecAwemeCount;
    }

    public Integer getAwemeProductCount() {
        return awemeProductCount;
    }

    public Integer getVideoSoldCount() {
        return videoSoldCount;
    }

    public String getVideoSaleAmountShow() {
        return videoSaleAmountShow;
    }

    public String getCreateAt() {
        return createAt;
    }

    public Integer getVerifyType() {
        return verifyType;
    }

    public String getContact() {
        return contact;
    }

    public String getHySpread() {
        return hySpread;
    }

    public String getCategoryDst() {
        return categoryDst;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Setters store whatever they receive, null included, with no checks. Changing any field after
     * the object has been put into a hash-based set or map changes its hashCode, and the entry can
     * then no longer be found there.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMcnSign(String mcnSign) {
        this.mcnSign = mcnSign;
    }

    public void setShopCount(Integer shopCount) {
        this.shopCount = shopCount;
    }

    public void setAuthorProduct(Integer authorProduct) {
        this.authorProduct = authorProduct;
    }

    public void setEcLiveCount(Integer ecLiveCount) {
        this.ecLiveCount = ecLiveCount;
    }

    public void setLiveProductCount(Integer liveProductCount) {
        this.liveProductCount = liveProductCount;
    }

    public void setLiveSoldCount(Integer liveSoldCount) {
        this.liveSoldCount = liveSoldCount;
    }

    public void setLiveSaleAmountShow(String liveSaleAmountShow) {
        this.liveSaleAmountShow = liveSaleAmountShow;
    }

    public void setLiveGpm(String liveGpm) {
        this.liveGpm = liveGpm;
    }

    public void setEcAwemeCount(Integer ecAwemeCount) {
        this.ecAwemeCount = ecAwemeCount;
    }

    public void setAwemeProductCount(Integer awemeProductCount) {
        this.awemeProductCount = awemeProductCount;
    }

    public void setVideoSoldCount(Integer videoSoldCount) {
        this.videoSoldCount = videoSoldCount;
    }

    public void setVideoSaleAmountShow(String videoSaleAmountShow) {
        this.videoSaleAmountShow = videoSaleAmountShow;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setVerifyType(Integer verifyType) {
        this.verifyType = verifyType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setHySpread(String hySpread) {
        this.hySpread = hySpread;
    }

    public void setCategoryDst(String categoryDst) {
        this.categoryDst = categoryDst;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Equality runs in a fixed order: the identity shortcut, the type check, the other side's
     * canEqual, and then field by field. It returns false at the first field that differs, so
     * later fields are never read once a mismatch is found.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without reaching any
        // field.
        if (!(o instanceof TFmAuthorDetail)) return false;
        final TFmAuthorDetail other = (TFmAuthorDetail) o;
        // Calling canEqual on the other object lets a subclass that overrides canEqual refuse
        // equality with a plain TFmAuthorDetail. This keeps a.equals(b) and b.equals(a) giving the
        // same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$shopCount = this.getShopCount();
        final Object other$shopCount = other.getShopCount();
        // The ternary treats two nulls as equal and exactly one null as unequal. Otherwise
        // Integer.equals compares values, so 5 and 5 match even when they are held in different
        // Integer objects.
        if (this$shopCount == null ? other$shopCount != null : !this$shopCount.equals(other$shopCount)) return false;
        final Object this$authorProduct = this.getAuthorProduct();
        final Object other$authorProduct = other.getAuthorProduct();
        if (this$authorProduct == null ? other$authorProduct != null : !this$authorProduct.equals(other$authorProduct))
            return false;
        final Object this$ecLiveCount = this.getEcLiveCount();
        final Object other$ecLiveCount = other.getEcLiveCount();
        if (this$ecLiveCount == null ? other$ecLiveCount != null : !this$ecLiveCount.equals(other$ecLiveCount))
            return false;
        final Object this$liveProductCount = this.getLiveProductCount();
        final Object other$liveProductCount = other.getLiveProductCount();
        if (this$liveProductCount == null ? other$liveProductCount != null : !this$liveProductCount.equals(other$liveProductCount))
            return false;
        final Object this$liveSoldCount = this.getLiveSoldCount();
        final Object other$liveSoldCount = other.getLiveSoldCount();
        if (this$liveSoldCount == null ? other$liveSoldCount != null : !this$liveSoldCount.equals(other$liveSoldCount))
            return false;
        final Object this$ecAwemeCount = this.getEcAwemeCount();
        final Object other$ecAwemeCount = other.getEcAwemeCount();
        if (this$ecAwemeCount == null ? other$ecAwemeCount != null : !this$ecAwemeCount.equals(other$ecAwemeCount))
            return false;
        final Object this$awemeProductCount = this.getAwemeProductCount();
        final Object other$awemeProductCount = other.getAwemeProductCount();
        if (this$awemeProductCount == null ? other$awemeProductCount != null : !this$awemeProductCount.equals(other$awemeProductCount))
            return false;
        final Object this$videoSoldCount = this.getVideoSoldCount();
        final Object other$videoSoldCount = other.getVideoSoldCount();
        if (this$videoSoldCount == null ? other$videoSoldCount != null : !this$videoSoldCount.equals(other$videoSoldCount))
            return false;
        // verifyType is compared as a number, so two records with the same verification code match
        // even when the codes are held in separate Integer instances.
        final Object this$verifyType = this.getVerifyType();
        final Object other$verifyType = other.getVerifyType();
        if (this$verifyType == null ? other$verifyType != null : !this$verifyType.equals(other$verifyType))
            return false;
        // authorId is checked like every other field rather than deciding equality alone. Two
        // records with the same authorId but a different region are therefore not equal.
        final Object this$authorId = this.getAuthorId();
        final Object other$authorId = other.getAuthorId();
        if (this$authorId == null ? other$authorId != null : !this$authorId.equals(other$authorId)) return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        final Object this$signature = this.getSignature();
        final Object other$signature = other.getSignature();
        if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature)) return false;
        final Object this$liveType = this.getLiveType();
        final Object other$liveType = other.getLiveType();
        if (this$liveType == null ? other$liveType != null : !this$liveType.equals(other$liveType)) return false;
        final Object this$categoryName = this.getCategoryName();
        final Object other$categoryName = other.getCategoryName();
        if (this$categoryName == null ? other$categoryName != null : !this$categoryName.equals(other$categoryName))
            return false;
        final Object this$mcnSign = this.getMcnSign();
        final Object other$mcnSign = other.getMcnSign();
        if (this$mcnSign == null ? other$mcnSign != null : !this$mcnSign.equals(other$mcnSign)) return false;
        // The sale amount is compared as text, so the same money written with a different number
        // of decimals or with a unit suffix makes the records unequal.
        final Object this$liveSaleAmountShow = this.getLiveSaleAmountShow();
        final Object other$liveSaleAmountShow = other.getLiveSaleAmountShow();
        if (this$liveSaleAmountShow == null ? other$liveSaleAmountShow != null : !this$liveSaleAmountShow.equals(other$liveSaleAmountShow))
            return false;
        final Object this$liveGpm = this.getLiveGpm();
        final Object other$liveGpm = other.getLiveGpm();
        if (this$liveGpm == null ? other$liveGpm != null : !this$liveGpm.equals(other$liveGpm)) return false;
        final Object this$videoSaleAmountShow = this.getVideoSaleAmountShow();
        final Object other$videoSaleAmountShow = other.getVideoSaleAmountShow();
        if (this$videoSaleAmountShow == null ? other$videoSaleAmountShow != null : !this$videoSaleAmountShow.equals(other$videoSaleAmountShow))
            return false;
        // createAt is a String, so two timestamps for the same moment in different formats compare
        // as unequal.
        final Object this$createAt = this.getCreateAt();
        final Object other$createAt = other.getCreateAt();
        if (this$createAt == null ? other$createAt != null : !this$createAt.equals(other$createAt)) return false;
        final Object this$contact = this.getContact();
        final Object other$contact = other.getContact();
        if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) return false;
        final Object this$hySpread = this.getHySpread();
        final Object other$hySpread = other.getHySpread();
        if (this$hySpread == null ? other$hySpread != null : !this$hySpread.equals(other$hySpread)) return false;
        final Object this$categoryDst = this.getCategoryDst();
        final Object other$categoryDst = other.getCategoryDst();
        if (this$categoryDst == null ? other$categoryDst != null : !this$categoryDst.equals(other$categoryDst))
            return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        // Reached only when all 23 fields matched, nulls included pairwise.
        return true;
    }

    /**
     * Returns true for any TFmAuthorDetail, including subclasses. A subclass that adds its own
     * fields can override this to return false for plain instances, so that equals stays
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TFmAuthorDetail;
    }

    @Override
    public int hashCode() {
        // Each step computes result * 59 plus the field's hash, using 43 in place of a null field,
        // over the same fields in the same order as equals. With every field null, the first step
        // gives 1*59+43=102 and the second gives 102*59+43=6061. Later steps overflow int and wrap
        // silently, so the final value may be negative, which is still a valid hash code.
        final int PRIME = 59;
        int result = 1;
        // Integer.hashCode is the int value itself, so a shopCount of 5 makes the first step
        // 1*59+5=64.
        final Object $shopCount = this.getShopCount();
        result = result * PRIME + ($shopCount == null ? 43 : $shopCount.hashCode());
        final Object $authorProduct = this.getAuthorProduct();
        result = result * PRIME + ($authorProduct == null ? 43 : $authorProduct.hashCode());
        final Object $ecLiveCount = this.getEcLiveCount();
        result = result * PRIME + ($ecLiveCount == null ? 43 : $ecLiveCount.hashCode());
        final Object $liveProductCount = this.getLiveProductCount();
        result = result * PRIME + ($liveProductCount == null ? 43 : $liveProductCount.hashCode());
        final Object $liveSoldCount = this.getLiveSoldCount();
        result = result * PRIME + ($liveSoldCount == null ? 43 : $liveSoldCount.hashCode());
        final Object $ecAwemeCount = this.getEcAwemeCount();
        result = result * PRIME + ($ecAwemeCount == null ? 43 : $ecAwemeCount.hashCode());
        final Object $awemeProductCount = this.getAwemeProductCount();
        result = result * PRIME + ($awemeProductCount == null ? 43 : $awemeProductCount.hashCode());
        final Object $videoSoldCount = this.getVideoSoldCount();
        result = result * PRIME + ($videoSoldCount == null ? 43 : $videoSoldCount.hashCode());
        final Object $verifyType = this.getVerifyType();
        result = result * PRIME + ($verifyType == null ? 43 : $verifyType.hashCode());
        // String hashes depend only on content, so two records holding equal text in every field
        // produce the same result even when the strings are separate objects.
        final Object $authorId = this.getAuthorId();
        result = result * PRIME + ($authorId == null ? 43 : $authorId.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $signature = this.getSignature();
        result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
        final Object $liveType = this.getLiveType();
        result = result * PRIME + ($liveType == null ? 43 : $liveType.hashCode());
        final Object $categoryName = this.getCategoryName();
        result = result * PRIME + ($categoryName == null ? 43 : $categoryName.hashCode());
        final Object $mcnSign = this.getMcnSign();
        result = result * PRIME + ($mcnSign == null ? 43 : $mcnSign.hashCode());
        final Object $liveSaleAmountShow = this.getLiveSaleAmountShow();
        result = result * PRIME + ($liveSaleAmountShow == null ? 43 : $liveSaleAmountShow.hashCode());
        final Object $liveGpm = this.getLiveGpm();
        result = result * PRIME + ($liveGpm == null ? 43 : $liveGpm.hashCode());
        final Object $videoSaleAmountShow = this.getVideoSaleAmountShow();
        result = result * PRIME + ($videoSaleAmountShow == null ? 43 : $videoSaleAmountShow.hashCode());
        final Object $createAt = this.getCreateAt();
        result = result * PRIME + ($createAt == null ? 43 : $createAt.hashCode());
        final Object $contact = this.getContact();
        result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
        final Object $hySpread = this.getHySpread();
        result = result * PRIME + ($hySpread == null ? 43 : $hySpread.hashCode());
        final Object $categoryDst = this.getCategoryDst();
        result = result * PRIME + ($categoryDst == null ? 43 : $categoryDst.hashCode());
        final Object $email = this.getEmail();
        // Any field added to the class has to be added to equals and hashCode together. If a field
        // is hashed here but not compared in equals, two equal objects can get different hash
        // codes.
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        return result;
    }

    /**
     * Builds the text by plain concatenation in declaration order, which differs from the order
     * used by equals and hashCode.
     */
    @Override
    public String toString() {
        // Concatenation turns a null field into the text "null" and never throws on it. The
        // contact and email values appear in the output exactly as stored.
        return "TFmAuthorDetail(authorId=" + this.getAuthorId() + ", region=" + this.getRegion() + ", signature=" + this.getSignature() + ", liveType=" + this.getLiveType() + ", categoryName=" + this.getCategoryName() + ", mcnSign=" + this.getMcnSign() + ", shopCount=" + this.getShopCount() + ", authorProduct=" + this.getAuthorProduct() + ", ecLiveCount=" + this.getEcLiveCount() + ", liveProductCount=" + this.getLiveProductCount() + ", liveSoldCount=" + this.getLiveSoldCount() + ", liveSaleAmountShow=" + this.getLiveSaleAmountShow() + ", liveGpm=" + this.getLiveGpm() + ", ecAwemeCount=" + this.getEcAwemeCount() + ", awemeProductCount=" + this.getAwemeProductCount() + ", videoSoldCount=" + this.getVideoSoldCount() + ", videoSaleAmountShow=" + this.getVideoSaleAmountShow() + ", createAt=" + this.getCreateAt() + ", verifyType=" + this.getVerifyType() + ", contact=" + this.getContact() + ", hySpread=" + this.getHySpread() + ", categoryDst=" + this.getCategoryDst() + ", email=" + this.getEmail() + ")";
    }
}
