/*
 * Wraps one attachment object key, so a list of keys serializes as JSON objects with a fileKey
 * property.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 附件键。A list of these is stored as a JSON array in an attachment column, and
 * EmailChatMessage.getAttachLinks builds each link as the OSS url plus fileKey.
 */
@Data
public class FileKeyDTO {

    /**
     * Only the key is kept, not a full link.
     */
    @ApiModelProperty("附件的对象存储键")
    private String fileKey;
}
