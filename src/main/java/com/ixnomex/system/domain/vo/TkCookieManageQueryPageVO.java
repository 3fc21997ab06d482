/*
 * Carries one row of a paged cookie-management query back to the API caller. Lombok generates the
 * accessors, equals/hashCode/toString, a builder and both constructors. Swagger reads the field
 * annotations to document the response.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "CookieManageQueryPageVO", description = "Cookie管理分页-响应体")
public class TkCookieManageQueryPageVO {
    @ApiModelProperty(value = "账号", example = "100")
    private String account;

    /**
     * The listed codes are only documentation: the field is a plain Integer, so any value or null
     * can be set.
     */
    @ApiModelProperty(value = "账号类型 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "0")
    private Integer accountType;

    @ApiModelProperty(value = "业务类型 1-数据爬取，2-自动发送消息，3-人工建联", example = "2")
    private Integer businessType;

    @ApiModelProperty(value = "设备号", example = "2")
    private String deviceNbr;

    @ApiModelProperty(value = "账号名称", example = "demo_user")
    private String accountName;

    @ApiModelProperty(value = "cookie状态 1-使用中，2-cookie异常，3-cookie过期，4-待测试", example = "4")
    private Integer cookieStatus;

    @ApiModelProperty(value = "每日可发送消息数")
    private Integer dailyAllowedMsgNumber;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;
}
