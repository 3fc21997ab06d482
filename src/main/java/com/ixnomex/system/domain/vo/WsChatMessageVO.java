/*
 * A chat message view object whose two hand-written getters compute values rather than return
 * stored fields. getMsgTxt rebuilds readable text from the raw JSON in txtContent and components
 * on every call. For template messages it fills {{alias}} placeholders with text parameter values
 * in order of appearance, and for text messages it takes the body field. getMessageType replaces
 * the stored type with 1 whenever the id is all digits.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lombok generates the remaining accessors plus equals, hashCode and toString; the explicit
 * getters below take the place of the generated ones.
 */
@Data
public class WsChatMessageVO {
    @ApiModelProperty("消息id")
    private String id;
    @ApiModelProperty("发送账号")
    private String sendAccount;
    @ApiModelProperty("达人")
    private String creatorAccount;
    @ApiModelProperty("wabaId")
    private Long wabaId;
    @ApiModelProperty(value = "消息状态 ready-待发送 send-发送中 delivered-已发送 read-已读 failed-发送失败 revoke-消息撤销 delete-消息删除")
    private String status;
    @ApiModelProperty(value = "消息类型 1-发送消息 2-收到消息")
    private Integer messageType;
    @ApiModelProperty(value = "消息来源 1-运营消息 2-AI自动回复 3-自动催促消息")
    private Integer messageSource;
    @ApiModelProperty(value = "文本类型")
    private String txtType;
    @ApiModelProperty(value = "发送时间")
    private Date sendTime;
    @ApiModelProperty(value = "触达时间")
    private Date deliverTime;
    @ApiModelProperty(value = "已读时间")
    private Date readTime;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("更新时间")
    private Date updateTime;
    @ApiModelProperty("文本内容")
    private String txtContent;
    @ApiModelProperty("组件内容")
    private String components;
    @ApiModelProperty("消息内容")
    private String msgTxt;
    @ApiModelProperty("翻译内容")
    private String txtTranslation;
    @ApiModelProperty("错误代码")
    private String errorCode;
    @ApiModelProperty("错误信息")
    private String errorMessage;


    /**
     * Values pair with aliases by position, not by name: template text "Hi {{name}}, code {{1}}"
     * with text parameters "Ann" then "42" gives "Hi Ann, code 42".
     */
    public String getMsgTxt(){
        String msgTxt=null;
        // Template substitution needs both txtContent and components non-blank; any other txtType,
        // or blank input, yields null.
        if (Objects.equals(txtType, "template")  && StringUtils.isNotBlank(txtContent) && StringUtils.isNotBlank(components)){
            JSONArray componentsArray = JSON.parseArray(components);
            if (CollectionUtils.isNotEmpty(componentsArray)){
                    // Only the first component's text is used as the template body; with an empty
                    // array msgTxt stays null, so the matcher scans an empty string and finds no
                    // aliases.
                    msgTxt=componentsArray.getJSONObject(0).getString("text");
            }
            // The lazy group makes "{{a}} {{b}}" yield two aliases, a and b, instead of one match
            // spanning both.
            Pattern pattern = Pattern.compile("\\{\\{(.*?)\\}\\}");
            Matcher matcher = pattern.matcher(msgTxt == null ? "" : msgTxt);
            List<String> variableAliases=new ArrayList<>();
            while (matcher.find()){
                variableAliases.add(matcher.group(1));
            }
            JSONObject txtContentObject=JSON.parseObject(txtContent);
            JSONArray components=txtContentObject.getJSONArray("components");
            List<String> variableValues=new ArrayList<>();
            String templateName=txtContentObject.getString("name");
            if (CollectionUtils.isNotEmpty(components)){
                for (int i = 0; i <components.size() ; i++) {
                    JSONObject component=components.getJSONObject(i);
                    JSONArray parameters=component.getJSONArray("parameters");
                    if (CollectionUtils.isNotEmpty(parameters)){
                        for (int j = 0; j <parameters.size() ; j++) {
                            JSONObject parameter = parameters.getJSONObject(j);
                            // Only non-blank values of parameters typed "text" are collected, so
                            // the value list can be shorter than the alias list.
                            if (StringUtils.isNotBlank(parameter.getString("type")) && Objects.equals("text",parameter.getString("type"))){
                                String text=parameter.getString("text");
                                if (StringUtils.isNotBlank(text)){
                                    variableValues.add(text);
                                }

                            }
                        }
                    }
                }
            }
            // If either list is empty, no replacement happens and the template text is returned
            // with its braces intact.
            if (CollectionUtils.isNotEmpty(variableAliases) && CollectionUtils.isNotEmpty(variableValues)){
                // The condition handed to Check.of is true when the alias and value counts differ,
                // and the message names the template.
                Check.of(StringUtils.join(new String[]{"Ycloud模板：", templateName, "，变量替换失败，变量别名和变量值数量不一致！请在Ycloud上删除多余变量"}),variableAliases.size()!=variableValues.size());
                for (int i = 0; i <variableAliases.size() ; i++) {
                    String alias = variableAliases.get(i);
                    String value = variableValues.get(i);
                    // replace substitutes every occurrence, so a repeated alias takes its first
                    // value everywhere and its later value finds nothing left to replace.
                    msgTxt=msgTxt.replace("{{"+alias+"}}",value);
                }
            }

        }else if (Objects.equals(txtType, "text") && StringUtils.isNotBlank(txtContent)){
            try {
                JSONObject txtContentObject = JSON.parseObject(txtContent);

                String body=txtContentObject.getString("body");
                if (StringUtils.isNotBlank(body)){
                    msgTxt=body;
                }
            }catch ( JSONException e){
                // A parse failure returns this message with the raw content instead of throwing; a
                // parsed object with a missing or blank body leaves null.
                msgTxt="JSON解析错误，请检查输入的内容："+txtContent;
            }


        }

        // Blank results become null; any other result is trimmed.
        return StringUtils.isNotBlank(msgTxt) ? msgTxt.trim() :null;
    }

    /**
     * An id of "12345" gives 1 whatever was stored; a null or non-numeric id such as "abc1" gives
     * the stored messageType.
     */
    public Integer getMessageType(){
         // an all-digit id marks a sent message
         if (id != null && Pattern.compile("^\\d+$").matcher(id).matches()){
             return 1;
         }
         return messageType;
    }
}
