/*
 * Request holding only a creator ID, with Lombok-generated accessors.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreatorBasicInfoByProviderRO {
    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;
}
