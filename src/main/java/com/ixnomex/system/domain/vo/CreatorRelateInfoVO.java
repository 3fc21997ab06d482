/*
 * Holds the profile, cooperation record, creator requirements, shipping address and performance
 * metrics of one creator for an API response. Lombok generates plain accessors, while the
 * hand-written getters below replace the generated ones and derive their output from other fields.
 * The hidden raw fields hold JSON or comma-separated text, and each chart or list getter re-parses
 * its raw field on every call and stores the result in the matching exposed field. When the raw
 * text is empty, the getter returns whatever that exposed field already holds. Parse failures
 * produce an empty list rather than an exception, except in getSampleSendMethods and
 * getCooperationStatus.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.core.domain.KeyValueV2;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.DistributionChannelCodeEnum;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.Data;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok skips generating a getter when a method with that name is already declared, so the custom
 * getters below are the ones a serializer calls.
 */
@Data
@ApiModel(value = "CreatorRelateInfoVO", description = "达人相关信息-响应体")
public class CreatorRelateInfoVO {


    /**
     * Used only by getPlanPreferredCategorys, to log category fragments that fail to parse.
     */
    private static final Logger log = LoggerFactory.getLogger(CreatorRelateInfoVO.class);

    @ApiModelProperty(value = "合作记录编号", example = "10000")
    private Long recordId;

