/*
 * Holds a rate for a date range. It can be built with the all-arguments constructor, with the
 * empty constructor plus setters, or with the nested builder, which collects values and passes
 * them to that same constructor on build. Both dates are written as month/day text for JSON, and
 * equals and hashCode compare all three fields.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class CountDataV3VO {

    /**
     * The "MM/dd" pattern omits year and time, so ranges from different years print alike, while
     * equals still tells them apart by exact millisecond value.
     */
    @JsonFormat(pattern = "MM/dd")
    @ApiModelProperty("开始日期")
    private Date startDate;

    @JsonFormat(pattern = "MM/dd")
    @ApiModelProperty("结束日期")
    private Date endDate;

    /**
     * BigDecimal equality counts scale, so rates of 0.5 and 0.50 make two objects unequal and
     * usually hash differently.
     */
    @ApiModelProperty("率")
    private BigDecimal rate;

    /**
     * Stores the arguments as given, with no check that startDate precedes endDate or that any
     * value is non-null.
     */
    public CountDataV3VO(Date startDate, Date endDate, BigDecimal rate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.rate = rate;
    }

    /**
     * Each call returns a fresh builder, so values set on one never reach another. Builder fields
     * that are never set pass null to the constructor.
     */
    public static CountDataV3VOBuilder builder() {
        return new CountDataV3VOBuilder();
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    /**
     * On the setter, the pattern also governs how Jackson parses incoming text, so input carries
     * only month and day.
     */
    @JsonFormat(pattern = "MM/dd")
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @JsonFormat(pattern = "MM/dd")
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CountDataV3VO)) return false;
        final CountDataV3VO other = (CountDataV3VO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$rate = this.getRate();
        final Object other$rate = other.getRate();
        if (this$rate == null ? other$rate != null : !this$rate.equals(other$rate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CountDataV3VO;
    }

    @Override
    public int hashCode() {
        // Example: with all three fields null, ((1*59+43)*59+43)*59+43 = 6061*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $rate = this.getRate();
        result = result * PRIME + ($rate == null ? 43 : $rate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CountDataV3VO(startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", rate=" + this.getRate() + ")";
    }

    public CountDataV3VO() {
    }

    /**
     * The builder keeps its own copies of the field references. Each build call makes a new object
     * from the current values, and the builder can still be changed and reused afterwards.
     */
    public static class CountDataV3VOBuilder {
        private Date startDate;
        private Date endDate;
        private BigDecimal rate;

        /**
         * The package-private constructor leaves builder() as the only route to a builder from
         * outside this package.
         */
        CountDataV3VOBuilder() {
        }

        @JsonFormat(pattern = "MM/dd")
        public CountDataV3VO.CountDataV3VOBuilder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        @JsonFormat(pattern = "MM/dd")
        public CountDataV3VO.CountDataV3VOBuilder endDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public CountDataV3VO.CountDataV3VOBuilder rate(BigDecimal rate) {
            this.rate = rate;
            return this;
        }

        public CountDataV3VO build() {
            return new CountDataV3VO(startDate, endDate, rate);
        }

        @Override
        public String toString() {
            return "CountDataV3VO.CountDataV3VOBuilder(startDate=" + this.startDate + ", endDate=" + this.endDate + ", rate=" + this.rate + ")";
        }
    }
}
