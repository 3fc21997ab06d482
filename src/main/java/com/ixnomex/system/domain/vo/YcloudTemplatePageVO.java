/*
 * Page row for a message template whose display text and variable list are worked out from the raw
 * components JSON on each read. Both custom getters parse components as an array and read the text
 * field of its first element. They take the place of the Lombok getters, so values set directly on
 * templateContent or variableAliases are never returned.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class YcloudTemplatePageVO {

    @ApiModelProperty(value = "模板编号")
    private Long id;

    @ApiModelProperty(value = "WhatsApp编号")
    private Long wabaId;

    @ApiModelProperty(value = "模板名称")
    private String name;

    @ApiModelProperty(value = "语言")
    private String language;

    @ApiModelProperty(value = "类目：Marketing、Authentication、Utility")
    private String category;

    @ApiModelProperty(value = "组件内容")
    private String components;

    @ApiModelProperty(value = "模板内容")
    private String templateContent;

    @ApiModelProperty(value = "变量名列表")
    private List<KeyValue> variableAliases;

    /**
     * Returns the trimmed first-component text, or null when the array is empty or the text is
     * blank.
     */
    public String getTemplateContent() {
        String template = null;
        JSONArray componentsArray = JSON.parseArray(components);
        if (CollectionUtils.isNotEmpty(componentsArray)) {
            template = componentsArray.getJSONObject(0).getString("text");
        }

        return StringUtils.isNotBlank(template) ? template.trim() : null;
    }

    public List<KeyValue> getVariableAliases() {
        String template = null;
        JSONArray componentsArray = JSON.parseArray(components);
        if (CollectionUtils.isNotEmpty(componentsArray)) {
            template = componentsArray.getJSONObject(0).getString("text");
        }

        List<KeyValue> variableAliases = new ArrayList<>();
        // no template text means no {{...}} placeholders
        if (template == null) {
            return variableAliases;
        }

        // The lazy match keeps placeholders apart: "Hi {{1}}, code {{name}}" gives the keys "1"
        // and "name", not one match spanning both; a repeated placeholder produces a repeated
        // entry.
        Pattern pattern = Pattern.compile("\\{\\{(.*?)\\}\\}");
        Matcher matcher = pattern.matcher(template);

        while (matcher.find()) {
            // Only the key is set; the value stays unset.
            variableAliases.add(KeyValue.builder().key(matcher.group(1)).build());
        }

        return variableAliases;
    }
}
