package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * (WsAdminTaskCreator)实体类
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WsAdminTaskCreator {
    /**
     * 编号
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 创作者编号
     */
    private Long ttsCreatorId;

    /**
     * WhatsApp账号编号
     */
    private Long wsId;

    /**
     * 任务编号
     */
    private Long taskId;

    /**
     * 创作者UID
     */
    private String creatorUid;

    /**
     * 创作者Handle
     */
    private String creatorHandle;

    /**
     * 创作者账号
     */
    private String creatorAccount;

    /**
     * 发送账号
     */
    private String sendAccount;

    /**
     * 应用场景
     */
    private Integer applicationScene;

    /**
     * 关联状态
     */
    private Integer status;

    /**
     * 绑定来源
     */
    private Integer bindSource;

}
