/*
 * Holds integer keys that select notification rules by name; Lombok generates the accessors.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class NoticeMessagePageQueryRO {

    @ApiModelProperty(value = "通知规则名称关键字列表")
    private List<Integer> ruleNameKeys;
}
