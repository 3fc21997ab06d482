/*
 * Links one creator, known by id, handle and uid, to a task list entry, and records its push
 * status, its source code with source id, an expend time and an image id. BaseEntity supplies the
 * shared fields and Lombok the accessors.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.Data;

import java.io.Serializable;

@Data
public class TkTaskCreator extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Long id;

    /** 任务列表id */
    private Long taskListId;

    /** 达人id */
    private Long ttsCreatorId;

    /** 达人handle */
    private String creatorHandle;

    private String creatorUid;

    /** 推送状态 */
    private Integer pushStatus;

    /** sourceId对应的来源 */
    private Integer source;

    /**
     * Read together with source, which names where this id comes from.
     */
    private Long sourceId;

    private Long expendTime;

    /**
     * 图片id
     */
    private String imgId;
}
