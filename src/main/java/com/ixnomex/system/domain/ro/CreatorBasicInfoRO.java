/*
 * Request carrying a creator ID, WhatsApp account, sending account and cooperation record number,
 * with Lombok accessors except the hand-written account getter.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreatorBasicInfoRO {
    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty("达人WhatsApp账号")
    private String creatorAccount;

    @ApiModelProperty("发送账号")
    private Long accountId;

    @ApiModelProperty("合作记录编号")
    private Long recordId;

    // Prefixes the account with "+1" when missing; null or empty becomes ""
    public String getCreatorAccount() {
        if (creatorAccount == null || creatorAccount.isEmpty()) {
            return "";
        }
        // Example: a stored "5551234" reads as "+15551234", and a value already starting with "+1"
        // comes back unchanged; the field itself is never rewritten.
        if (!creatorAccount.startsWith("+1")) {
            return "+1" + creatorAccount;
        }
        return creatorAccount;
    }
}
