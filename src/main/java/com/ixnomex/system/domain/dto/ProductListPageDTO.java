/*
 * Carries one row of a product listing: seller profile id, product name, English product name,
 * brand, a status code and a data-source code. It only holds values. The two codes are plain
 * Integers, so nothing here rejects a value outside the codes named in their descriptions, and any
 * field may be null. equals, hashCode and toString each cover all six fields, with equals and
 * hashCode taking the three wrapper fields before the three strings.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

public class ProductListPageDTO {


    /**
     * sellerProfileId is a Long compared with equals, so two separately boxed ids of the same
     * value still match.
     */
    private Long sellerProfileId;

    private String productName;

    @ApiModelProperty("英文商品名：商品名称")
    private String englishProductName;

    @ApiModelProperty("品牌名")
    private String brand;

    /**
     * Stored as an Integer, so an unset status is null and is distinct from every listed code in
     * equals and hashCode.
     */
    @ApiModelProperty("话术状态 1-未录入 2-已录入 3-TK小店未录入 4-TK官网未录入")
    private Integer ttPushTemplateStatus;

    @ApiModelProperty("数据来源：1-管理后台用户，2-SaaS平台用户")
    private Integer dataSource;


    public Long getSellerProfileId() {
        return sellerProfileId;
    }

    public String getProductName() {
        return productName;
    }

    public String getEnglishProductName() {
        return englishProductName;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getTtPushTemplateStatus() {
        return ttPushTemplateStatus;
    }

    public Integer getDataSource() {
        return dataSource;
    }

    public void setSellerProfileId(Long sellerProfileId) {
        this.sellerProfileId = sellerProfileId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setEnglishProductName(String englishProductName) {
        this.englishProductName = englishProductName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setTtPushTemplateStatus(Integer ttPushTemplateStatus) {
        this.ttPushTemplateStatus = ttPushTemplateStatus;
    }

    public void setDataSource(Integer dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Checks the id and the two codes before the three names, returning false at the first
     * difference. Each test is null-aware, so two nulls match, and canEqual on the other object
     * lets a subclass decline equality.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductListPageDTO)) return false;
        final ProductListPageDTO other = (ProductListPageDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$sellerProfileId = this.getSellerProfileId();
        final Object other$sellerProfileId = other.getSellerProfileId();
        if (this$sellerProfileId == null ? other$sellerProfileId != null : !this$sellerProfileId.equals(other$sellerProfileId))
            return false;
        final Object this$ttPushTemplateStatus = this.getTtPushTemplateStatus();
        final Object other$ttPushTemplateStatus = other.getTtPushTemplateStatus();
        if (this$ttPushTemplateStatus == null ? other$ttPushTemplateStatus != null : !this$ttPushTemplateStatus.equals(other$ttPushTemplateStatus))
            return false;
        final Object this$dataSource = this.getDataSource();
        final Object other$dataSource = other.getDataSource();
        if (this$dataSource == null ? other$dataSource != null : !this$dataSource.equals(other$dataSource))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$englishProductName = this.getEnglishProductName();
        final Object other$englishProductName = other.getEnglishProductName();
        if (this$englishProductName == null ? other$englishProductName != null : !this$englishProductName.equals(other$englishProductName))
            return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        return true;
    }

    /**
     * Accepts this type or any subclass; a subclass with extra fields that overrides it to require
     * its own type keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProductListPageDTO;
    }

    /**
     * Applies result = result * 59 + hash in the same order as equals, starting from 1 and using
     * 43 for null. sellerProfileId 7 and status 2 give 66 and then 3896, and a null data source
     * then makes it 229907.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sellerProfileId = this.getSellerProfileId();
        result = result * PRIME + ($sellerProfileId == null ? 43 : $sellerProfileId.hashCode());
        final Object $ttPushTemplateStatus = this.getTtPushTemplateStatus();
        result = result * PRIME + ($ttPushTemplateStatus == null ? 43 : $ttPushTemplateStatus.hashCode());
        final Object $dataSource = this.getDataSource();
        result = result * PRIME + ($dataSource == null ? 43 : $dataSource.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $englishProductName = this.getEnglishProductName();
        result = result * PRIME + ($englishProductName == null ? 43 : $englishProductName.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        return result;
    }

    /**
     * Prints the fields in declaration order, not the order equals uses; nulls show as the text
     * null.
     */
    @Override
    public String toString() {
        return "ProductListPageDTO(sellerProfileId=" + this.getSellerProfileId() + ", productName=" + this.getProductName() + ", englishProductName=" + this.getEnglishProductName() + ", brand=" + this.getBrand() + ", ttPushTemplateStatus=" + this.getTtPushTemplateStatus() + ", dataSource=" + this.getDataSource() + ")";
    }
}
