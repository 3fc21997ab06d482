/*
 * Maps one chat message row through MyBatis-Plus, with Lombok building the accessors, builder and
 * constructors; the id is assigned by the ASSIGN_ID strategy. chatMsgStatus is excluded from the
 * table. The hand-written msgTime getter replaces the generated one, so any code reading msgTime
 * through it gets the fallback described there.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.ZoneId;
import java.util.Date;
import java.util.Objects;

/**
 * TK 聊天消息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TkChatMessage extends BaseEntity {

    /** 主键ID */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    /** TK账号ID */
    private Long accountId;

    /** 推送记录ID */
    private Long pushRecordId;

    /** TikTok主播ID */
    private Long ttsCreatorId;

    /** 达人handle */
    private String creatorHandle;

    /** 达人uid */
    private String creatorUid;

    /** 产品ID */
    private Long productId;

    /** 消息文本 */
    private String msgTxt;

    /** 翻译文本 */
    private String msgTranslation;

    /** 消息类型 */
    private Integer msgType;

    /** 通知类型 */
    private Integer notifyType;

    /** 消息ID */
    private String msgKey;

    /** 消息时间 */
    private Date msgTime;

    /** 已读状态 */
    private Byte readStatus;

    /** 系统已读状态 */
    private Byte sysRead;

    /** 聊天消息状态（非表字段） */
    @TableField(exist = false)
    private Integer chatMsgStatus;

    /** 消息是否被编辑 */
    private Boolean msgModified;

    /** 未设置消息时间时取创建时间 */
    public Date getMsgTime() {
        // Each call writes its result back into msgTime, so the getter changes the object's state
        // as well as reading it.
        if (Objects.isNull(msgTime)) {
            // Falls back to the inherited creation time; if that is null too, null is returned.
            msgTime = this.getCreateTime();
        } else {
            msgTime = Date.from(msgTime.toInstant().atZone(ZoneId.of("America/New_York"))
                    .withZoneSameInstant(ZoneId.of("Asia/Shanghai")).toInstant());
        }
        // Returns the stored field, whichever branch ran.
        return msgTime;
    }
}
