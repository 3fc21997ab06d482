/*
 * Pairs a month number with a rate. It can be built with the full constructor, with the empty
 * constructor plus setters, or with the nested builder. No field is validated, so month may be
 * null or fall outside 1 to 12.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class CountDataV4VO {

    /**
     * A boxed Integer, so an unset month stays null, and equals and hashCode take their null
     * branch for it.
     */
    @ApiModelProperty("月份")
    private Integer month;

    @ApiModelProperty("率")
    private BigDecimal rate;

    public CountDataV4VO(Integer month, BigDecimal rate) {
        this.month = month;
        this.rate = rate;
    }

    public static CountDataV4VOBuilder builder() {
        return new CountDataV4VOBuilder();
    }

    public Integer getMonth() {
        return this.month;
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CountDataV4VO)) return false;
        final CountDataV4VO other = (CountDataV4VO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$rate = this.getRate();
        final Object other$rate = other.getRate();
        // BigDecimal equals counts scale, so 1.0 and 1.00 make two otherwise matching objects
        // unequal.
        if (this$rate == null ? other$rate != null : !this$rate.equals(other$rate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CountDataV4VO;
    }

    @Override
    public int hashCode() {
        // Example: with month 3 and rate null, the first step gives 1*59+3=62 and the second gives
        // 62*59+43=3701.
        final int PRIME = 59;
        int result = 1;
        final Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $rate = this.getRate();
        result = result * PRIME + ($rate == null ? 43 : $rate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CountDataV4VO(month=" + this.getMonth() + ", rate=" + this.getRate() + ")";
    }

    public CountDataV4VO() {
    }

    public static class CountDataV4VOBuilder {
        private Integer month;
        private BigDecimal rate;

        CountDataV4VOBuilder() {
        }

        public CountDataV4VO.CountDataV4VOBuilder month(Integer month) {
            this.month = month;
            return this;
        }

        public CountDataV4VO.CountDataV4VOBuilder rate(BigDecimal rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Reads the builder's current values each time, so repeated calls produce separate
         * objects, and changing the builder later does not affect objects already built.
         */
        public CountDataV4VO build() {
            return new CountDataV4VO(month, rate);
        }

        @Override
        public String toString() {
            return "CountDataV4VO.CountDataV4VOBuilder(month=" + this.month + ", rate=" + this.rate + ")";
        }
    }
}
