package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * TK达人推送任务列表；TkTaskCreator.taskListId 指向它
 */
@Data
public class TkCreatorTaskList {

    /** 任务列表id */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 推广商品id */
    private Long productId;
}
