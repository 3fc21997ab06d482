/*
 * Holds several separately computed statistics sections in one response object: a status total, a
 * per-day invitation list, two funnel views, sample and publish data, and performance chart and
 * detail data. Nothing is set at construction. Callers fill each section through its setter, and
 * any section left unset stays null. equals, hashCode and toString each visit all eight fields in
 * declaration order and delegate to the nested types, so their results depend on how those types
 * define the same methods.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.TtsRecordStatusStatistics;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 合并后统计
 * </p>
 */
public class CombinedStatisticsVO {

    /**
     * Compared and hashed through its own type's equals and hashCode; if that type does not
     * override them, two objects holding distinct but identical totals compare unequal.
     */
    @ApiModelProperty("总量看板")
    private TtsRecordStatusStatistics total;

    /**
     * The setter stores the list reference and the getter returns it with no copy, so later
     * changes a caller makes to the list show up here and change this object's hash code.
     */
    @ApiModelProperty("邀约数据")
    private List<CountDataV1VO> dailyInvitationStatistics;

    @ApiModelProperty("核心漏斗")
    private FunnelStatisticsVO funnelData;

    /**
     * Filled independently of funnelData; nothing in this class derives one funnel view from the
     * other.
     */
    @ApiModelProperty("核心漏斗(推广达人筛选来源类型)")
    private FunnelStatisticsBySourceVO funnelDataBySource;

    @ApiModelProperty("寄样数据")
    private SampleStatisticsVO sampleStatistics;

    @ApiModelProperty("发布数据")
    private PublishStatisticsVO publishStatistics;

    @ApiModelProperty("绩效统计柱状图数据")
    private PerformanceBarChartVO performanceBarChartData;

    @ApiModelProperty("绩效统计详情列表")
    private PerformanceDetailsListVO performanceDetailsList;

    public TtsRecordStatusStatistics getTotal() {
        return this.total;
    }

    public List<CountDataV1VO> getDailyInvitationStatistics() {
        return this.dailyInvitationStatistics;
    }

    public FunnelStatisticsVO getFunnelData() {
        return this.funnelData;
    }

    public FunnelStatisticsBySourceVO getFunnelDataBySource() {
        return this.funnelDataBySource;
    }

    public SampleStatisticsVO getSampleStatistics() {
        return this.sampleStatistics;
    }

    public PublishStatisticsVO getPublishStatistics() {
        return this.publishStatistics;
    }

    public PerformanceBarChartVO getPerformanceBarChartData() {
        return this.performanceBarChartData;
    }

    public PerformanceDetailsListVO getPerformanceDetailsList() {
        return this.performanceDetailsList;
    }

    public void setTotal(TtsRecordStatusStatistics total) {
        this.total = total;
    }

    public void setDailyInvitationStatistics(List<CountDataV1VO> dailyInvitationStatistics) {
        this.dailyInvitationStatistics = dailyInvitationStatistics;
    }

    public void setFunnelData(FunnelStatisticsVO funnelData) {
        this.funnelData = funnelData;
    }

    public void setFunnelDataBySource(FunnelStatisticsBySourceVO funnelDataBySource) {
        this.funnelDataBySource = funnelDataBySource;
    }

    public void setSampleStatistics(SampleStatisticsVO sampleStatistics) {
        this.sampleStatistics = sampleStatistics;
    }

    public void setPublishStatistics(PublishStatisticsVO publishStatistics) {
        this.publishStatistics = publishStatistics;
    }

    public void setPerformanceBarChartData(PerformanceBarChartVO performanceBarChartData) {
        this.performanceBarChartData = performanceBarChartData;
    }

    public void setPerformanceDetailsList(PerformanceDetailsListVO performanceDetailsList) {
        this.performanceDetailsList = performanceDetailsList;
    }

