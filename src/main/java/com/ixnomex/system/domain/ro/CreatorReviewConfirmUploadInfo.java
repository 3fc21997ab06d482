/*
 * Carries one row of a creator-review confirmation upload: the cooperation record it belongs to,
 * the reviewer's result and rejection details, and hidden fields filled on the server side.
 * check() applies cross-field rules that the bean-validation annotations can't express, writes a
 * message into errorReason when a rule fails, then calls cleanData() to drop the rejection inputs
 * from a passed review. Several getters are derived instead of plain: getAmount returns
 * bargainAmount, getNotes returns remark, and getSellerReviewReason builds text from the rejection
 * fields and a payment-channel config value. equals, hashCode and toString all go through these
 * getters, so they see the derived values and not the stored amount, notes or sellerReviewReason
 * fields.
 */
package com.ixnomex.system.domain.ro;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.ConfigUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;

/**
 * 审核信息
 */
public class CreatorReviewConfirmUploadInfo {

    /**
     * 合作记录编号
     */
    @ApiModelProperty(value = "合作记录编号")
    @NotNull(message = "合作记录编号-不能为空")
    private Long recordId;

    /**
     * 带货达人
     */
    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    /**
     * 寄样产品
     */
    @ApiModelProperty(value = "寄样产品")
    private String productName;

    /**
     * 推广计划
     */
    @ApiModelProperty(value = "推广计划")
    private String promotionPlanName;

    /**
     * 达人粉丝
     */
    @ApiModelProperty(value = "达人粉丝")
    private Integer creatorFans;


    /**
     * 达人近期平均播放
     */
    @ApiModelProperty(value = "达人近期平均播放")
    private Integer videoTenAvgVv;

    /**
     * 付款金额
     */
    @ApiModelProperty(value = "付款金额")
    private BigDecimal cooperationMoney;

    /**
     * 审核记录ID
     */
    @ApiModelProperty(value = "审核记录ID")
    private Long reviewLogId;

    /**
     * 附件数量
     */
    @ApiModelProperty(value = "附件数量")
    private Long attachmentSize;

    /**
     * 附件
     */
    @ApiModelProperty(
            hidden = true
    )
    private String attachment = "[]";

