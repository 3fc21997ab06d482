/*
 * Holds one creator record as a MyBatis-Plus entity, with each field mapped to a column of the
 * mapped table and ttsCreatorId as the primary key. Lombok supplies the no-argument constructor
 * that reflective mapping needs and the all-arguments constructor that the builder calls. It also
 * supplies equals, hashCode and toString, which cover every field. The accessors below are written
 * out by hand, so Lombok leaves them alone. An instance is filled through the setters or through
 * builder() and then handed to a mapper.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TtCreatorData {
    @TableId
    private Long ttsCreatorId;

    private String creatorHandle;

    private String creatorUsername;

    private String creatorMail;

    /**
     * This count is held as String, like the views, GMV, units-sold and engagement fields that
     * follow. Sorting or comparing them therefore needs parsing first, and whoever parses them
     * must handle null and non-numeric text.
     */
    private String creatorFans;

    private String ttsCreatorLabel;

    private String creatorSalesMethods;

    private String creatorContentCategory;

    private String creatorViewsAvg;

    /**
     * The column name is given explicitly because the default camel-case-to-underscore mapping
     * only splits before capital letters, so creatorGmv28d would resolve to creator_gmv28d rather
     * than creator_gmv_28d.
     */
    @TableField(value = "creator_gmv_28d")
    private String creatorGmv28d;

    /**
     * This needs the same explicit name, since the default mapping would give creator_gmv_range28d
     * without the underscore before 28d.
     */
    @TableField(value = "creator_gmv_range_28d")
    private String creatorGmvRange28d;

    /**
     * Date is mutable and the getter returns this same instance, so changing a returned date also
     * changes the entity. The same holds for lastUpdateTime and parseTime.
     */
    private Date recordUploadTime;

    private String creatorFollowerGender;

    private String creatorTopFollowerAge;

    private String creatorUnitsSold;

    private String creatorIsFastGrowing;

    private String creatorUnitsSoldRange;

    private String creatorVideoEngagement;

    private String creatorEcVideoEngagement;

    private String creatorVideoMedViewCnt;

    private String creatorEcVideoMedViewCnt;

    private Date lastUpdateTime;

    private String creatorTop3FollowerAge;

    private String creatorWhatsapp;

    /**
     * Unlike the text metrics above, the per-week counts and the ten-video view figures are typed
     * numbers. As boxed values they may be null, and unboxing a null into int or double throws a
     * NullPointerException.
     */
    private Integer videoNumPerweek;

    private Double ecvideoTenMinVv;

    private Double ecvideoTenAvgVv;

    private Integer estAllUnitsSold;

    private String creatorUid;

    private Double videoTenAvgVv;

    private Double videoTenMinVv;

    private Integer ecvideoNumPerweek;

    private Date parseTime;

    /**
     * Both banCreator and handleStatus are Integer rather than boolean, so a row can hold null as
     * well as any numeric code, and checks against them should handle null before comparing.
     */
    private Integer banCreator;

    private Integer handleStatus;

    public Long getTtsCreatorId() {
        return this.ttsCreatorId;
    }

    public String getCreatorHandle() {
        return this.creatorHandle;
    }

    public String getCreatorUsername() {
        return this.creatorUsername;
    }

    public String getCreatorMail() {
        return this.creatorMail;
    }

    public String getCreatorFans() {
        return this.creatorFans;
    }

    public String getTtsCreatorLabel() {
        return this.ttsCreatorLabel;
    }

    public String getCreatorSalesMethods() {
        return this.creatorSalesMethods;
    }

    public String getCreatorContentCategory() {
        return this.creatorContentCategory;
    }

    public String getCreatorViewsAvg() {
        return this.creatorViewsAvg;
    }

    public String getCreatorGmv28d() {
        return this.creatorGmv28d;
    }

    public String getCreatorGmvRange28d() {
        return this.creatorGmvRange28d;
    }

    public Date getRecordUploadTime() {
        return this.recordUploadTime;
    }

    public String getCreatorFollowerGender() {
        return this.creatorFollowerGender;
    }

    public String getCreatorTopFollowerAge() {
        return this.creatorTopFollowerAge;
    }

    public String getCreatorUnitsSold() {
        return this.creatorUnitsSold;
    }

    public String getCreatorIsFastGrowing() {
        return this.creatorIsFastGrowing;
    }

    public String getCreatorUnitsSoldRange() {
        return this.creatorUnitsSoldRange;
    }

    public String getCreatorVideoEngagement() {
        return this.creatorVideoEngagement;
    }

    public String getCreatorEcVideoEngagement() {
        return this.creatorEcVideoEngagement;
    }

    public String getCreatorVideoMedViewCnt() {
        return this.creatorVideoMedViewCnt;
    }

    public String getCreatorEcVideoMedViewCnt() {
        return this.creatorEcVideoMedViewCnt;
    }

    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getCreatorTop3FollowerAge() {
        return this.creatorTop3FollowerAge;
    }

    public String getCreatorWhatsapp() {
        return this.creatorWhatsapp;
    }

    public Integer getVideoNumPerweek() {
        return this.videoNumPerweek;
    }

    public Double getEcvideoTenMinVv() {
        return this.ecvideoTenMinVv;
    }

    public Double getEcvideoTenAvgVv() {
        return this.ecvideoTenAvgVv;
    }

    public Integer getEstAllUnitsSold() {
        return this.estAllUnitsSold;
    }

    public String getCreatorUid() {
        return this.creatorUid;
    }

    public Double getVideoTenAvgVv() {
        return this.videoTenAvgVv;
    }

    public Double getVideoTenMinVv() {
        return this.videoTenMinVv;
    }

    public Integer getEcvideoNumPerweek() {
        return this.ecvideoNumPerweek;
    }

    public Date getParseTime() {
        return this.parseTime;
    }

    public Integer getBanCreator() {
        return this.banCreator;
    }

    public Integer getHandleStatus() {
        return this.handleStatus;
    }

    /**
     * Each setter stores its argument as given, with no null check, trimming or copy. A Date
     * passed in therefore stays shared with the caller, and a String metric is kept in whatever
     * format it arrived in.
     */
    public void setTtsCreatorId(Long ttsCreatorId) {
        this.ttsCreatorId = ttsCreatorId;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setCreatorUsername(String creatorUsername) {
        this.creatorUsername = creatorUsername;
    }

    public void setCreatorMail(String creatorMail) {
        this.creatorMail = creatorMail;
    }

    public void setCreatorFans(String creatorFans) {
        this.creatorFans = creatorFans;
    }

    public void setTtsCreatorLabel(String ttsCreatorLabel) {
        this.ttsCreatorLabel = ttsCreatorLabel;
    }

    public void setCreatorSalesMethods(String creatorSalesMethods) {
        this.creatorSalesMethods = creatorSalesMethods;
    }

    public void setCreatorContentCategory(String creatorContentCategory) {
        this.creatorContentCategory = creatorContentCategory;
    }

    public void setCreatorViewsAvg(String creatorViewsAvg) {
        this.creatorViewsAvg = creatorViewsAvg;
    }

    public void setCreatorGmv28d(String creatorGmv28d) {
        this.creatorGmv28d = creatorGmv28d;
    }

    public void setCreatorGmvRange28d(String creatorGmvRange28d) {
        this.creatorGmvRange28d = creatorGmvRange28d;
    }

    public void setRecordUploadTime(Date recordUploadTime) {
        this.recordUploadTime = recordUploadTime;
    }

    public void setCreatorFollowerGender(String creatorFollowerGender) {
        this.creatorFollowerGender = creatorFollowerGender;
    }

    public void setCreatorTopFollowerAge(String creatorTopFollowerAge) {
        this.creatorTopFollowerAge = creatorTopFollowerAge;
    }

    public void setCreatorUnitsSold(String creatorUnitsSold) {
        this.creatorUnitsSold = creatorUnitsSold;
    }

    public void setCreatorIsFastGrowing(String creatorIsFastGrowing) {
        this.creatorIsFastGrowing = creatorIsFastGrowing;
    }

    public void setCreatorUnitsSoldRange(String creatorUnitsSoldRange) {
        this.creatorUnitsSoldRange = creatorUnitsSoldRange;
    }

    public void setCreatorVideoEngagement(String creatorVideoEngagement) {
        this.creatorVideoEngagement = creatorVideoEngagement;
    }

    public void setCreatorEcVideoEngagement(String creatorEcVideoEngagement) {
        this.creatorEcVideoEngagement = creatorEcVideoEngagement;
    }

    public void setCreatorVideoMedViewCnt(String creatorVideoMedViewCnt) {
        this.creatorVideoMedViewCnt = creatorVideoMedViewCnt;
    }

    public void setCreatorEcVideoMedViewCnt(String creatorEcVideoMedViewCnt) {
        this.creatorEcVideoMedViewCnt = creatorEcVideoMedViewCnt;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setCreatorTop3FollowerAge(String creatorTop3FollowerAge) {
        this.creatorTop3FollowerAge = creatorTop3FollowerAge;
    }

    public void setCreatorWhatsapp(String creatorWhatsapp) {
        this.creatorWhatsapp = creatorWhatsapp;
    }

    public void setVideoNumPerweek(Integer videoNumPerweek) {
        this.videoNumPerweek = videoNumPerweek;
    }

    public void setEcvideoTenMinVv(Double ecvideoTenMinVv) {
        this.ecvideoTenMinVv = ecvideoTenMinVv;
    }

    public void setEcvideoTenAvgVv(Double ecvideoTenAvgVv) {
        this.ecvideoTenAvgVv = ecvideoTenAvgVv;
    }

    public void setEstAllUnitsSold(Integer estAllUnitsSold) {
        this.estAllUnitsSold = estAllUnitsSold;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setVideoTenAvgVv(Double videoTenAvgVv) {
        this.videoTenAvgVv = videoTenAvgVv;
    }

    public void setVideoTenMinVv(Double videoTenMinVv) {
        this.videoTenMinVv = videoTenMinVv;
    }

    public void setEcvideoNumPerweek(Integer ecvideoNumPerweek) {
        this.ecvideoNumPerweek = ecvideoNumPerweek;
    }

    public void setParseTime(Date parseTime) {
        this.parseTime = parseTime;
    }

    public void setBanCreator(Integer banCreator) {
        this.banCreator = banCreator;
    }

    public void setHandleStatus(Integer handleStatus) {
        this.handleStatus = handleStatus;
    }

    public static TtCreatorDataBuilder builder() {
        return new TtCreatorDataBuilder();
    }
}
