/*
 * Carries one creator shipping and cooperation record as eleven plain strings, filled through
 * setters and read back through getters. Equality, hashing and the text form are all built from
 * the getter values of every field, so two records match only when all eleven strings match
 * exactly, with null matching only null. The Swagger annotations only describe each field for the
 * generated API documentation. Nothing in this class checks length, character set or sign, so any
 * string, including null or empty, is stored as given.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

public class TtsRecordUploadRO {

    /**
     * The handle is documented as required, longer than two characters and at most 30 characters
     * of letters, digits, underscore and period. The value is stored untouched, so case and
     * surrounding spaces take part in equals.
     */
    @ApiModelProperty(value = "达人Handle", notes = "【必填】长度必须大于2个字符, 最长字符不超过30个包含字母(A-Z, a-z)、数字(0-9)、下划线(_)和句点(.)",example = "demo_user.k")
    private String creatorHandle;

    /**
     * Recipient name, documented as required and at most 50 characters.
     */
    @ApiModelProperty(value = "收件人", notes = "【必填】最长字符不超过50字",example = "Jane Sample")
    private String creatorAddressName;

    /**
     * Kept as text rather than a number, so "100.12" and "100.120" are different values for equals
     * and hashCode even though they denote the same amount. Any numeric use needs the string
     * parsed by the reader.
     */
    @ApiModelProperty(value = "合作金额", notes = "不能为负数,可以保留二个小数",example = "100.12")
    private String cooperationMoney;

    /**
     * The whole address as one free-form line, documented as required, without Chinese characters
     * and at most 500 characters. It sits beside the split-out street, state, city and zip fields
     * below and is not derived from them here.
     */
    @ApiModelProperty(value = "完整地址", notes = "【必填】不支持中文 最长字符不超过500个",example = "100 Example Street Springfield apt 1 zip code 00000 Name John Sample 555 0100000")
    private String creatorAddressOriginal;

    /**
     * Street part of the address, documented as required, without Chinese characters and at most
     * 300 characters.
     */
    @ApiModelProperty(value = "详细地址", notes = "【必填】不支持中文 最长字符不超过300个",example = "200 Sample Avenue, Apt 2-B")
    private String creatorAddress;

    /**
     * State name, documented as required letters-only text of at most 10 characters.
     */
    @ApiModelProperty(value = "州", notes = "【必填】只能是纯字母 最长字符不超过10个", example = "New Jersey")
    private String creatorAddressProvince;

    /**
     * City name, with the same documented letters-only, 10-character rule as the state.
     */
    @ApiModelProperty(value = "城市", notes = "【必填】只能是纯字母 最长字符不超过10个", example = "Paterson")
    private String creatorAddressCity;

    /**
     * Held as a string so leading zeros survive: the example "07522" would become 7522 if stored
     * as an integer. It is documented as a positive integer of at most 9 digits.
     */
    @ApiModelProperty(value = "邮编", notes = "正整数,最大位数不能超过9位", example = "07522")
    private String creatorAddressZipcode;

    /**
     * Phone number, kept as a string like the zip code so leading zeros are preserved. It is
     * documented as a positive integer of at most 10 digits.
     */
    @ApiModelProperty(value = "电话", notes = "正整数,最大位数不能超过10位", example = "15550100000")
    private String creatorAddressTel;

    /**
     * SKU text with no documented constraint; the example value is the literal "Default".
     */
    @ApiModelProperty(value = "SKU", example = "Default")
    private String sku;

    /**
     * Free-form remark. Like every field it takes part in equals and hashCode, so two records that
     * differ only in remark are unequal.
     */
    @ApiModelProperty(value = "备注", example = "示例订单信息")
    private String remark;
    /**
     * Getters return the stored references directly. equals, hashCode and toString read every
     * field through these getters rather than through the fields.
     */
    public String getCreatorHandle() {
        return this.creatorHandle;
    }

    public String getCreatorAddressName() {
        return this.creatorAddressName;
    }

    public String getCooperationMoney() {
        return this.cooperationMoney;
    }

    public String getCreatorAddressOriginal() {
        return this.creatorAddressOriginal;
    }

    public String getCreatorAddress() {
        return this.creatorAddress;
    }

    public String getCreatorAddressProvince() {
        return this.creatorAddressProvince;
    }

    public String getCreatorAddressCity() {
        return this.creatorAddressCity;
    }

    public String getCreatorAddressZipcode() {
        return this.creatorAddressZipcode;
    }

    public String getCreatorAddressTel() {
        return this.creatorAddressTel;
    }

    public String getSku() {
        return this.sku;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Setters assign without any check, so the documented length and character rules are not
     * enforced by this class.
     */
    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setCreatorAddressName(String creatorAddressName) {
        this.creatorAddressName = creatorAddressName;
    }

    public void setCooperationMoney(String cooperationMoney) {
        this.cooperationMoney = cooperationMoney;
    }

    public void setCreatorAddressOriginal(String creatorAddressOriginal) {
        this.creatorAddressOriginal = creatorAddressOriginal;
    }

    public void setCreatorAddress(String creatorAddress) {
        this.creatorAddress = creatorAddress;
    }

    public void setCreatorAddressProvince(String creatorAddressProvince) {
        this.creatorAddressProvince = creatorAddressProvince;
    }

    public void setCreatorAddressCity(String creatorAddressCity) {
        this.creatorAddressCity = creatorAddressCity;
    }

    public void setCreatorAddressZipcode(String creatorAddressZipcode) {
        this.creatorAddressZipcode = creatorAddressZipcode;
    }

    public void setCreatorAddressTel(String creatorAddressTel) {
        this.creatorAddressTel = creatorAddressTel;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Compares field by field in declaration order and returns at the first difference. Each pair
     * is equal when both are null or when String.equals holds, so "abc" and "ABC" differ and null
     * never equals "".
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TtsRecordUploadRO)) return false;
        final TtsRecordUploadRO other = (TtsRecordUploadRO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to refuse base instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        final Object this$creatorAddressName = this.getCreatorAddressName();
        final Object other$creatorAddressName = other.getCreatorAddressName();
        if (this$creatorAddressName == null ? other$creatorAddressName != null : !this$creatorAddressName.equals(other$creatorAddressName))
            return false;
        final Object this$cooperationMoney = this.getCooperationMoney();
        final Object other$cooperationMoney = other.getCooperationMoney();
        if (this$cooperationMoney == null ? other$cooperationMoney != null : !this$cooperationMoney.equals(other$cooperationMoney))
            return false;
        final Object this$creatorAddressOriginal = this.getCreatorAddressOriginal();
        final Object other$creatorAddressOriginal = other.getCreatorAddressOriginal();
        if (this$creatorAddressOriginal == null ? other$creatorAddressOriginal != null : !this$creatorAddressOriginal.equals(other$creatorAddressOriginal))
            return false;
        final Object this$creatorAddress = this.getCreatorAddress();
        final Object other$creatorAddress = other.getCreatorAddress();
        if (this$creatorAddress == null ? other$creatorAddress != null : !this$creatorAddress.equals(other$creatorAddress))
            return false;
        final Object this$creatorAddressProvince = this.getCreatorAddressProvince();
        final Object other$creatorAddressProvince = other.getCreatorAddressProvince();
        if (this$creatorAddressProvince == null ? other$creatorAddressProvince != null : !this$creatorAddressProvince.equals(other$creatorAddressProvince))
            return false;
        final Object this$creatorAddressCity = this.getCreatorAddressCity();
        final Object other$creatorAddressCity = other.getCreatorAddressCity();
        if (this$creatorAddressCity == null ? other$creatorAddressCity != null : !this$creatorAddressCity.equals(other$creatorAddressCity))
            return false;
        final Object this$creatorAddressZipcode = this.getCreatorAddressZipcode();
        final Object other$creatorAddressZipcode = other.getCreatorAddressZipcode();
        if (this$creatorAddressZipcode == null ? other$creatorAddressZipcode != null : !this$creatorAddressZipcode.equals(other$creatorAddressZipcode))
            return false;
        final Object this$creatorAddressTel = this.getCreatorAddressTel();
        final Object other$creatorAddressTel = other.getCreatorAddressTel();
        if (this$creatorAddressTel == null ? other$creatorAddressTel != null : !this$creatorAddressTel.equals(other$creatorAddressTel))
            return false;
        final Object this$sku = this.getSku();
        final Object other$sku = other.getSku();
        if (this$sku == null ? other$sku != null : !this$sku.equals(other$sku)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    /**
     * Hook for the symmetric check in equals; any instance of this class or a subclass passes
     * unless the subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TtsRecordUploadRO;
    }

    /**
     * Folds the eleven field hashes in the same order as equals: start at 1, then result = result
     * * 59 + h for each field, with h = 43 for null. With every field null the first step gives 1
     * * 59 + 43 = 102 and the second 102 * 59 + 43 = 6061, and int overflow simply wraps. Equal
     * records always produce the same value because both methods use the same fields.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        final Object $creatorAddressName = this.getCreatorAddressName();
        result = result * PRIME + ($creatorAddressName == null ? 43 : $creatorAddressName.hashCode());
        final Object $cooperationMoney = this.getCooperationMoney();
        result = result * PRIME + ($cooperationMoney == null ? 43 : $cooperationMoney.hashCode());
        final Object $creatorAddressOriginal = this.getCreatorAddressOriginal();
        result = result * PRIME + ($creatorAddressOriginal == null ? 43 : $creatorAddressOriginal.hashCode());
        final Object $creatorAddress = this.getCreatorAddress();
        result = result * PRIME + ($creatorAddress == null ? 43 : $creatorAddress.hashCode());
        final Object $creatorAddressProvince = this.getCreatorAddressProvince();
        result = result * PRIME + ($creatorAddressProvince == null ? 43 : $creatorAddressProvince.hashCode());
        final Object $creatorAddressCity = this.getCreatorAddressCity();
        result = result * PRIME + ($creatorAddressCity == null ? 43 : $creatorAddressCity.hashCode());
        final Object $creatorAddressZipcode = this.getCreatorAddressZipcode();
        result = result * PRIME + ($creatorAddressZipcode == null ? 43 : $creatorAddressZipcode.hashCode());
        final Object $creatorAddressTel = this.getCreatorAddressTel();
        result = result * PRIME + ($creatorAddressTel == null ? 43 : $creatorAddressTel.hashCode());
        final Object $sku = this.getSku();
        result = result * PRIME + ($sku == null ? 43 : $sku.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * Prints every field by name, including address and phone values, with null shown as the word
     * null.
     */
    @Override
    public String toString() {
        return "TtsRecordUploadRO(creatorHandle=" + this.getCreatorHandle() + ", creatorAddressName=" + this.getCreatorAddressName() + ", cooperationMoney=" + this.getCooperationMoney() + ", creatorAddressOriginal=" + this.getCreatorAddressOriginal() + ", creatorAddress=" + this.getCreatorAddress() + ", creatorAddressProvince=" + this.getCreatorAddressProvince() + ", creatorAddressCity=" + this.getCreatorAddressCity() + ", creatorAddressZipcode=" + this.getCreatorAddressZipcode() + ", creatorAddressTel=" + this.getCreatorAddressTel() + ", sku=" + this.getSku() + ", remark=" + this.getRemark() + ")";
    }
}
