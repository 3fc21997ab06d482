/*
 * Request body for creating or editing a push message template variation, checked by Bean
 * Validation annotations on its fields. Plain text and rich text content arrive as string lists,
 * and the msgTxt and richTxt getters turn each list into one JSON string, so readers get the
 * flattened form while the lists stay the source.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.annotation.MaxStringLength;
import com.ixnomex.system.domain.vo.YcloudTemplateBindVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class PushTemplateVariationRO {

    @ApiModelProperty("话术编号")
    private Long id;

    @ApiModelProperty("话术名称")
    @NotBlank(message = "话术名称-不能为空")
    @Size(min = 0, max = 200, message = "话术名称不能超过200个字符")
    private String templateName;

    @ApiModelProperty("应用场景：1-确认合作信息，2-样品发货通知，3-物流运输时间过长通知，4-物流签收通知，5-合作完成信息，6-催促达人发布视频，7-催促Adcode")
    @NotNull(message = "应用场景-不能为空")
    private Integer applicationScene;

    @ApiModelProperty("渠道：1-Tiktok，2-Ycloud")
    @NotNull(message = "渠道-不能为空")
    private Integer templateChannel;

    @ApiModelProperty("次数")
    private Integer count;

    @ApiModelProperty(hidden = true)
    private String msgTxt;

    @ApiModelProperty(hidden = true)
    private String richTxt;

    @ApiModelProperty("商品话术")
    @NotEmpty(message = "商品话术-不能为空")
    @MaxStringLength(prefix = "商品话术",max = 2000)
    private List<String> msgTxts;

    @ApiModelProperty("富文本话术内容")
    private List<String> richTxts;

    @ApiModelProperty("Ycloud模板绑定")
    private List<YcloudTemplateBindVO> ycloudTemplateBinds;

    /**
     * Built from msgTxts on every call, not from the msgTxt field, so a value passed to setMsgTxt
     * is never returned; a two-item list becomes a JSON array string of two elements.
     */
    public String getMsgTxt() {
        return JSON.toJSONString(msgTxts);
    }

    /**
     * Same derivation as getMsgTxt, from richTxts.
     */
    public String getRichTxt() {
        return JSON.toJSONString(richTxts);
    }

}
