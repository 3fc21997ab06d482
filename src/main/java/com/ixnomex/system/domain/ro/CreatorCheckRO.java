/*
 * Request identifying a creator by handle, uid and numeric creator ID, with Lombok-generated
 * accessors.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreatorCheckRO {
    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("达人Uid")
    private String creatorUid;

    @ApiModelProperty("达人Cid")
    private Long ttsCreatorId;
}
