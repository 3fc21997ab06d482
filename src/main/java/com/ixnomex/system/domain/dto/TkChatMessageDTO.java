/*
 * Chat message holder built through the Lombok builder or either constructor, with @Data adding
 * accessors, equals, hashCode and toString.
 */
package com.ixnomex.system.domain.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TkChatMessageDTO {

    private Long id;
    private Long accountId;
    private Long ttsCreatorId;
    private String creatorHandle;
    private String msgTxt;
    private Integer msgType;
    private Date msgTime;
    private Integer chatMsgStatus;
    private String owner;
    private Long recordId;
    private String msgTranslation;
}
