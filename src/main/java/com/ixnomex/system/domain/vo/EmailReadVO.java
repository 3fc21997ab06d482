/*
 * Holds a read-state marker: a type code and the conversation id it applies to.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 标记已读/未读-响应体
 * </p>
 *
 **/
@Data
@ApiModel(value = "EmailReadVO" , description = "标记已读/未读-响应体")
public class EmailReadVO {

    /**
     * Nothing here rejects values other than 1 and 2.
     */
    @ApiModelProperty(value = "类别：1-已读，2-标记未读")
    private Integer type;

    @ApiModelProperty(value = "id")
    private String dialogueId;

}
