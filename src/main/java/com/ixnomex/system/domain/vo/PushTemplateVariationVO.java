/*
 * Holds a push message template for the API, keeping the message bodies as hidden JSON-array
 * strings (msgTxt, richTxt) and exposing them as string lists through the overridden getters,
 * while Lombok generates the other accessors.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.core.domain.BaseEntity;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PushTemplateVariationVO extends BaseEntity {

    @ApiModelProperty("话术编号")
    private Long id;

    @ApiModelProperty("话术名称")
    private String templateName;

    @ApiModelProperty("应用场景：1-确认合作信息，2-样品发货通知，3-物流运输时间过长通知，4-物流签收通知，5-合作完成信息，6-催促达人发布视频，7-催促Adcode")
    private Integer applicationScene;

    @ApiModelProperty("渠道：1-Tiktok，2-Ycloud")
    private Integer templateChannel;

    @ApiModelProperty("次数")
    private Integer count;

    @ApiModelProperty(hidden = true)
    private String msgTxt;

    @ApiModelProperty("话术文本内容")
    private List<String> msgTxts;

    @ApiModelProperty(hidden = true)
    private String richTxt;

    @ApiModelProperty("富文本话术内容")
    private List<String> richTxts;

    @ApiModelProperty("状态：0-禁用，1-启用")
    private Integer status;

    @ApiModelProperty("Ycloud模板绑定")
    private List<YcloudTemplateBindVO> ycloudTemplateBinds;

    public List<String> getMsgTxts() {
        // A non-empty msgTxt takes priority over a list set directly: each call re-parses it and
        // overwrites msgTxts, and when it is empty the stored list, possibly null, is returned
        // unchanged.
        if (StringUtils.isNotEmpty(msgTxt)) {
            try {
                msgTxts = JSON.parseArray(msgTxt, String.class);
            } catch (Exception e) {
                // Text that is not a JSON array of strings, such as abc, gives an empty list
                // instead of an exception.
                msgTxts = new ArrayList<>();
            }
        }
        return msgTxts;
    }
    public List<String> getRichTxts() {
        // Same rule as getMsgTxts, applied to richTxt and richTxts.
        if (StringUtils.isNotEmpty(richTxt)) {
            try {
                richTxts = JSON.parseArray(richTxt, String.class);
            } catch (Exception e) {
                richTxts = new ArrayList<>();
            }
        }
        return richTxts;
    }
}
