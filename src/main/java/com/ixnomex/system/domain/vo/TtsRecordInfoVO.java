/*
 * Describes one creator cooperation record as returned to clients: creator profile, outreach
 * channel and account, product and plan requirements, shipping address, analytics metrics and
 * logistics. Lombok generates the plain accessors. The hand-written getters below replace some of
 * them and turn raw stored text (hidden fields holding JSON, comma-separated or prefixed values)
 * into lists, chart series and display codes when they are read. Several chart and list getters
 * write their result back into the matching visible field, so that field holds the last converted
 * value. Other getters derive their value from related fields (status, waybill number, WhatsApp
 * account, reminder date) and ignore what is stored in their own field.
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
 * Lombok's generated toString, equals and hashCode read fields through the getters by default, so
 * they also run the parsing and derivation logic below and can reassign the cached chart fields.
 */
@Data
@ApiModel(value = "TtsRecordInfoVO", description = "合作记录信息-响应体")
public class TtsRecordInfoVO {
    /**
     * Only getPlanPreferredCategorys writes to this logger, when one piece of its category text
     * cannot be parsed.
     */
    private static final Logger log = LoggerFactory.getLogger(TtsRecordInfoVO.class);

    @ApiModelProperty(value = "合作记录编号", example = "10000")
    private Long recordId;
    @ApiModelProperty(value = "达人ID", example = "10000")
    private Long ttsCreatorId;
    @ApiModelProperty(value = "达人Handle", example = "10000")
    private String creatorHandle;
    @ApiModelProperty(value = "达人昵称")
    private String creatorUsername;
    @ApiModelProperty(value = "达人简介")
    private String bio;
    @ApiModelProperty(value = "达人头像", example = "10000")
    private String creatorHead;
    @ApiModelProperty(value = "达人邮箱", example = "10000")
    private String creatorMail;
    @ApiModelProperty(value = "粉丝数")
    private int creatorFans;
    @ApiModelProperty(value = "内容类型(带货类目)")
    private List<String> ttsCreatorLabels;
    @ApiModelProperty(value = "平均播放量：近10条视频平均播放量（除48小时内发布视频）")
    private int videoTenAvgVv;
    @ApiModelProperty(value = "最低播放量：近10条视频最低播放量（除48小时内发布视频）")
    private int videoTenMinVv;
    @ApiModelProperty(value = "历史销量")
    private int historySalesNbr;
    @ApiModelProperty(value = "近30天销量")
    private String creatorUnitsSoldRange;
    @ApiModelProperty(value = "近30天播放量")
    private int creatorVideoMedViewCnt;
    @ApiModelProperty(value = "TikTok主页链接")
    private String homePageLink;
    @ApiModelProperty(value = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进")
    private Integer status;
    @ApiModelProperty(value = "Tiktok私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer chatMsgStatus = 1;
    @ApiModelProperty(value = "WhatsApp私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer wsSessionStatus = 1;
    @ApiModelProperty(value = "合作状态：状态 1-追问地址，2-追问手机号，3-人工确认合作信息中，4-待内部审核，5-内部审核不通过，6-待商家审核，7-商家审核不通过，8-待完善地址，9-待寄样，10-待签收，11-待发布，12-待给Adcode，13-已完成，14-停止跟进")
    private Integer cooperationStatus;
    @ApiModelProperty(value = "渠道(触达方式) 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "Tiktok账号")
    private Integer channel;
    @ApiModelProperty(value = "渠道账号自增编号", example = "10000")
    private Long accountId;
    @ApiModelProperty(value = "渠道账号(触达账号)", example = "10000")
    private String account;
    @ApiModelProperty(hidden = true)
    private String reachAccount;
    @ApiModelProperty(value = "产品编号")
    private Long productId;
    @ApiModelProperty(value = "推送产品")
    private String productName;
    @ApiModelProperty(value = "推广计划名称")
    private String promotionPlanName;
    @ApiModelProperty(value = "跟进人")
    private String owner;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "邀约任务(任务名称)")
    private String taskName;
    @ApiModelProperty(value = "达人性别：0-无要求，1-男，2-女")
    private String creatorGender;

    @ApiModelProperty(value = "语言：1-英语，2-西班牙语，3-无要求")
    private String language;
    /**
     * JSON array text, such as a list of age codes, that getAges parses into ages.
     */
    @ApiModelProperty(hidden = true)
    private String age;
    @ApiModelProperty(value = "年龄：1-(18-24)，2-(25-34)，3-(35-50)，4-(50+)，5-无要求")
    private List<String> ages;
    /**
     * JSON array text that getSkinColors parses into skinColors.
     */
    @ApiModelProperty(hidden = true)
    private String skinColor;
    @ApiModelProperty(value = "肤色：1-浅色，2-深色，3-黄色，4-无要求")
    private List<String> skinColors;
    @ApiModelProperty(value = "其他要求")
    private String otherRequire;
    @ApiModelProperty(value = "付费brief链接")
    private String paidBrief;
    @ApiModelProperty(value = "视频近七天发布数量")
    private int planVideoNumPerweek;
    @ApiModelProperty(value = "带货视频近七天发布数量")
    private int planEcvideoNumPerweek;
    @ApiModelProperty(value = "近14天内的带货视频发布数量")
    private int ecvideoNumPer14d;
    @ApiModelProperty(value = "达人平均播放量：近10条视频平均播放量（除48小时内发布视频）")
    private int planVideoTenAvgVv;
    @ApiModelProperty(value = "达人最低播放量：近10条视频最低播放量（除48小时内发布视频）")
    private int planVideoTenMinVv;
    @ApiModelProperty(value = "达人粉丝数")
    private int planCreatorFans;
    @ApiModelProperty(value = "粉丝性别倾向：0-不要求，1-男，2-女")
    private int planGender;

    @ApiModelProperty(hidden = true)
    private String planPreferredCategory;
    @ApiModelProperty(value = "达人要求类目")
    private List<String> planPreferredCategorys;



    @ApiModelProperty(value = "收件人名称")
    private String creatorAddressName;
    @ApiModelProperty(value = "收件人电话")
    private String creatorAddressTel;
    @ApiModelProperty(value = "收件人-州")
    private String creatorAddressProvince;
    @ApiModelProperty(value = "收件人-城市")
    private String creatorAddressCity;
    @ApiModelProperty(value = "收件人-详细地址")
    private String creatorAddress;
    @ApiModelProperty(value = "原始地址")
    private String creatorAddressOriginal;
    @ApiModelProperty(value = "邮编")
    private String creatorAddressZipcode;
    @ApiModelProperty(value = "过去三十天gmv")
    private String medGmvRevenue;
    @ApiModelProperty(value = "过去三十天销量")
    private String unitsSold;
    @ApiModelProperty(value = "过去三十天gpm")
    private String gpm;
    @ApiModelProperty(value = "人均消费")
    private String avgRevenuePerBuyer;
    @ApiModelProperty(value = "平均佣金率")
    private String medCommissionRate;
    @ApiModelProperty(value = "带货商品数量")
    private String promotedProductNum;
    @ApiModelProperty(value = "历史合作的品牌数及列表")
    private String collaboratedBrandsNum;
    @ApiModelProperty(value = "带货商品价格区间")
    private String productPriceRange;
    @ApiModelProperty(value = "视频gpm")
    private String ecVideoGpm;
    @ApiModelProperty(value = "视频发布数")
    private String videoPublishCnt30d;
    @ApiModelProperty(value = "平均播放量")
    private String videoMedViewCnt;
    @ApiModelProperty(value = "互动率（互动总数 / 播放量）")
    private String videoEngagement;
    @ApiModelProperty(value = "平均点赞数(视频)")
    private String videoMedLikeCnt;
    @ApiModelProperty(value = "平均评论数(视频)")
    private String videoMedCommentCnt;
    @ApiModelProperty(value = "平均分享数(视频)")
    private String videoMedShareCnt;
    @ApiModelProperty(value = "视频发布数(带货)")
    private String ecVideoPublishCnt30d;
    @ApiModelProperty(value = "平均播放量(带货)")
    private String ecVideoMedViewCnt;
    @ApiModelProperty(value = "互动率（互动总数 / 播放量）(带货)")
    private String ecVideoEngagement;
    @ApiModelProperty(value = "平均每个视频点赞数(带货)")
    private String ecVideoMedLikeCnt;
    @ApiModelProperty(value = "平均每个视频评论数(带货)")
    private String ecVideoMedCommentCnt;
    @ApiModelProperty(value = "平均每个视频分享数(带货)")
    private String ecVideoMedShareCnt;
    @ApiModelProperty(value = "直播GPM")
    private String ecLiveGpm;
    @ApiModelProperty(value = "直播场次")
    private String liveStreamingCnt30d;
    @ApiModelProperty(value = "平均观看人数(直播)")
    private String liveMedViewCnt;
    @ApiModelProperty(value = "互动率（互动总数 / 播放量）")
    private String liveEngagement;
    @ApiModelProperty(value = "平均点赞数(直播)")
    private String liveMedLikeCnt;
    @ApiModelProperty(value = "平均评论数(直播)")
    private String liveMedCommentCnt;
    @ApiModelProperty(value = "平均分享数(直播)")
    private String liveMedShareCnt;
    @ApiModelProperty(value = "直播次数(带货)")
    private String ecLiveStreamingCnt30d;
    @ApiModelProperty(value = "平均观看人数(带货)")
    private String ecLiveMedViewCnt;
    @ApiModelProperty(value = "互动率（互动总数 / 播放量）(带货)")
    private String ecLiveEngagement;
    @ApiModelProperty(value = "平均每个视频点赞数(带货)")
    private String ecLiveMedLikeCnt;
    @ApiModelProperty(value = "平均每个视频评论数(带货)")
    private String ecLiveMedCommentCnt;
    @ApiModelProperty(value = "平均每个视频分享数(带货)")
    private String ecLiveMedShareCnt;
    @ApiModelProperty(value = "每日销量")
    private String trendUnitsSold;
    @ApiModelProperty(value = "每日粉丝数")
    private String trendFollower;
    @ApiModelProperty(value = "每日互动率口径待调研")
    private String trendVideoEngagementRate;

    /**
     * Raw JSON array of channel code and fraction pairs, converted by getContentGroupChart.
     */
    @ApiModelProperty(hidden = true)
    private String contentGroups;
    @ApiModelProperty(value = "各销售渠道GMV占比饼状图")
    private List<KeyValue> contentGroupChart;

    /**
     * Raw JSON array of name and fraction pairs, converted by getIndustryGroupChart.
     */
    @ApiModelProperty(hidden = true)
    private String industryGroups;
    @ApiModelProperty(value = "各销售类目GMV占比饼状图")
    private List<KeyValue> industryGroupChart;


    /**
     * Raw JSON array of objects keyed by epoch seconds, converted by getTrendVideoPlayCntChart.
     */
    @ApiModelProperty(hidden = true)
    private String trendVideoPlayCnt;
    @ApiModelProperty(value = "视频播放量趋势图")
    private List<Map> trendVideoPlayCntChart;

    /**
     * Raw JSON array in the same epoch-keyed shape, converted by getTrendGmvChart.
     */
    @ApiModelProperty(hidden = true)
    private String trendGmv;
    @ApiModelProperty(value = "GMV趋势图")
    private List<Map> trendGmvChart;

    /**
     * Raw JSON array of gender and fraction pairs, converted by getFollowerGendersV2Chart.
     */
    @ApiModelProperty(hidden = true)
    private String followerGendersV2;
    @ApiModelProperty(value = "粉丝性别占比饼状图")
    private List<KeyValue> followerGendersV2Chart;

    /**
     * Raw JSON array of age-bucket and fraction pairs, converted by getFollowerAgesV2Chart.
     */
    @ApiModelProperty(hidden = true)
    private String followerAgesV2;
    @ApiModelProperty(value = "粉丝年龄占比饼状图")
    private List<KeyValue> followerAgesV2Chart;

    /**
     * Raw JSON array of key and value pairs, passed through unchanged by
     * getFollowerStateLocationChart.
     */
    @ApiModelProperty(hidden = true)
    private String followerStateLocation;
    @ApiModelProperty(value = "地区分布图")
    private List<KeyValue> followerStateLocationChart;
    @ApiModelProperty(value = "邮箱是否被锁定 true：锁定，false or null：未锁定")
    private Boolean emailLocked;

    @ApiModelProperty(value = "达人WhatsApp账号")
    private String creatorAccount;
    @ApiModelProperty(value = "发送WhatsApp账号")
    private String sendAccount;
    @ApiModelProperty(value = "sku编号")
    private Long skuId;
    @ApiModelProperty(value = "sku")
    private String sku;
    @ApiModelProperty(value = "sku数量")
    private Integer skuNbr;
    @ApiModelProperty(value = "推广计划编号")
    private Long promotionPlanId;
    @ApiModelProperty(value = "物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;
    @ApiModelProperty(value = "物流服务商")
    private String wayBillServiceProvider;
    @ApiModelProperty(value = "物流单号")
    private String wayBillNbr;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "物流单更新时间")
    private Date wayBillUpdateTime;
    @ApiModelProperty(value = "创建类型 1-线上，2-线下(手动)")
    private Integer createType;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "提交商家寄样时间")
    private Date sampleSubmissionTime;
    @ApiModelProperty(value = "视频链接")
    private String videoLink;

    @ApiModelProperty(value = "催促日期")
    private Date reminderDate;
    @ApiModelProperty(value = "WhatsApp消息发送状态")
    private String wsSendStatus;
    @ApiModelProperty(value = "是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败")
    private Integer isWhatsAppConnected;
    /**
     * getIsShowReminder derives the reminder flag from status alone.
     */
    @ApiModelProperty(value = "是否显示催促提醒 true：是，false or null：否")
    private boolean isShowReminder;
    @ApiModelProperty(value = "转人工原因")
    private String transferReason;
    @ApiModelProperty(value = "连接状态 true-已连接，false or null-未连接")
    private boolean connectStatus;
    @ApiModelProperty(value = "任务执行时间")
    private Date taskTime;

    @ApiModelProperty(value = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用", example = "1")
    private Integer stopFollowUpReason;

    @ApiModelProperty(value = "产品来源：1-TikTok，2-亚马逊，3-独立站，4-虚拟产品")
    private Integer productSource;
    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;

    /**
     * Comma-separated integer text that getSampleSendMethods splits into sampleSendMethods.
     */
    @ApiModelProperty(hidden = true)
    private String sampleSendMethodPromotion;
    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    /**
     * Splits the stored text on commas, trims each piece and parses it as an integer. For example,
     * "1, 2" gives [1, 2]. Trailing empty pieces are dropped by split, so "1,2," also gives [1,
     * 2]. An inner empty or non-numeric piece such as "1,,2" throws NumberFormatException, which
     * is not caught here. A null or blank value yields a new empty list, and the sampleSendMethods
     * field itself is never returned.
     */
    public List<Integer> getSampleSendMethods() {
        if (StringUtils.isNotBlank(sampleSendMethodPromotion)) {
            return Arrays.stream(sampleSendMethodPromotion.split(","))
                    .map(String::trim) // 去除空白字符
                    .map(Integer::parseInt) // 转换为整数
                    .collect(Collectors.toList()); // 收集到List中
        }
        return new ArrayList<>();
    }


    /**
     * Returns the hidden reachAccount value rather than the account field, so the account property
     * always reflects reachAccount.
     */
    public String getAccount() {
        return reachAccount;
    }

    /**
     * With no stored status and no waybill number, the status defaults to 1 (waiting to ship). If
     * a waybill number exists but the status is null, null is returned as is.
     */
    public Integer getWayBillStatus() {
        if (Objects.isNull(wayBillStatus) && StringUtils.isEmpty(wayBillNbr)) {
            return 1;
        }
        return wayBillStatus;
    }

    public boolean getIsShowReminder() {
        // True only when status equals the WAIT_PUBLISH or WAIT_ADCODE_ASSIGNMENT code. A null
        // status matches neither and gives false.
        return Arrays.asList(CooperationStateEnum.WAIT_PUBLISH.getCode(), CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()).contains(status);
    }

    /**
     * Compares calendar days at start of day in the JVM default zone. If the stored reminder day
     * is already before today, the result is the start of tomorrow. Otherwise the stored date is
     * returned unchanged. For example, a reminder two days ago becomes tomorrow 00:00, and one
     * later today is kept with its time. With a null reminderDate, Joda's DateTime treats null as
     * now, the comparison is false, and null is returned.
     */
    public Date getReminderDate() {
        return DateTime.now().withTimeAtStartOfDay().toDate().after(new DateTime(reminderDate).withTimeAtStartOfDay().toDate()) ? DateTime.now().plusDays(1).withTimeAtStartOfDay().toDate() : reminderDate;
    }

    /**
     * A non-blank creatorAccount gives 1. Otherwise wsSendStatus "failed" or "delete" gives 2, and
     * anything else, including null, gives 0. The stored isWhatsAppConnected value is never
     * consulted.
     */
    public Integer getIsWhatsAppConnected() {
        return StringUtils.isNotBlank(creatorAccount)
                ? 1
                : Arrays.asList("failed", "delete").contains(wsSendStatus) ? 2 : 0;
    }

    /**
     * Raw text that is not a JSON object is returned unchanged when parsing throws JSONException.
     * When parsing yields null, the raw value is returned as well. Otherwise only the object's
     * "minimal_format" string is returned, which is null if that key is absent.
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
     * Same handling as getEcVideoGpm, applied to the live-stream GPM text.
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
     * Parses the raw array, maps each channel code through DistributionChannelCodeEnum to its
     * display code, and turns the fraction string into a percentage rounded half-up to two
     * decimals. For example, "0.4567" becomes 45.67. Any exception during parsing or mapping, such
     * as a value that is not a numeric string, stores and returns an empty list. When the raw text
     * is null or empty, the field is returned as currently held.
     */
    public List<KeyValue> getContentGroupChart() {
        if (StringUtils.isNotEmpty(contentGroups)) {
            try {
                contentGroupChart = JSON.parseArray(contentGroups, KeyValue.class).stream().map(kv ->
                        KeyValue.builder().key(DistributionChannelCodeEnum.getEnum(String.valueOf(kv.getKey())).getVoCode())
                                .value(BigDecimal.valueOf(Double.parseDouble((String)kv.getValue()) * 100).setScale(2, RoundingMode.HALF_UP)).build()).collect(Collectors.toList());
            } catch (Exception e) {
                contentGroupChart = new ArrayList<>();
            }

        }
        return contentGroupChart;
    }

    /**
     * Works like the content-group chart, but takes the key from the element's name and falls back
     * to "Other" for a blank name. Values are scaled the same way, so "0.25" becomes 25.00.
     */
    public List<KeyValue> getIndustryGroupChart() {
        if (StringUtils.isNotEmpty(industryGroups)) {
            try {
                industryGroupChart = JSON.parseArray(industryGroups, KeyValueV2.class).stream().map(kv ->
                        KeyValue.builder().key(StringUtils.isNotBlank(kv.getName()) ? kv.getName() : "Other")
                                .value(BigDecimal.valueOf(Double.parseDouble((String)kv.getValue()) * 100).setScale(2, RoundingMode.HALF_UP)).build()).collect(Collectors.toList());
            } catch (Exception e) {
                industryGroupChart = new ArrayList<>();
            }
        }
        return industryGroupChart;
    }

    /**
     * Each element is a map from epoch-second keys, given as strings, to values. Every key is
     * reformatted as MM/dd in the JVM default zone, and its value is kept. Keys falling on the
     * same local day inside one map collapse into one entry, with the later put winning. HashMap
     * does not keep date order. A non-string or non-numeric key throws, which replaces the whole
     * result with an empty list.
     */
    public List<Map> getTrendVideoPlayCntChart() {
        if (StringUtils.isNotEmpty(trendVideoPlayCnt)) {
            try {
                trendVideoPlayCntChart = JSON.parseArray(trendVideoPlayCnt, Map.class);
                List<Map> listObjects = new ArrayList<>();
                trendVideoPlayCntChart.forEach(map -> {
                    Map convertedMap = new HashMap<>();
                    map.forEach((key, value) -> {
                        String formattedDate = Instant.ofEpochSecond(Long.parseLong((String)key))
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .format(DateTimeFormatter.ofPattern("MM/dd"));
                        convertedMap.put(formattedDate, value); // 保留原值
                    });
                    listObjects.add(convertedMap);
                });
                // Replaces the parsed raw maps with the date-keyed copies, so a later call starts
                // again from the raw text.
                trendVideoPlayCntChart = listObjects;
            } catch (Exception e) {
                trendVideoPlayCntChart = new ArrayList<>();
            }
        }
        return trendVideoPlayCntChart;
    }

    /**
     * Applies the same epoch-to-MM/dd conversion as getTrendVideoPlayCntChart, using the raw GMV
     * trend text, and has the same collapse and failure behaviour.
     */
    public List<Map> getTrendGmvChart() {
        if (StringUtils.isNotEmpty(trendGmv)) {
            try {
                trendGmvChart = JSON.parseArray(trendGmv, Map.class);
                List<Map> listObjects = new ArrayList<>();
                trendGmvChart.forEach(map -> {
                    Map convertedMap = new HashMap<>();
                    map.forEach((key, value) -> {
                        String formattedDate = Instant.ofEpochSecond(Long.parseLong((String)key))
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .format(DateTimeFormatter.ofPattern("MM/dd"));
                        convertedMap.put(formattedDate, value); // 保留原值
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
     * A key of exactly "male" is labelled 男性, and every other key, including null, is labelled 女性.
     * Fractions are scaled to percentages with two decimals, as in the other pie charts. Any
     * parsing or conversion error stores and returns an empty list.
     */
    public List<KeyValue> getFollowerGendersV2Chart() {
        if (StringUtils.isNotEmpty(followerGendersV2)) {
            try {
                followerGendersV2Chart = JSON.parseArray(followerGendersV2, KeyValue.class).stream().map(kv ->
                                KeyValue.builder().key(Objects.equals("male", kv.getKey()) ? "男性" : "女性").
                                        value(BigDecimal.valueOf(Double.parseDouble((String) kv.getValue()) * 100).setScale(2, RoundingMode.HALF_UP)).build())
                        .collect(Collectors.toList());
            } catch (Exception e) {
                followerGendersV2Chart = new ArrayList<>();
            }
        }
        return followerGendersV2Chart;
    }

    /**
     * Keeps each age-bucket key as is and scales its fraction string to a percentage with two
     * decimals, so "0.1" becomes 10.00.
     */
    public List<KeyValue> getFollowerAgesV2Chart() {
        if (StringUtils.isNotEmpty(followerAgesV2)) {
            try {
                followerAgesV2Chart = JSON.parseArray(followerAgesV2, KeyValue.class).stream().map(kv -> KeyValue.builder().key(kv.getKey()).value(BigDecimal.valueOf(Double.parseDouble((String)kv.getValue()) * 100).setScale(2, RoundingMode.HALF_UP)).build()).collect(Collectors.toList());
            } catch (Exception e) {
                followerAgesV2Chart = new ArrayList<>();
            }
        }
        return followerAgesV2Chart;
    }

    /**
     * Unlike the other charts, the parsed pairs are returned without any key mapping or value
     * scaling.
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
     * Parses the stored JSON array of age codes, storing an empty list on any parse error. A null
     * or empty source leaves whatever ages already holds.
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
     * Same parsing rule as getAges, applied to the skin-colour codes.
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
     * Splits only at commas that directly follow "]", so commas inside one array stay intact. For
     * example, ["Beauty"],["Home","Garden"] becomes two pieces and yields [Beauty, Home]. An empty
     * array piece gives null and is filtered out. A piece that throws JSONException is logged and
     * skipped. A null or blank source leaves the field untouched.
     */
    public List<String> getPlanPreferredCategorys() {
        Optional.ofNullable(planPreferredCategory)
                .filter(entity -> StringUtils.isNotBlank(planPreferredCategory))
                .map(entity -> Arrays.stream(planPreferredCategory.split("(?<=\\]),"))
                        .map(str -> {
                            try {
                                List<String> tempList = JSON.parseArray(str, String.class);
                                return !tempList.isEmpty() ? tempList.get(0) : null;
                            } catch (JSONException e) {
                                // 记录日志或进行相应的错误处理
                                log.error("Error parsing JSON string: {}", str, e);
                                return null;
                            }
                        })
                        .filter(Objects::nonNull))
                .ifPresent(categories -> planPreferredCategorys = categories.collect(Collectors.toList()));
        return planPreferredCategorys;
    }

    /**
     * A null cooperationStatus gives -1. Otherwise status must be non-null, because unboxing it
     * for the comparison would throw NullPointerException. Status values above 2 are mapped
     * through CooperationStateEnum's main states. Status 1 or 2 (awaiting or received reply) uses
     * the sub-status enum keyed by cooperationStatus.
     */
    public Integer getCooperationStatus() {
        if (Objects.nonNull(cooperationStatus)) {
            if (status > 2) {
                return CooperationStateEnum.getEnum(status).getVoCode();
            } else {
                return CooperationStateEnum.SubStatusEnum.getEnum(cooperationStatus).getVoCode();
            }
        }
        return -1;
    }

    /**
     * Removes only a leading "+1". For example, "+15551234567" becomes "5551234567", and "+44..."
     * is returned unchanged. Null or empty text gives null.
     */
    public String getCreatorAddressTel() {
        if (creatorAddressTel != null && !creatorAddressTel.isEmpty()) {
            // 检查是否以国家码+1开头
            if (creatorAddressTel.startsWith("+1")) {
                // 移除国家码+1
                return creatorAddressTel.substring(2);
            }
            return creatorAddressTel;
        } else {
            return null;
        }
    }
}
