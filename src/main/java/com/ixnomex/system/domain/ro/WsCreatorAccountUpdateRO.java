/*
 * Request object for updating one creator account, identified by id, with the profile codes to
 * change. The client sends languages as a list of Integers, and getLanguage turns that list into a
 * JSON array string. equals, hashCode and toString each call that getter, so the string is rebuilt
 * on every call. Only id carries a validation constraint.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

public class WsCreatorAccountUpdateRO {

    @ApiModelProperty(value = "编号")
    @NotNull(message = "编号-不能为空")
    private Long id;

    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    @ApiModelProperty(value = "肤色：0-不确定，1-深色，2-浅色，3-黄色")
    private Integer skinColor;

    @ApiModelProperty(value = "性别：0-不确定，1-男性，2-女性")
    private Integer gender;

    @ApiModelProperty(value = "年龄：0-不确定，1-年轻(18-34)，2-中年(35-50)，3-老年(50+)")
    private Integer age;

    /**
     * Hidden from the Swagger model. The value returned by getLanguage does not come from this
     * field; it is derived from languages below.
     */
    @ApiModelProperty(hidden = true)
    private String language;

    /**
     * Codes are stored as given with no range check, and the list may be null or empty.
     */
    @ApiModelProperty(value = "语言：0-不确定，1-英语，2-西班牙语，3-阿拉伯语")
    private List<Integer> languages;

    @ApiModelProperty(value = "低质量账号：0-否，1-是")
    private Integer lowQualityAccount;

    public String getLanguage() {
        // CollectionUtils.isNotEmpty is false for both a null and an empty list, so both end in
        // the null return below.
        if (CollectionUtils.isNotEmpty(languages)) {
            // fastjson2 writes the list as a JSON array: for example, a list holding 1 and 3
            // becomes the string [1,3]. A fresh string is built on each call.
            return JSON.toJSONString(languages);
        }
        return null;
    }

    public Long getId() {
        return id;
    }

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public Integer getSkinColor() {
        return skinColor;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public List<Integer> getLanguages() {
        return languages;
    }

    public Integer getLowQualityAccount() {
        return lowQualityAccount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setSkinColor(Integer skinColor) {
        this.skinColor = skinColor;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguages(List<Integer> languages) {
        this.languages = languages;
    }

    public void setLowQualityAccount(Integer lowQualityAccount) {
        this.lowQualityAccount = lowQualityAccount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WsCreatorAccountUpdateRO)) return false;
        WsCreatorAccountUpdateRO other = (WsCreatorAccountUpdateRO) o;
        // Lets a subclass that overrides canEqual refuse equality with this class, keeping the
        // relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$skinColor = this.getSkinColor();
        Object other$skinColor = other.getSkinColor();
        if (this$skinColor == null ? other$skinColor != null : !this$skinColor.equals(other$skinColor))
            return false;
        Object this$gender = this.getGender();
        Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        Object this$age = this.getAge();
        Object other$age = other.getAge();
        if (this$age == null ? other$age != null : !this$age.equals(other$age)) return false;
        Object this$lowQualityAccount = this.getLowQualityAccount();
        Object other$lowQualityAccount = other.getLowQualityAccount();
        if (this$lowQualityAccount == null ? other$lowQualityAccount != null : !this$lowQualityAccount.equals(other$lowQualityAccount))
            return false;
        Object this$creatorHandle = this.getCreatorHandle();
        Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        // Because getLanguage is computed from languages, this check agrees with the languages
        // check below. It serializes both lists to JSON before comparing.
        Object this$language = this.getLanguage();
        Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) return false;
        Object this$languages = this.getLanguages();
        Object other$languages = other.getLanguages();
        // List equality compares elements in order, so [1, 2] and [2, 1] count as different
        // updates.
        if (this$languages == null ? other$languages != null : !this$languages.equals(other$languages)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WsCreatorAccountUpdateRO;
    }

    @Override
    public int hashCode() {
        // Each step computes result * 59 plus the field hash, with 43 standing in for null. With
        // id = 1L and everything else null, the first step gives 1 * 59 + Long.hashCode(1) = 60
        // and the next gives 60 * 59 + 43 = 3583.
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $skinColor = this.getSkinColor();
        result = result * PRIME + ($skinColor == null ? 43 : $skinColor.hashCode());
        Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        Object $age = this.getAge();
        result = result * PRIME + ($age == null ? 43 : $age.hashCode());
        Object $lowQualityAccount = this.getLowQualityAccount();
        result = result * PRIME + ($lowQualityAccount == null ? 43 : $lowQualityAccount.hashCode());
        Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        // Re-serializes languages on each hash, so the hash of a stored instance changes if its
        // list is mutated.
        Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        Object $languages = this.getLanguages();
        result = result * PRIME + ($languages == null ? 43 : $languages.hashCode());
        return result;
    }

    public String toString() {
        // Shows the derived language string alongside the raw languages list, through the getter
        // rather than the hidden field.
        return "WsCreatorAccountUpdateRO(id=" + this.getId() + ", creatorHandle=" + this.getCreatorHandle() + ", skinColor=" + this.getSkinColor() + ", gender=" + this.getGender() + ", age=" + this.getAge() + ", language=" + this.getLanguage() + ", languages=" + this.getLanguages() + ", lowQualityAccount=" + this.getLowQualityAccount() + ")";
    }
}
