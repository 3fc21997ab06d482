/*
 * Carries the content of one email reply: the id of the message being answered, subject, text
 * body, attached file keys and an AI reply id, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.dto.FileKeyDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "EmailSendVO", description = "回复-响应体")
public class EmailSendVO {

    /**
     * Boxed Long ids stay null, not zero, when the client leaves them out.
     */
    @ApiModelProperty(value = "回复的消息ID")
    private Long replyId;

    @ApiModelProperty(value = "主题")
    private String subject;

    @ApiModelProperty(value = "回复的内容")
    private String txtContent;

    @ApiModelProperty(value = "附件内容")
    private List<FileKeyDTO> fileKeyList;

    @ApiModelProperty(value = "ai回复id")
    private Long aiReplyId;

}
