/*
 * Carries one team name, in the brand field, as a request body. Bean validation rejects it when
 * blank or longer than 50 characters, and equality, hashing and the text form all come from that
 * single field.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * 团队更新-请求体
 *
 */
@ApiModel(value = "SellersProfileTeamCreateRO", description = "团体更新-请求体")
public class SellersProfileTeamCreateRO {

    /**
     * NotBlank rejects null, empty and whitespace-only names, and Size caps the length at 50
     * characters, so a 51-character name fails with the second message.
     */
    @ApiModelProperty(value = "团队名称")
    @NotBlank(message = "团队名称-不能为空")
    @Size(max = 50, message = "团队名称-不能超过50个字符")
    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SellersProfileTeamCreateRO)) return false;
        final SellersProfileTeamCreateRO other = (SellersProfileTeamCreateRO) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass narrows canEqual
        // to refuse this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SellersProfileTeamCreateRO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $brand = this.getBrand();
        // With brand null the result is 1 * 59 + 43 = 102; otherwise the string's own hash takes
        // the place of 43.
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SellersProfileTeamCreateRO(brand=" + this.getBrand() + ")";
    }
}
