/*
 * Script-template view returned to clients, carrying template metadata, its text lines and product
 * details. Rich-text content is stored as a JSON array string in the hidden richTxt field. It is
 * exposed as a list through getRichTxts, which parses that string on each call.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class TtPushTemplateVO {

    @ApiModelProperty(value = "商品话术模板编号", example = "10000")
    private Long id;

    @ApiModelProperty(value = "话术名称", example = "热风梳")
    private String templateName;

    @ApiModelProperty(value = "话术类型 1-触达话术 2-brief话术",example = "1")
    private Integer templateType;

    @ApiModelProperty(value = "所属渠道 0-小店 1-官网",example = "0")
    private Integer templateChannel;

    @ApiModelProperty(value = "商品编号",example = "2132")
    private Long productId;

    @ApiModelProperty(value = "商品话术文本集合")
    private List<String> msgTxtList;

    @ApiModelProperty("商品详情")
    private ProductVO productVO;

    @ApiModelProperty(hidden = true)
    private String richTxt;

    @ApiModelProperty(value = "富文本话术内容")
    private List<String> richTxts;

    /**
     * When richTxt is non-empty, this parses it and overwrites richTxts, so a list set directly on
     * richTxts is returned only when richTxt is empty. Malformed JSON yields an empty list instead
     * of an exception; for example, a richTxt holding a JSON array of two strings gives a
     * two-element list.
     */
    public List<String> getRichTxts() {
        if(StringUtils.isNotEmpty(richTxt)){
            try {
                richTxts =  JSON.parseArray(richTxt, String.class);
            } catch (Exception e) {
                richTxts = new ArrayList<>();
            }
        }
        return richTxts;
    }
}
