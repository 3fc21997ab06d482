/*
 * Paging request that carries the mail accounts to count for and a required start send time in
 * 24-hour format.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

@Data
public class RemainingCountRO extends PageDomain {

    @ApiModelProperty("邮箱ID集")
    @NotEmpty(message = "emailIdList 不能为空")
    private List<Long> mailAccountIdList;

    @ApiModelProperty("开始发信时间必填")
    @NotNull(message = "开始发信时间必填")
    @Pattern(regexp = "^([01]?[0-9]|2[0-3]):[0-5][0-9]$", message = "时间格式不正确，必须为24小时制")
    private String startSendTime;
}
