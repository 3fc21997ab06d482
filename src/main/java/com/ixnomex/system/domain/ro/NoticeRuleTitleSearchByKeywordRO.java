/*
 * Extends PageDomain, so it carries the page number and size alongside a title keyword. equals and
 * hashCode ignore the inherited paging fields because callSuper is false.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知规则标题关键字搜索-请求体。NoticeRuleServiceImpl.titleSearchByKeyword currently lists every
 * enabled rule and reads none of these fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "NoticeRuleTitleSearchByKeywordRO", description = "通知规则标题关键字搜索-请求体")
public class NoticeRuleTitleSearchByKeywordRO extends PageDomain {

    /**
     * Not marked required, so null is an accepted value.
     */
    @ApiModelProperty("通知规则标题")
    private String title;
}
