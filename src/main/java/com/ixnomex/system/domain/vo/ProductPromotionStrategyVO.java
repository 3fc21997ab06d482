/*
 * Carries a promotion plan's details together with the creator-selection thresholds that make up
 * its strategy, as a Lombok @Data bean with generated accessors. The channel list is not stored
 * independently: whenever the hidden string field promotionChannel holds text, reading
 * promotionChannels re-parses it from that JSON, overriding any list set directly.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广计划详情带策略返回对象VO
 */
@Data
public class ProductPromotionStrategyVO {
    @ApiModelProperty("推广计划id")
    private Long id;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("商品id")
    private Long productId;

    @ApiModelProperty("商家档案Id")
    private Long sellerProfileId;

    @ApiModelProperty("品牌或公司简称")
    private String brand;

    @ApiModelProperty("商品名：商品名称")
    private String productName;

    @ApiModelProperty("TikTok商品链接")
    private String productLink;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("近一周作品发布频次")
    private Integer videoNumPerweek;

    @ApiModelProperty("近一周带货作品发布频次")
    private Integer ecvideoNumPerweek;

    @ApiModelProperty("近14天带货视频发布数量")
    private Integer ecvideoNumPer14d;

    @ApiModelProperty("粉丝性别倾向 0-不要求，1-男，2-女")
    private Integer gender;

    // ------------ 官网达人相关 ------------
    @ApiModelProperty("官网-回复率")
    private Double replyRate;

    @ApiModelProperty("官网-提审率")
    private Double submitReviewRate;

    @ApiModelProperty("官网-内部审核通过率")
    private Double reviewPassedRate;

    @ApiModelProperty("官网-商家审核通过率")
    private Double merchantPassedRate;

    @ApiModelProperty("官网-发布履约率")
    private Double fulfillmentRate;

    @ApiModelProperty("官网-Adcode率")
    private Double adcodeRate;

    // ------------ 小店达人相关 ------------
    @ApiModelProperty("小店-回复率")
    private Double shopReplyRate;

    @ApiModelProperty("小店-提审率")
    private Double shopSubmitReviewRate;

    @ApiModelProperty("小店-内部审核通过率")
    private Double shopReviewPassedRate;

    @ApiModelProperty("小店-商家审核通过率")
    private Double shopMerchantPassedRate;

    @ApiModelProperty("小店-发布履约率")
    private Double shopFulfillmentRate;

    @ApiModelProperty("小店-Adcode率")
    private Double shopAdcodeRate;

    @ApiModelProperty("平均播放要求")
    private Double videoView;

    @ApiModelProperty("最低播放量")
    private Double videoTenMinVv;

    @ApiModelProperty("最低粉丝数")
    private Integer creatorFans;

    @ApiModelProperty("商家是否需要审核 (0-否，1-是)")
    private Integer merchantIsPassed;

    @ApiModelProperty("商家是否需要Adcode (0-否，1-是)")
    private Integer merchantIsAdcode;

    @ApiModelProperty("推广顺序")
    private Integer promotionOrder;

    /**
     * Exposed list of channel codes. Its getter replaces this value from promotionChannel when
     * that string is non-empty, so a directly set list only survives while the string is null or
     * empty.
     */
    @ApiModelProperty("推广渠道：1-手机RPA，2-Ycloud")
    private List<Integer> promotionChannels;

    /**
     * Raw JSON array text, e.g. "[1,2]", kept out of the API docs; it is the source the channel
     * list is derived from.
     */
    @ApiModelProperty(hidden = true)
    private String promotionChannel;

    /**
     * Hand-written, so Lombok does not generate this getter. "[1,2]" yields [1, 2], and unparsable
     * text yields an empty list. A null or empty string leaves the field as is, which may be null.
     */
    public List<Integer> getPromotionChannels() {
        if (StringUtils.isNotEmpty(promotionChannel)) {
            try {
                promotionChannels = JSON.parseArray(promotionChannel, Integer.class);
            } catch (Exception e) {
                // Any parse failure discards the earlier list too, rather than keeping it.
                promotionChannels = new ArrayList<>();
            }
        }
        return promotionChannels;
    }
}