    @ApiModelProperty(value = "达人ID", example = "10000")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "达人Handle", example = "10000")
    private String creatorHandle;

    @ApiModelProperty("达人昵称")
    private String creatorUsername;

    @ApiModelProperty("达人简介")
    private String bio;


    @ApiModelProperty(value = "达人头像", example = "10000")
    private String creatorHead;

    @ApiModelProperty(value = "达人邮箱", example = "10000")
    private String creatorMail;


    @ApiModelProperty("粉丝数")
    private int creatorFans;

    @ApiModelProperty("内容类型(带货类目)")
    private List<String> ttsCreatorLabels;

    @ApiModelProperty("平均播放量：近10条视频平均播放量（除48小时内发布视频）")
    private int videoTenAvgVv;

    @ApiModelProperty("最低播放量：近10条视频最低播放量（除48小时内发布视频）")
    private int videoTenMinVv;

    @ApiModelProperty("历史销量")
    private int historySalesNbr;

    @ApiModelProperty("近30天销量")
    private String creatorUnitsSoldRange;

    @ApiModelProperty("近30天播放量")
    private int creatorVideoMedViewCnt;

    @ApiModelProperty("TikTok主页链接")
    private String homePageLink;

    /**
     * Read by getIsShowReminder and getCooperationStatus, so it decides both the reminder flag and
     * which enum remaps the cooperation status.
     */
    @ApiModelProperty("状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进")
    private Integer status;

    /**
     * Starts at 1 so an object whose status is never set reports the first listed state instead of
     * null.
     */
    @ApiModelProperty("Tiktok私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer chatMsgStatus = 1;

    /**
     * Defaults to 1 for the same reason as chatMsgStatus.
     */
    @ApiModelProperty("WhatsApp私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer wsSessionStatus = 1;

    /**
     * Raw sub-status; getCooperationStatus remaps it and never returns this stored value directly.
     */
    @ApiModelProperty("合作状态：状态 1-追问地址，2-追问手机号，3-人工确认合作信息中，4-待内部审核，5-内部审核不通过，6-待商家审核，7-商家审核不通过，8-待完善地址，9-待寄样，10-待签收，11-待发布，12-待给Adcode，13-已完成，14-停止跟进")
    private Integer cooperationStatus;

    @ApiModelProperty(value = "渠道(触达方式) 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "Tiktok账号")
    private Integer channel;

    @ApiModelProperty(value = "渠道账号自增编号", example = "10000")
    private Long accountId;

    /**
     * Its getter returns reachAccount, so a value set here is not what callers read back.
     */
    @ApiModelProperty(value = "渠道账号(触达账号)", example = "10000")
    private String account;

    /** 触达账号 */
    @ApiModelProperty(hidden = true)
    private String reachAccount;

    @ApiModelProperty("产品编号")
    private Long productId;

    @ApiModelProperty("推送产品")
    private String productName;

    @ApiModelProperty("推广计划名称")
    private String promotionPlanName;

    @ApiModelProperty("跟进人")
    private String owner;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("邀约任务(任务名称)")
    private String taskName;

    @ApiModelProperty("达人性别：0-无要求，1-男，2-女")
    private String creatorGender;

    @ApiModelProperty("语言：1-英语，2-西班牙语，3-无要求")
    private String language;

    /**
     * Raw JSON array text that getAges parses into ages.
     */
    @ApiModelProperty(hidden = true)
    private String age;

    @ApiModelProperty("年龄：1-(18-24)，2-(25-34)，3-(35-50)，4-(50+)，5-无要求")
    private List<String> ages;

    /**
     * Raw JSON array text that getSkinColors parses into skinColors.
     */
    @ApiModelProperty(hidden = true)
    private String skinColor;

    @ApiModelProperty("肤色：1-浅色，2-深色，3-黄色，4-无要求")
    private List<String> skinColors;

    @ApiModelProperty("其他要求")
    private String otherRequire;

    @ApiModelProperty("付费brief链接")
    private String paidBrief;

    // 达人要求

    @ApiModelProperty("视频近七天发布数量")
    private int planVideoNumPerweek;

    @ApiModelProperty("带货视频近七天发布数量")
    private int planEcvideoNumPerweek;

    /** 近14天的带货视频发布数量 */
    @ApiModelProperty("近14天内的带货视频发布数量")
    private int ecvideoNumPer14d;

    @ApiModelProperty("达人平均播放量：近10条视频平均播放量（除48小时内发布视频）")
    private int planVideoTenAvgVv;

    @ApiModelProperty("达人最低播放量：近10条视频最低播放量（除48小时内发布视频）")
    private int planVideoTenMinVv;

    @ApiModelProperty("达人粉丝数")
    private int planCreatorFans;

    @ApiModelProperty("粉丝性别倾向：0-不要求，1-男，2-女")
    private int planGender;

    /**
     * Raw text made of JSON arrays joined by commas; getPlanPreferredCategorys splits and parses
     * it.
     */
    @ApiModelProperty(hidden = true)
    private String planPreferredCategory;

    @ApiModelProperty("达人要求类目")
    private List<String> planPreferredCategorys;

    // 收件信息

    @ApiModelProperty("收件人名称")
    private String creatorAddressName;

    @ApiModelProperty("收件人电话")
    private String creatorAddressTel;

    @ApiModelProperty("收件人-州")
    private String creatorAddressProvince;

    @ApiModelProperty("收件人-城市")
    private String creatorAddressCity;

    @ApiModelProperty("收件人-详细地址")
    private String creatorAddress;

    @ApiModelProperty("原始地址")
    private String creatorAddressOriginal;

    @ApiModelProperty("邮编")
    private String creatorAddressZipcode;

    // 达人表现
    @ApiModelProperty("过去三十天gmv")
    private String medGmvRevenue;

    @ApiModelProperty("过去三十天销量")
    private String unitsSold;

    @ApiModelProperty("过去三十天gpm")
    private String gpm;

    @ApiModelProperty("人均消费")
    private String avgRevenuePerBuyer;

    @ApiModelProperty("平均佣金率")
    private String medCommissionRate;

    @ApiModelProperty("带货商品数量")
    private String promotedProductNum;

    @ApiModelProperty("历史合作的品牌数及列表")
    private String collaboratedBrandsNum;

    @ApiModelProperty("带货商品价格区间")
    private String productPriceRange;

    // 视频表现
    @ApiModelProperty("视频gpm")
    private String ecVideoGpm;

    @ApiModelProperty("视频发布数")
    private String videoPublishCnt30d;

    @ApiModelProperty("平均播放量")
    private String videoMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）")
    private String videoEngagement;

    @ApiModelProperty("平均点赞数(视频)")
    private String videoMedLikeCnt;

    @ApiModelProperty("平均评论数(视频)")
    private String videoMedCommentCnt;

    @ApiModelProperty("平均分享数(视频)")
    private String videoMedShareCnt;

    @ApiModelProperty("视频发布数(带货)")
    private String ecVideoPublishCnt30d;

    @ApiModelProperty("平均播放量(带货)")
    private String ecVideoMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）(带货)")
    private String ecVideoEngagement;

    @ApiModelProperty("平均每个视频点赞数(带货)")
    private String ecVideoMedLikeCnt;

    @ApiModelProperty("平均每个视频评论数(带货)")
    private String ecVideoMedCommentCnt;

    @ApiModelProperty("平均每个视频分享数(带货)")
    private String ecVideoMedShareCnt;

    // 直播表现
    @ApiModelProperty("直播GPM")
    private String ecLiveGpm;

    @ApiModelProperty("直播场次")
    private String liveStreamingCnt30d;

    @ApiModelProperty("平均观看人数(直播)")
    private String liveMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）")
    private String liveEngagement;

    @ApiModelProperty("平均点赞数(直播)")
    private String liveMedLikeCnt;

    @ApiModelProperty("平均评论数(直播)")
    private String liveMedCommentCnt;

    @ApiModelProperty("平均分享数(直播)")
    private String liveMedShareCnt;

    @ApiModelProperty("直播次数(带货)")
    private String ecLiveStreamingCnt30d;

    @ApiModelProperty("平均观看人数(带货)")
    private String ecLiveMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）(带货)")
    private String ecLiveEngagement;

    @ApiModelProperty("平均每个视频点赞数(带货)")
    private String ecLiveMedLikeCnt;

    @ApiModelProperty("平均每个视频评论数(带货)")
    private String ecLiveMedCommentCnt;

    @ApiModelProperty("平均每个视频分享数(带货)")
    private String ecLiveMedShareCnt;

    // 趋势表现
    @ApiModelProperty("每日销量")
    private String trendUnitsSold;

    @ApiModelProperty("每日粉丝数")
    private String trendFollower;

    @ApiModelProperty("每日互动率口径待调研")
    private String trendVideoEngagementRate;

    /**
     * Raw JSON array of key/value pairs read by getContentGroupChart.
     */
    @ApiModelProperty(hidden = true)
    private String contentGroups;

    @ApiModelProperty("各销售渠道GMV占比饼状图")
    private List<KeyValue> contentGroupChart;

    /**
     * Raw JSON array of name/value entries read by getIndustryGroupChart.
     */
    @ApiModelProperty(hidden = true)
    private String industryGroups;

    @ApiModelProperty("各销售类目GMV占比饼状图")
    private List<KeyValue> industryGroupChart;

    /**
     * Raw JSON array of maps keyed by epoch-second strings, read by getTrendVideoPlayCntChart.
     */
    @ApiModelProperty(hidden = true)
    private String trendVideoPlayCnt;

    @ApiModelProperty("视频播放量趋势图")
    private List<Map> trendVideoPlayCntChart;

    /**
     * Raw JSON array in the same shape as trendVideoPlayCnt, read by getTrendGmvChart.
     */
    @ApiModelProperty(hidden = true)
    private String trendGmv;

    @ApiModelProperty("GMV趋势图")
    private List<Map> trendGmvChart;

    /**
     * Raw JSON key/value array of gender fractions, read by getFollowerGendersV2Chart.
     */
    @ApiModelProperty(hidden = true)
    private String followerGendersV2;

    @ApiModelProperty("粉丝性别占比饼状图")
    private List<KeyValue> followerGendersV2Chart;

    /**
     * Raw JSON key/value array of age-bucket fractions, read by getFollowerAgesV2Chart.
     */
    @ApiModelProperty(hidden = true)
    private String followerAgesV2;

    @ApiModelProperty("粉丝年龄占比饼状图")
    private List<KeyValue> followerAgesV2Chart;

    /**
     * Raw JSON key/value array passed through unscaled by getFollowerStateLocationChart.
     */
    @ApiModelProperty(hidden = true)
    private String followerStateLocation;

    @ApiModelProperty("地区分布图")
    private List<KeyValue> followerStateLocationChart;

    @ApiModelProperty("邮箱是否被锁定 true：锁定，false or null：未锁定")
    private Boolean emailLocked;

    @ApiModelProperty("合作记录信息")
    private List<TtsRecordInfoVO> ttsRecordInfos;

    @ApiModelProperty("达人WhatsApp账号")
    private String creatorAccount;

    @ApiModelProperty("发送WhatsApp账号")
    private String sendAccount;

    /**
     * The getter computes this from creatorAccount and wsSendStatus, so a stored value is ignored.
     */
    @ApiModelProperty("是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败")
    private Integer isWhatsAppConnected;

    @ApiModelProperty("WhatsApp消息发送状态")
    private String wsSendStatus;

    @ApiModelProperty("sku编号")
    private Long skuId;

    @ApiModelProperty("一级sku")
    private String sku;

    @ApiModelProperty("二级sku")
    private String sku2;

    @ApiModelProperty("sku数量")
    private Integer skuNbr;

    @ApiModelProperty("推广计划编号")
    private Long promotionPlanId;

    @ApiModelProperty("物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;

    @ApiModelProperty("物流服务商")
    private String wayBillServiceProvider;

    @ApiModelProperty("物流单号")
    private String wayBillNbr;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("物流单更新时间")
    private Date wayBillUpdateTime;


    @ApiModelProperty("创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("提交商家寄样时间")
    private Date sampleSubmissionTime;

    @ApiModelProperty("视频链接")
    private String videoLink;

    @ApiModelProperty("催促日期")
    private Date reminderDate;

    /**
     * getIsShowReminder works this flag out from status and does not read the stored value.
     */
    @ApiModelProperty("是否显示催促提醒 true：是，false or null：否")
    private boolean isShowReminder;

    @ApiModelProperty("转人工原因")
    private String transferReason;

    @ApiModelProperty("连接状态 true-已连接，false or null-未连接")
    private boolean connectStatus;

    @ApiModelProperty("任务执行时间")
    private Date taskTime;

    @ApiModelProperty(value = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用", example = "1")
    private Integer stopFollowUpReason;

    @ApiModelProperty("产品来源：1-TikTok，2-亚马逊，3-独立站，4-虚拟产品")
    private Integer productSource;

    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;

    /**
     * Comma-separated integer codes that getSampleSendMethods parses; the sampleSendMethods field
     * itself is never read.
     */
    @ApiModelProperty(hidden = true)
    private String sampleSendMethodPromotion;
    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    /**
     * Splits on commas, trims each part and parses it, so " 1, 2" gives [1, 2]. Trailing empty
     * parts are dropped by split, but an empty middle part or a non-number throws
     * NumberFormatException, which this method does not catch.
     */
    public List<Integer> getSampleSendMethods() {
        if(StringUtils.isNotBlank(sampleSendMethodPromotion)) {
            return Arrays.stream(sampleSendMethodPromotion.split(",")).map(String::trim).map(Integer::parseInt).collect(Collectors.toList());
        }
        // Blank or null input yields a new empty list on each call, so changes made to it are not
        // kept.
        return new ArrayList<>();
    }

    /**
     * Exposes reachAccount under the public account name, so the account field is only a
     * placeholder in the API schema.
     */
    public String getAccount()
    {
        return reachAccount;
    }

    public boolean getIsShowReminder() {
        // True only when status equals the code of WAIT_PUBLISH or WAIT_ADCODE_ASSIGNMENT; a null
        // status is not in the list, so it gives false.
        return Arrays.asList(CooperationStateEnum.WAIT_PUBLISH.getCode(), CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()).contains(status);
    }

    /**
     * A reminder dated on an earlier day than today is moved to the start of tomorrow; for
     * example, one set two days ago reads as tomorrow at 00:00. Today's and future reminders are
     * returned unchanged. Joda treats a null instant as now, so a null reminderDate compares as
     * today and null is returned.
     */
    public Date getReminderDate() {
        return DateTime.now().withTimeAtStartOfDay().toDate().after(new DateTime(reminderDate).withTimeAtStartOfDay().toDate()) ? DateTime.now().plusDays(1).withTimeAtStartOfDay().toDate() : reminderDate;
    }

    /**
     * A non-blank WhatsApp account gives 1 whatever the send status. Without one, a send status of
     * "failed" or "delete" gives 2, and anything else, null included, gives 0.
     */
    public Integer getIsWhatsAppConnected() {
        return StringUtils.isNotBlank(creatorAccount) ? 1 : Arrays.asList("failed", "delete").contains(wsSendStatus) ? 2 : 0;
    }

    /**
     * If the stored value is a JSON object, its "minimal_format" text is returned, or null when
     * that key is absent. Plain text that fails to parse, and input that parses to no object, are
     * returned as stored.
     */
    public String getEcVideoGpm() {
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(ecVideoGpm);
        } catch (JSONException e) {
            return ecVideoGpm;
        }
        if (Objects.nonNull(jsonObject)) {
            return jsonObject.getString("minimal_format");
        }
        return ecVideoGpm;
    }

    /**
     * Same unwrapping as getEcVideoGpm, applied to the live-stream GPM.
     */
    public String getEcLiveGpm() {
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(ecLiveGpm);
        } catch (JSONException e) {
            return ecLiveGpm;
        }
        if (Objects.nonNull(jsonObject)) {
            return jsonObject.getString("minimal_format");
        }
        return ecLiveGpm;
    }

    /**
     * Each key is looked up in DistributionChannelCodeEnum and replaced by its VO code, and each
     * string fraction becomes a percentage with two decimals, so "0.125" becomes 12.50. Any
     * exception, such as malformed JSON, a non-string value or a failed lookup, discards the whole
     * list instead of keeping the good entries.
     */
    public List<KeyValue> getContentGroupChart() {
        if (StringUtils.isNotEmpty(contentGroups)) {
            try {
                contentGroupChart = JSON.parseArray(contentGroups, KeyValue.class).stream()
                        .map(kv -> KeyValue.builder()
                                .key(DistributionChannelCodeEnum.getEnum(String.valueOf(kv.getKey())).getVoCode())
                                .value(BigDecimal.valueOf(Double.parseDouble((String) kv.getValue())*100).setScale(2, RoundingMode.HALF_UP))
                                .build())
                        .collect(Collectors.toList());
            } catch (Exception e) {
                // A single bad entry empties the chart so the response never carries a partial
                // breakdown.
                contentGroupChart = new ArrayList<>();
            }
        }
        return contentGroupChart;
    }

    /**
     * Uses the entry's name as the label and falls back to "Other" when the name is blank; values
     * are scaled to percentages the same way as in getContentGroupChart.
     */
    public List<KeyValue> getIndustryGroupChart() {
        if (StringUtils.isNotEmpty(industryGroups)) {
            try {
                industryGroupChart = JSON.parseArray(industryGroups, KeyValueV2.class).stream()
                        .map(kv -> KeyValue.builder()
                                .key(StringUtils.isNotBlank(kv.getName()) ? kv.getName() : "Other")
                                .value(BigDecimal.valueOf(Double.parseDouble((String) kv.getValue())*100).setScale(2, RoundingMode.HALF_UP))
                                .build())
                        .collect(Collectors.toList());
            } catch (Exception e) {
                industryGroupChart = new ArrayList<>();
            }
        }
        return industryGroupChart;
    }

    /**
     * Each map key is an epoch-second string that is turned into a month/day label in the server's
     * default time zone, and its value is copied unchanged. The year is dropped, and the new
     * HashMap does not keep the input key order.
     */
    public List<Map> getTrendVideoPlayCntChart() {
        if (StringUtils.isNotEmpty(trendVideoPlayCnt)) {
            try {
                // The parsed list is stored before conversion, but any failure during conversion
                // is caught below and the field becomes empty, so unconverted timestamps are never
                // returned.
                trendVideoPlayCntChart = JSON.parseArray(trendVideoPlayCnt, Map.class);
                List<Map> listObjects = new ArrayList<>();
                trendVideoPlayCntChart.forEach(map -> {
                    Map convertedMap = new HashMap();
                    map.forEach((key, value) -> {
                        // 将时间戳转换为日期
                        String formattedDate = Instant.ofEpochSecond(Long.parseLong((String) key))
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .format(DateTimeFormatter.ofPattern("MM/dd"));
                        // Keys that are not numeric strings throw here, which empties the whole
                        // chart through the catch block.
                        convertedMap.put(formattedDate, value);
                    });
                    listObjects.add(convertedMap);
                });

                trendVideoPlayCntChart = listObjects;
            } catch (Exception e) {
                trendVideoPlayCntChart = new ArrayList<>();
            }
        }
        return trendVideoPlayCntChart;
    }

    /**
     * Same timestamp-to-month/day conversion as getTrendVideoPlayCntChart, applied to the GMV
     * trend.
     */
    public List<Map> getTrendGmvChart() {
        if (StringUtils.isNotEmpty(trendGmv)) {
            try {
                trendGmvChart = JSON.parseArray(trendGmv, Map.class);
                List<Map> listObjects = new ArrayList<>();
                trendGmvChart.forEach(map -> {
                    Map convertedMap = new HashMap();
                    map.forEach((key, value) -> {
                        // 将时间戳转换为日期
                        String formattedDate = Instant.ofEpochSecond(Long.parseLong((String) key))
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .format(DateTimeFormatter.ofPattern("MM/dd"));
                        convertedMap.put(formattedDate, value);
                    });
                    listObjects.add(convertedMap);
                });

                trendGmvChart = listObjects;
            } catch (Exception e) {
                trendGmvChart = new ArrayList<>();
            }
        }
        return trendGmvChart;
    }

    /**
     * Only the exact key "male" maps to 男性; every other key, null included, is labelled 女性. Values
     * are scaled to two-decimal percentages.
     */
    public List<KeyValue> getFollowerGendersV2Chart() {
        if (StringUtils.isNotEmpty(followerGendersV2)) {
            try {
                followerGendersV2Chart = JSON.parseArray(followerGendersV2, KeyValue.class).stream()
                        .map(kv -> KeyValue.builder()
                                .key(Objects.equals("male", kv.getKey()) ? "男性" : "女性")
                                .value(BigDecimal.valueOf(Double.parseDouble((String) kv.getValue())*100).setScale(2, RoundingMode.HALF_UP))
                                .build())
                        .collect(Collectors.toList());
            } catch (Exception e) {
                followerGendersV2Chart = new ArrayList<>();
            }
        }
        return followerGendersV2Chart;
    }

    /**
     * Keeps the age-bucket keys as they are and scales only the values, for example "0.5" to
     * 50.00.
     */
    public List<KeyValue> getFollowerAgesV2Chart() {
        if (StringUtils.isNotEmpty(followerAgesV2)) {
            try {
                followerAgesV2Chart = JSON.parseArray(followerAgesV2, KeyValue.class).stream()
                        .map(kv -> KeyValue.builder()
                                .key(kv.getKey())
                                .value(BigDecimal.valueOf(Double.parseDouble((String) kv.getValue())*100).setScale(2, RoundingMode.HALF_UP))
                                .build())
                        .collect(Collectors.toList());
            } catch (Exception e) {
                followerAgesV2Chart = new ArrayList<>();
            }
        }
        return followerAgesV2Chart;
    }

    /**
     * Unlike the other charts, the values are not scaled or rounded, so they reach the client
     * exactly as stored.
     */
    public List<KeyValue> getFollowerStateLocationChart() {
        if (StringUtils.isNotEmpty(followerStateLocation)) {
            try {
                followerStateLocationChart = JSON.parseArray(followerStateLocation, KeyValue.class);
            } catch (Exception e) {
                followerStateLocationChart = new ArrayList<>();
            }
        }
        return followerStateLocationChart;
    }

    /**
     * A malformed array yields an empty list; blank raw text leaves ages as it was.
     */
    public List<String> getAges() {
        if (StringUtils.isNotEmpty(age)) {
            try {
                ages = JSON.parseArray(age, String.class);
            } catch (Exception e) {
                ages = new ArrayList<>();
            }
        }
        return ages;
    }

    /**
     * Follows the same parse-or-empty rule as getAges.
     */
    public List<String> getSkinColors() {
        if (StringUtils.isNotEmpty(skinColor)) {
            try {
                skinColors = JSON.parseArray(skinColor, String.class);
            } catch (Exception e) {
                skinColors = new ArrayList<>();
            }
        }
        return skinColors;
    }

    /**
     * Splits only on commas that directly follow "]", so ["A","B"],["C"] yields the fragments
     * ["A","B"] and ["C"]. Each fragment keeps its first element, giving [A, C]. Empty arrays and
     * fragments that fail to parse are dropped, and failures are logged. Blank raw text leaves the
     * field unchanged.
     */
    public List<String> getPlanPreferredCategorys() {
        Optional.ofNullable(planPreferredCategory)
                .filter((e) -> StringUtils.isNotBlank(planPreferredCategory))
                .map((e) -> Arrays.stream(planPreferredCategory.split("(?<=\\]),")).map((str) -> {
                    try {
                        List<String> tempList = JSON.parseArray(str, String.class);
                        // 如果解析后的列表不为空，返回第一个元素
                        return !tempList.isEmpty() ?
                                tempList.get(0) : null;
                    } catch (JSONException ex) {
                        // 如果解析过程中出现异常，记录日志并返回null
                        log.error("Error parsing JSON string: {}", str, ex);
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                )
                .ifPresent(
                        categories -> planPreferredCategorys = categories.collect(Collectors.toList())
                );
        // The stored value is returned even when parsing was skipped, so a value set earlier
        // survives a blank raw string.
        return planPreferredCategorys;
    }

    public Integer getCooperationStatus() {
        // Without a sub-status the result is -1; with one, a main status above 2 is remapped
        // through CooperationStateEnum, and otherwise the sub-status goes through SubStatusEnum.
        // For example, status 5 uses the main enum for 5, while status 1 with sub-status 2 uses
        // the sub-status enum for 2.
        if(Objects.nonNull(cooperationStatus)) {
            return status > 2 ? CooperationStateEnum.getEnum(status).getVoCode() : CooperationStateEnum.SubStatusEnum.getEnum(cooperationStatus).getVoCode();
        }
        return -1;
    }

    // 如果电话号开头是 +1 ，则去掉开头2位
    public String getCreatorAddressTel() {
        if (creatorAddressTel == null || creatorAddressTel.isEmpty()) {
            // Empty text is turned into null, so callers see a single form for a missing number.
            return null; // 处理空字符串或null值
        }
        if (creatorAddressTel.startsWith("+1")) {
            // Only the two characters "+1" are cut; a number with another prefix such as "+44" is
            // returned unchanged.
            return creatorAddressTel.substring(2);
        } else {
            return creatorAddressTel;
        }
    }

}