    /**
     * 提报时间
     */
    @ApiModelProperty(value = "提报时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date sellerReviewTime;

    /**
     * 审核结果
     * 0 待审核
     * 1 通过
     * 2 不通过
     */
    @ApiModelProperty(value = "审核结果：0-待审核，1-通过，2-不通过")
    @NotNull(message = "审核结果-不能为空")
    private Integer reviewResult;

    /**
     * 不通过类型
     * 0-达人原因
     * 1-金额原因
     */
    @ApiModelProperty(value = "不通过类型：0-达人原因，1-金额原因")
    private Integer rejectionType;

    /**
     * 不通过原因
     */
    @ApiModelProperty(value = "不通过原因")
    private String rejectionReason;

    /**
     * 其他原因
     */
    @ApiModelProperty(value = "其他原因")
    private String rejectionOtherReason;

    /**
     * 议价金额
     */
    @ApiModelProperty(value = "议价金额")
    @Digits(integer = 13,fraction = 2,message = "议价金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal bargainAmount;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 状态
     */
    @ApiModelProperty(
            hidden = true
    )
    private Integer status;

    /**
     * 金额
     */
    @ApiModelProperty(
            hidden = true
    )
    private BigDecimal amount;

    /**
     * Written only through setSellerReviewReason; getSellerReviewReason never reads it and builds
     * its text from rejectionType, rejectionReason, rejectionOtherReason, bargainAmount and remark
     * instead.
     */
    @ApiModelProperty(
            hidden = true
    )
    private String sellerReviewReason;

    /**
     * Written only through setNotes; getNotes returns remark instead, so callers of getNotes,
     * equals, hashCode and toString never see this value.
     */
    @ApiModelProperty(
            hidden = true
    )
    private String notes;

    /**
     * 非内部审核
     */
    @ApiModelProperty(
            hidden = true
    )
    private Integer isInternalReview = 0;

    /**
     * Hidden from the API docs and preset to 2, so an instance whose setter is never called still
     * carries a value into equals and hashCode.
     */
    @ApiModelProperty(
            hidden = true
    )
    private Integer userType = 2;

    /**
     * Preset to 1 in the same way as userType and changed only through setReviewReviewType's
     * setter below; nothing in this class branches on it.
     */
    @ApiModelProperty(
            hidden = true
    )
    private Integer reviewType = 1;

    /**
     * Stays null until check() finds a broken rule. check() only ever assigns it and never resets
     * it, so a message set earlier, for example through setErrorReason, survives a later call in
     * which every rule passes.
     */
    @ApiModelProperty(value = "错误原因")
    private String errorReason;

    public void check() {

        // 审核结果不通过时，不通过类型-不能为空
        if (Objects.equals(this.reviewResult,2) && Objects.isNull(this.rejectionType)) {
            this.errorReason = "审核结果为不通过时，不通过类型-不能为空";
        }

        // 审核结果不通过时，不通过类型-不能为空
        if (Objects.equals(this.reviewResult,2) && Objects.isNull(this.rejectionType)) {
            this.errorReason = "审核结果为不通过时，不通过类型-不能为空";
        }

        // 审核结果为不通过时，且不通过类型为达人原因时，不通过原因-不能为空;
        if (Objects.equals(this.rejectionType,0)
                && Objects.equals(this.reviewResult,2)
                && StringUtils.isBlank(this.rejectionReason)) {
            // StringUtils.isBlank treats null, an empty string and whitespace-only text alike, so
            // a reason made of spaces still sets this message.
            this.errorReason = "审核结果为不通过时，且不通过类型为达人原因时，不通过原因-不能为空";
        }

        // 不通过类型为金额原因时，议价金额-不能为空
        if (Objects.equals(this.rejectionType,1) && Objects.isNull(this.bargainAmount)) {
            // This rule does not look at reviewResult, so it applies whenever rejectionType is 1.
            // getSellerReviewReason builds its text from bargainAmount in that case.
            this.errorReason = "不通过类型为金额原因时，议价金额-不能为空";
        }

        // 不通过原因为其他时，且不通过类型为达人原因时，其他原因-不能为空
        if (Objects.equals(this.rejectionType,0)
                &&  Objects.equals(this.rejectionReason,"其他")
                && StringUtils.isBlank(this.rejectionOtherReason)) {
            // Matches only the exact literal "其他"; getSellerReviewReason tests the same literal to
            // decide when to prefix rejectionOtherReason, so both places must change together.
            this.errorReason = "不通过原因为其他时，且不通过类型为达人原因时，其他原因-不能为空";
        }
        // Runs after all rules, so the rules see the submitted rejection fields; a passed review
        // is validated first and only then has those fields nulled.
        this.cleanData();
    }

    public void cleanData() {
        // Clears the four rejection inputs only for a passed review; results 0, 2 or null keep
        // them. Since getAmount returns bargainAmount and getSellerReviewReason reads these
        // fields, both return null once this has run on a passed review.
        if (Objects.equals(this.reviewResult,1)) {
            this.rejectionType = null;
            this.rejectionReason = null;
            this.rejectionOtherReason = null;
            this.bargainAmount = null;
        }
    }

    /**
     * Exposes bargainAmount as the amount; the amount field written by setAmount is not read here.
     */
    public BigDecimal getAmount() {
        return bargainAmount;
    }

    /**
     * Exposes remark as the notes value; the notes field written by setNotes is not read here.
     */
    public String getNotes() {
        return remark;
    }

    /**
     * Builds the reason text from the rejection fields. When rejectionType is null, is neither
     * 0 nor 1, or is 1 without a bargainAmount, it falls through and returns rejectionReason unchanged.
     */
    public String getSellerReviewReason() {
        if (Objects.nonNull(rejectionType)) {
            if (Objects.equals(rejectionType,0)) {
                // This is the same "其他" literal that check() tests. check() demands a non-blank
                // rejectionOtherReason in this case, but if the field is null anyway, string
                // concatenation produces the text "其他-null".
                if (StringUtils.equals(rejectionReason,"其他")) {
                    return "其他-" + rejectionOtherReason;
                }
                else {
                    return rejectionReason;
                }
            }
            else if (Objects.equals(rejectionType,1) && Objects.nonNull(bargainAmount)) {
                // The config value is read as a percentage and divided by 100, so "3" gives a rate
                // of 0.03. Dividing by 100 always terminates, so the divide without a scale can't
                // fail, but a null or non-numeric config value makes the BigDecimal constructor
                // throw. The value is read on every call, including calls from equals, hashCode
                // and toString.
                BigDecimal fee = new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100));
                // CEILING rounds the fee up to whole cents. For example, 33.33 × 0.03 = 0.9999
                // becomes 1.00.
                BigDecimal margin = bargainAmount.multiply(fee)
                        .setScale(2, RoundingMode.CEILING);
                // The total is bargainAmount × (1 + rate), also rounded up to cents; with
                // bargainAmount 100.00 and rate 0.03 the total is 103.00 and the fee is 3.00. When
                // bargainAmount has at most two decimals, as @Digits limits it, this total always
                // equals bargainAmount plus the rounded fee.
                BigDecimal totalMoney = bargainAmount.multiply(fee.add(new BigDecimal(1))).setScale(2, RoundingMode.CEILING);
                // With the numbers above and a blank remark the text is
                // 其他-议价金额：103.00$,包含手续费：3.00$; otherwise "-" and the remark are appended to that
                // same text.
                if (StringUtils.isBlank(remark)) {
                    return "其他-议价金额：" + totalMoney + "$,包含手续费：" + margin + "$";
                }
                return "其他-议价金额：" + totalMoney + "$,包含手续费：" + margin + "$-" + remark;
            }
        }
        // Reached for a null rejectionType, any type other than 0 or 1, or type 1 without a
        // bargainAmount; after cleanData on a passed review this returns null.
        return rejectionReason;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public String getCreatorHandle() {
        return this.creatorHandle;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getPromotionPlanName() {
        return this.promotionPlanName;
    }

    public Integer getCreatorFans() {
        return this.creatorFans;
    }

    public Integer getVideoTenAvgVv() {
        return this.videoTenAvgVv;
    }

    public BigDecimal getCooperationMoney() {
        return this.cooperationMoney;
    }

    public Long getReviewLogId() {
        return this.reviewLogId;
    }

    public Long getAttachmentSize() {
        return this.attachmentSize;
    }

    /**
     * Starts as "[]" from the field initializer, so it is non-null unless setAttachment is given
     * null.
     */
    public String getAttachment() {
        return this.attachment;
    }

    public Date getSellerReviewTime() {
        return this.sellerReviewTime;
    }

    /**
     * check() tests this for 2 and cleanData() tests it for 1; the rules for rejectionType 1 and
     * for the reason "其他" apply whatever this value is.
     */
    public Integer getReviewResult() {
        return this.reviewResult;
    }

    public Integer getRejectionType() {
        return this.rejectionType;
    }

    public String getRejectionReason() {
        return this.rejectionReason;
    }

    public String getRejectionOtherReason() {
        return this.rejectionOtherReason;
    }

    public BigDecimal getBargainAmount() {
        return this.bargainAmount;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getIsInternalReview() {
        return this.isInternalReview;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public Integer getReviewType() {
        return this.reviewType;
    }

    /**
     * Read after check(); null means no rule has failed on this instance and nothing else has set
     * a message.
     */
    public String getErrorReason() {
        return this.errorReason;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotionPlanName(String promotionPlanName) {
        this.promotionPlanName = promotionPlanName;
    }

    public void setCreatorFans(Integer creatorFans) {
        this.creatorFans = creatorFans;
    }

    public void setVideoTenAvgVv(Integer videoTenAvgVv) {
        this.videoTenAvgVv = videoTenAvgVv;
    }

    public void setCooperationMoney(BigDecimal cooperationMoney) {
        this.cooperationMoney = cooperationMoney;
    }

    public void setReviewLogId(Long reviewLogId) {
        this.reviewLogId = reviewLogId;
    }

    public void setAttachmentSize(Long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * The setter repeats the field's yyyy-MM-dd pattern, so Jackson reads and writes this value as
     * a date-only string in both directions.
     */
    @JsonFormat(
            pattern = "yyyy-MM-dd"
    )
    public void setSellerReviewTime(Date sellerReviewTime) {
        this.sellerReviewTime = sellerReviewTime;
    }

    /**
     * Set this before calling check() or cleanData(), since both read it to choose which rules and
     * clearing apply.
     */
    public void setReviewResult(Integer reviewResult) {
        this.reviewResult = reviewResult;
    }

    public void setRejectionType(Integer rejectionType) {
        this.rejectionType = rejectionType;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setRejectionOtherReason(String rejectionOtherReason) {
        this.rejectionOtherReason = rejectionOtherReason;
    }

    public void setBargainAmount(BigDecimal bargainAmount) {
        this.bargainAmount = bargainAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The stored value stays out of equals, hashCode and toString, which all read getAmount and so
     * see bargainAmount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * The stored value is ignored by getSellerReviewReason, so setting it changes nothing that
     * equals, hashCode or toString compare or print.
     */
    public void setSellerReviewReason(String sellerReviewReason) {
        this.sellerReviewReason = sellerReviewReason;
    }

    /**
     * getNotes returns remark, so the value written here does not reach any getter in this class.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setIsInternalReview(Integer isInternalReview) {
        this.isInternalReview = isInternalReview;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setReviewType(Integer reviewType) {
        this.reviewType = reviewType;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    /**
     * Compares every field through its getter. This means the derived getters run here too:
     * getSellerReviewReason reads the config value when rejectionType is 1 and bargainAmount is
     * set.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreatorReviewConfirmUploadInfo)) return false;
        final CreatorReviewConfirmUploadInfo other = (CreatorReviewConfirmUploadInfo) o;
        // Asking the other object as well lets a subclass that overrides canEqual refuse equality
        // with a plain instance, which keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$creatorFans = this.getCreatorFans();
        final Object other$creatorFans = other.getCreatorFans();
        if (this$creatorFans == null ? other$creatorFans != null : !this$creatorFans.equals(other$creatorFans))
            return false;
        final Object this$videoTenAvgVv = this.getVideoTenAvgVv();
        final Object other$videoTenAvgVv = other.getVideoTenAvgVv();
        if (this$videoTenAvgVv == null ? other$videoTenAvgVv != null : !this$videoTenAvgVv.equals(other$videoTenAvgVv))
            return false;
        final Object this$reviewLogId = this.getReviewLogId();
        final Object other$reviewLogId = other.getReviewLogId();
        if (this$reviewLogId == null ? other$reviewLogId != null : !this$reviewLogId.equals(other$reviewLogId))
            return false;
        final Object this$attachmentSize = this.getAttachmentSize();
        final Object other$attachmentSize = other.getAttachmentSize();
        if (this$attachmentSize == null ? other$attachmentSize != null : !this$attachmentSize.equals(other$attachmentSize))
            return false;
        final Object this$reviewResult = this.getReviewResult();
        final Object other$reviewResult = other.getReviewResult();
        if (this$reviewResult == null ? other$reviewResult != null : !this$reviewResult.equals(other$reviewResult))
            return false;
        final Object this$rejectionType = this.getRejectionType();
        final Object other$rejectionType = other.getRejectionType();
        if (this$rejectionType == null ? other$rejectionType != null : !this$rejectionType.equals(other$rejectionType))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$isInternalReview = this.getIsInternalReview();
        final Object other$isInternalReview = other.getIsInternalReview();
        if (this$isInternalReview == null ? other$isInternalReview != null : !this$isInternalReview.equals(other$isInternalReview))
            return false;
        final Object this$userType = this.getUserType();
        final Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        final Object this$reviewType = this.getReviewType();
        final Object other$reviewType = other.getReviewType();
        if (this$reviewType == null ? other$reviewType != null : !this$reviewType.equals(other$reviewType))
            return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$promotionPlanName = this.getPromotionPlanName();
        final Object other$promotionPlanName = other.getPromotionPlanName();
        if (this$promotionPlanName == null ? other$promotionPlanName != null : !this$promotionPlanName.equals(other$promotionPlanName))
            return false;
        final Object this$cooperationMoney = this.getCooperationMoney();
        final Object other$cooperationMoney = other.getCooperationMoney();
        if (this$cooperationMoney == null ? other$cooperationMoney != null : !this$cooperationMoney.equals(other$cooperationMoney))
            return false;
        final Object this$attachment = this.getAttachment();
        final Object other$attachment = other.getAttachment();
        if (this$attachment == null ? other$attachment != null : !this$attachment.equals(other$attachment))
            return false;
        final Object this$sellerReviewTime = this.getSellerReviewTime();
        final Object other$sellerReviewTime = other.getSellerReviewTime();
        if (this$sellerReviewTime == null ? other$sellerReviewTime != null : !this$sellerReviewTime.equals(other$sellerReviewTime))
            return false;
        final Object this$rejectionReason = this.getRejectionReason();
        final Object other$rejectionReason = other.getRejectionReason();
        if (this$rejectionReason == null ? other$rejectionReason != null : !this$rejectionReason.equals(other$rejectionReason))
            return false;
        final Object this$rejectionOtherReason = this.getRejectionOtherReason();
        final Object other$rejectionOtherReason = other.getRejectionOtherReason();
        if (this$rejectionOtherReason == null ? other$rejectionOtherReason != null : !this$rejectionOtherReason.equals(other$rejectionOtherReason))
            return false;
        final Object this$bargainAmount = this.getBargainAmount();
        final Object other$bargainAmount = other.getBargainAmount();
        if (this$bargainAmount == null ? other$bargainAmount != null : !this$bargainAmount.equals(other$bargainAmount))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // getAmount is bargainAmount, so this repeats the bargainAmount comparison above; the
        // amount field itself never takes part.
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$sellerReviewReason = this.getSellerReviewReason();
        final Object other$sellerReviewReason = other.getSellerReviewReason();
        if (this$sellerReviewReason == null ? other$sellerReviewReason != null : !this$sellerReviewReason.equals(other$sellerReviewReason))
            return false;
        // getNotes returns remark, so this repeats the remark comparison above.
        final Object this$notes = this.getNotes();
        final Object other$notes = other.getNotes();
        if (this$notes == null ? other$notes != null : !this$notes.equals(other$notes)) return false;
        // errorReason counts as well, so the same row before and after a failing check() compares
        // unequal.
        final Object this$errorReason = this.getErrorReason();
        final Object other$errorReason = other.getErrorReason();
        if (this$errorReason == null ? other$errorReason != null : !this$errorReason.equals(other$errorReason))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreatorReviewConfirmUploadInfo;
    }

    @Override
    public int hashCode() {
        // Folds each getter that equals compares into result, using multiplier 59 and 43 for null,
        // so equal instances hash alike. Because every field is mutable, changing one after the
        // object is stored in a hash-based collection means later lookups won't find it.
        final int PRIME = 59;
        int result = 1;
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $creatorFans = this.getCreatorFans();
        result = result * PRIME + ($creatorFans == null ? 43 : $creatorFans.hashCode());
        final Object $videoTenAvgVv = this.getVideoTenAvgVv();
        result = result * PRIME + ($videoTenAvgVv == null ? 43 : $videoTenAvgVv.hashCode());
        final Object $reviewLogId = this.getReviewLogId();
        result = result * PRIME + ($reviewLogId == null ? 43 : $reviewLogId.hashCode());
        final Object $attachmentSize = this.getAttachmentSize();
        result = result * PRIME + ($attachmentSize == null ? 43 : $attachmentSize.hashCode());
        final Object $reviewResult = this.getReviewResult();
        result = result * PRIME + ($reviewResult == null ? 43 : $reviewResult.hashCode());
        final Object $rejectionType = this.getRejectionType();
        result = result * PRIME + ($rejectionType == null ? 43 : $rejectionType.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $isInternalReview = this.getIsInternalReview();
        result = result * PRIME + ($isInternalReview == null ? 43 : $isInternalReview.hashCode());
        final Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        final Object $reviewType = this.getReviewType();
        result = result * PRIME + ($reviewType == null ? 43 : $reviewType.hashCode());
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $promotionPlanName = this.getPromotionPlanName();
        result = result * PRIME + ($promotionPlanName == null ? 43 : $promotionPlanName.hashCode());
        final Object $cooperationMoney = this.getCooperationMoney();
        result = result * PRIME + ($cooperationMoney == null ? 43 : $cooperationMoney.hashCode());
        final Object $attachment = this.getAttachment();
        result = result * PRIME + ($attachment == null ? 43 : $attachment.hashCode());
        final Object $sellerReviewTime = this.getSellerReviewTime();
        result = result * PRIME + ($sellerReviewTime == null ? 43 : $sellerReviewTime.hashCode());
        final Object $rejectionReason = this.getRejectionReason();
        result = result * PRIME + ($rejectionReason == null ? 43 : $rejectionReason.hashCode());
        final Object $rejectionOtherReason = this.getRejectionOtherReason();
        result = result * PRIME + ($rejectionOtherReason == null ? 43 : $rejectionOtherReason.hashCode());
        final Object $bargainAmount = this.getBargainAmount();
        result = result * PRIME + ($bargainAmount == null ? 43 : $bargainAmount.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        // For rejectionType 1 with a bargainAmount, this goes through the config read in
        // getSellerReviewReason, so hashing depends on the config value at call time and throws
        // when that value isn't numeric.
        final Object $sellerReviewReason = this.getSellerReviewReason();
        result = result * PRIME + ($sellerReviewReason == null ? 43 : $sellerReviewReason.hashCode());
        final Object $notes = this.getNotes();
        result = result * PRIME + ($notes == null ? 43 : $notes.hashCode());
        final Object $errorReason = this.getErrorReason();
        result = result * PRIME + ($errorReason == null ? 43 : $errorReason.hashCode());
        return result;
    }

    public String toString() {
        // Prints derived getter values: amount shows bargainAmount, notes shows remark, and
        // sellerReviewReason shows the built text. Logging an instance can therefore read the
        // config value and fail the same way getSellerReviewReason does.
        return "CreatorReviewConfirmUploadInfo(recordId=" + this.getRecordId() + ", creatorHandle=" + this.getCreatorHandle() + ", productName=" + this.getProductName() + ", promotionPlanName=" + this.getPromotionPlanName() + ", creatorFans=" + this.getCreatorFans() + ", videoTenAvgVv=" + this.getVideoTenAvgVv() + ", cooperationMoney=" + this.getCooperationMoney() + ", reviewLogId=" + this.getReviewLogId() + ", attachmentSize=" + this.getAttachmentSize() + ", attachment=" + this.getAttachment() + ", sellerReviewTime=" + this.getSellerReviewTime() + ", reviewResult=" + this.getReviewResult() + ", rejectionType=" + this.getRejectionType() + ", rejectionReason=" + this.getRejectionReason() + ", rejectionOtherReason=" + this.getRejectionOtherReason() + ", bargainAmount=" + this.getBargainAmount() + ", remark=" + this.getRemark() + ", status=" + this.getStatus() + ", amount=" + this.getAmount() + ", sellerReviewReason=" + this.getSellerReviewReason() + ", notes=" + this.getNotes() + ", isInternalReview=" + this.getIsInternalReview() + ", userType=" + this.getUserType() + ", reviewType=" + this.getReviewType() + ", errorReason=" + this.getErrorReason() + ")";
    }



}
