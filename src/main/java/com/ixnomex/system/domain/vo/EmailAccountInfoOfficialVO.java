/*
 * Request body for adding an official mailbox, with Bean Validation annotations that reject a
 * blank name or address, a missing daily send limit, or text longer than 100 characters.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Data
@ApiModel(value="EmailAccountInfoOfficialVO",description="添加官方邮箱-请求体")
public class EmailAccountInfoOfficialVO {

    @NotBlank(message = "邮箱名称不能为空")
    @ApiModelProperty("邮箱名称")
    @Size(max = 100, message = "邮箱名称长度不能超过100")
    private String emailName;

    @NotBlank(message = "邮箱地址不能为空")
    @ApiModelProperty("邮箱地址")
    @Size(max = 100, message = "邮箱地址长度不能超过100")
    private String emailAddress;

    /**
     * Only presence is checked here, so zero or negative values pass validation.
     */
    @NotNull(message = "每日最大发送量不能为空")
    @ApiModelProperty("每日最大发送量")
    private Integer dailyMaxSendVolume;

}
