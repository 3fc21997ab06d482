/*
 * Carries one pushed product and the time it was pushed. equals and hashCode are value-based over
 * both fields, and the date is written to and read from JSON as text in the "yyyy-MM-dd HH:mm:ss"
 * pattern.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 联系记录实体类
 */
@ApiModel(value = "ContactRecordVO", description = "建联记录响应体")
public class ContactRecordVO {

    @ApiModelProperty("推送产品")
    private String pushProduct;

    /**
     * The pattern drops milliseconds. Two dates that print identically can still be unequal,
     * because equals compares the full millisecond value.
     */
    @ApiModelProperty(value = "推送时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date pushDate;

    public String getPushProduct() {
        return this.pushProduct;
    }

    public Date getPushDate() {
        return this.pushDate;
    }

    public void setPushProduct(String pushProduct) {
        this.pushProduct = pushProduct;
    }

    /**
     * Annotating the setter too makes Jackson parse incoming text with the same pattern, so input
     * in another form fails to parse.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public void setPushDate(Date pushDate) {
        this.pushDate = pushDate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ContactRecordVO)) return false;
        final ContactRecordVO other = (ContactRecordVO) o;
        // Asking the other object's canEqual lets a subclass decline equality with this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$pushProduct = this.getPushProduct();
        final Object other$pushProduct = other.getPushProduct();
        if (this$pushProduct == null ? other$pushProduct != null : !this$pushProduct.equals(other$pushProduct))
            return false;
        final Object this$pushDate = this.getPushDate();
        final Object other$pushDate = other.getPushDate();
        if (this$pushDate == null ? other$pushDate != null : !this$pushDate.equals(other$pushDate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ContactRecordVO;
    }

    @Override
    public int hashCode() {
        // Uses the same 59/43 folding as the other view objects. With both fields null the result
        // is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $pushProduct = this.getPushProduct();
        result = result * PRIME + ($pushProduct == null ? 43 : $pushProduct.hashCode());
        final Object $pushDate = this.getPushDate();
        result = result * PRIME + ($pushDate == null ? 43 : $pushDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ContactRecordVO(pushProduct=" + this.getPushProduct() + ", pushDate=" + this.getPushDate() + ")";
    }
}