    /**
     * Returns true only when every field pair is either both null or equal by the field's own
     * equals. A null field never matches a non-null one, so a null invitation list and an empty
     * list differ. Checks stop at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CombinedStatisticsVO)) return false;
        final CombinedStatisticsVO other = (CombinedStatisticsVO) o;
        // Calling canEqual on the other object rather than on this one lets a subclass that
        // overrides canEqual refuse to equal a plain instance, which keeps equality symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$total = this.getTotal();
        final Object other$total = other.getTotal();
        if (this$total == null ? other$total != null : !this$total.equals(other$total)) return false;
        final Object this$dailyInvitationStatistics = this.getDailyInvitationStatistics();
        final Object other$dailyInvitationStatistics = other.getDailyInvitationStatistics();
        // List equality compares elements position by position, so the same days in a different
        // order make two objects unequal.
        if (this$dailyInvitationStatistics == null ? other$dailyInvitationStatistics != null : !this$dailyInvitationStatistics.equals(other$dailyInvitationStatistics))
            return false;
        final Object this$funnelData = this.getFunnelData();
        final Object other$funnelData = other.getFunnelData();
        if (this$funnelData == null ? other$funnelData != null : !this$funnelData.equals(other$funnelData))
            return false;
        final Object this$funnelDataBySource = this.getFunnelDataBySource();
        final Object other$funnelDataBySource = other.getFunnelDataBySource();
        if (this$funnelDataBySource == null ? other$funnelDataBySource != null : !this$funnelDataBySource.equals(other$funnelDataBySource))
            return false;
        final Object this$sampleStatistics = this.getSampleStatistics();
        final Object other$sampleStatistics = other.getSampleStatistics();
        if (this$sampleStatistics == null ? other$sampleStatistics != null : !this$sampleStatistics.equals(other$sampleStatistics))
            return false;
        final Object this$publishStatistics = this.getPublishStatistics();
        final Object other$publishStatistics = other.getPublishStatistics();
        if (this$publishStatistics == null ? other$publishStatistics != null : !this$publishStatistics.equals(other$publishStatistics))
            return false;
        final Object this$performanceBarChartData = this.getPerformanceBarChartData();
        final Object other$performanceBarChartData = other.getPerformanceBarChartData();
        if (this$performanceBarChartData == null ? other$performanceBarChartData != null : !this$performanceBarChartData.equals(other$performanceBarChartData))
            return false;
        final Object this$performanceDetailsList = this.getPerformanceDetailsList();
        final Object other$performanceDetailsList = other.getPerformanceDetailsList();
        if (this$performanceDetailsList == null ? other$performanceDetailsList != null : !this$performanceDetailsList.equals(other$performanceDetailsList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CombinedStatisticsVO;
    }

    /**
     * The hash is built from every mutable field, so any setter call changes it. An instance must
     * not be modified while it is a HashMap key or HashSet element, or lookups will miss it.
     */
    @Override
    public int hashCode() {
        // Each field's hash is folded in as result*59 + h, with 43 standing for null, and int
        // overflow wraps silently. Example: with only the list set, and set to an empty list (hash
        // 1), the first step gives 1*59+43=102 and the second gives 102*59+1=6019. Each of the six
        // remaining null fields then applies x*59+43.
        final int PRIME = 59;
        int result = 1;
        final Object $total = this.getTotal();
        result = result * PRIME + ($total == null ? 43 : $total.hashCode());
        final Object $dailyInvitationStatistics = this.getDailyInvitationStatistics();
        result = result * PRIME + ($dailyInvitationStatistics == null ? 43 : $dailyInvitationStatistics.hashCode());
        final Object $funnelData = this.getFunnelData();
        result = result * PRIME + ($funnelData == null ? 43 : $funnelData.hashCode());
        final Object $funnelDataBySource = this.getFunnelDataBySource();
        result = result * PRIME + ($funnelDataBySource == null ? 43 : $funnelDataBySource.hashCode());
        final Object $sampleStatistics = this.getSampleStatistics();
        result = result * PRIME + ($sampleStatistics == null ? 43 : $sampleStatistics.hashCode());
        final Object $publishStatistics = this.getPublishStatistics();
        result = result * PRIME + ($publishStatistics == null ? 43 : $publishStatistics.hashCode());
        final Object $performanceBarChartData = this.getPerformanceBarChartData();
        result = result * PRIME + ($performanceBarChartData == null ? 43 : $performanceBarChartData.hashCode());
        final Object $performanceDetailsList = this.getPerformanceDetailsList();
        result = result * PRIME + ($performanceDetailsList == null ? 43 : $performanceDetailsList.hashCode());
        return result;
    }

    /**
     * Nested values print through their own toString and null fields print as "null". The whole
     * invitation list is written out, so the text grows with the list's size.
     */
    @Override
    public String toString() {
        return "CombinedStatisticsVO(total=" + this.getTotal() + ", dailyInvitationStatistics=" + this.getDailyInvitationStatistics() + ", funnelData=" + this.getFunnelData() + ", funnelDataBySource=" + this.getFunnelDataBySource() + ", sampleStatistics=" + this.getSampleStatistics() + ", publishStatistics=" + this.getPublishStatistics() + ", performanceBarChartData=" + this.getPerformanceBarChartData() + ", performanceDetailsList=" + this.getPerformanceDetailsList() + ")";
    }
}
