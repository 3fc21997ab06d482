/*
 * Request object carrying the filter fields for a paged query of creator accounts, on top of
 * whatever PageDomain contributes. Callers set the fields through the setters and read them back
 * through the getters. equals, hashCode and toString all go through those getters rather than the
 * fields. Every filter is a nullable String or boxed Integer, and the class itself checks none of
 * their values.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModelProperty;

/**
 * Extends PageDomain, but the equals and hashCode below cover only the nine fields declared here,
 * so two requests that differ only in inherited values compare equal.
 */
public class WsCreatorAccountPageRO extends PageDomain {

    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    @ApiModelProperty(value = "达人昵称")
    private String nickname;

    @ApiModelProperty(value = "达人账号")
    private String creatorAccount;

    /**
     * Boxed, so it can stay null. No range check is made, so a value outside the codes listed in
     * the annotation is stored and returned as given; the other Integer filters below behave the
     * same way.
     */
    @ApiModelProperty(value = "肤色：0-不确定，1-深色，2-浅色，3-黄色")
    private Integer skinColor;

    @ApiModelProperty(value = "性别：0-不确定，1-男性，2-女性")
    private Integer gender;

    @ApiModelProperty(value = "语言：0-不确定，1-英语，2-西班牙语，3-阿拉伯语")
    private Integer language;

    @ApiModelProperty(value = "年龄：0-不确定，1-年轻(18-34)，2-中年(35-50)，3-老年(50+)")
    private Integer age;

    @ApiModelProperty(value = "低质量账号：0-否，1-是")
    private Integer lowQualityAccount;

    @ApiModelProperty(value = "画像是否为空：0-否，1-是")
    private Integer portraitExist;

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatorAccount() {
        return creatorAccount;
    }

    public Integer getSkinColor() {
        return skinColor;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getLanguage() {
        return language;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getLowQualityAccount() {
        return lowQualityAccount;
    }

    public Integer getPortraitExist() {
        return portraitExist;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCreatorAccount(String creatorAccount) {
        this.creatorAccount = creatorAccount;
    }

    public void setSkinColor(Integer skinColor) {
        this.skinColor = skinColor;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setLowQualityAccount(Integer lowQualityAccount) {
        this.lowQualityAccount = lowQualityAccount;
    }

    public void setPortraitExist(Integer portraitExist) {
        this.portraitExist = portraitExist;
    }

    @Override
    public boolean equals(Object o) {
        // Fast path for the same instance. The instanceof test then rejects null and unrelated
        // types before the cast below.
        if (o == this) return true;
        if (!(o instanceof WsCreatorAccountPageRO)) return false;
        WsCreatorAccountPageRO other = (WsCreatorAccountPageRO) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality with a plain instance and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // A field pair is equal when both are null or when equals holds, and the first mismatch
        // returns false. The Integer fields are checked before the String ones, which changes only
        // where the scan stops, not the result.
        Object this$skinColor = this.getSkinColor();
        Object other$skinColor = other.getSkinColor();
        if (this$skinColor == null ? other$skinColor != null : !this$skinColor.equals(other$skinColor))
            return false;
        Object this$gender = this.getGender();
        Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        Object this$language = this.getLanguage();
        Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) return false;
        Object this$age = this.getAge();
        Object other$age = other.getAge();
        if (this$age == null ? other$age != null : !this$age.equals(other$age)) return false;
        Object this$lowQualityAccount = this.getLowQualityAccount();
        Object other$lowQualityAccount = other.getLowQualityAccount();
        if (this$lowQualityAccount == null ? other$lowQualityAccount != null : !this$lowQualityAccount.equals(other$lowQualityAccount))
            return false;
        Object this$portraitExist = this.getPortraitExist();
        Object other$portraitExist = other.getPortraitExist();
        if (this$portraitExist == null ? other$portraitExist != null : !this$portraitExist.equals(other$portraitExist))
            return false;
        Object this$creatorHandle = this.getCreatorHandle();
        Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        Object this$nickname = this.getNickname();
        Object other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) return false;
        Object this$creatorAccount = this.getCreatorAccount();
        Object other$creatorAccount = other.getCreatorAccount();
        if (this$creatorAccount == null ? other$creatorAccount != null : !this$creatorAccount.equals(other$creatorAccount))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; overriding it in a subclass is what lets that
     * subclass narrow equality.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WsCreatorAccountPageRO;
    }

    @Override
    public int hashCode() {
        // Folds each field into result as result * 59 + fieldHash, using 43 for a null field. With
        // every field null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 * 59 +
        // 43 = 6061. The int arithmetic wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        // Uses the same fields as equals, so objects that are equal also hash equal.
        Object $skinColor = this.getSkinColor();
        result = result * PRIME + ($skinColor == null ? 43 : $skinColor.hashCode());
        Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        Object $age = this.getAge();
        result = result * PRIME + ($age == null ? 43 : $age.hashCode());
        Object $lowQualityAccount = this.getLowQualityAccount();
        result = result * PRIME + ($lowQualityAccount == null ? 43 : $lowQualityAccount.hashCode());
        Object $portraitExist = this.getPortraitExist();
        result = result * PRIME + ($portraitExist == null ? 43 : $portraitExist.hashCode());
        Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        Object $creatorAccount = this.getCreatorAccount();
        result = result * PRIME + ($creatorAccount == null ? 43 : $creatorAccount.hashCode());
        return result;
    }

    public String toString() {
        // Null fields print as "null" through string concatenation, and all nine declared fields
        // appear in declaration order.
        return "WsCreatorAccountPageRO(creatorHandle=" + this.getCreatorHandle() + ", nickname=" + this.getNickname() + ", creatorAccount=" + this.getCreatorAccount() + ", skinColor=" + this.getSkinColor() + ", gender=" + this.getGender() + ", language=" + this.getLanguage() + ", age=" + this.getAge() + ", lowQualityAccount=" + this.getLowQualityAccount() + ", portraitExist=" + this.getPortraitExist() + ")";
    }
}
