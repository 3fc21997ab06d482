/*
 * Stores one row per crawled creator in tt_creator_video_crawl_record, saving where video crawling
 * stopped and when each stage last finished. The saved position is a page size, page number and
 * cursor. The status, remark, update time and three completion times sit beside it.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@TableName("tt_creator_video_crawl_record")
@Accessors(chain = true)
public class TtCreatorVideoCrawlRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id on insert, and MyBatis-Plus writes it back into this field.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @TableField("uid")
    private Long uid;

    @TableField("creator_handle")
    private String creatorHandle;

    @TableField("cur_page_size")
    private Integer curPageSize;

    @TableField("cur_page_num")
    private Integer curPageNum;

    @TableField("cur_cursor")
    private Long curCursor;

    @TableField("status")
    private Integer status;

    @TableField("remark")
    private String remark;

    /**
     * Each explicit column name binds the mapping, so a field can be renamed without changing the
     * column it reads.
     */
    @TableField("updat_time")
    private LocalDateTime updatTime;

    @TableField("last_crawl_completion_time")
    private LocalDateTime lastCrawlCompletionTime;

    /**
     * The field spelling differs from its column, so the TableField value, not the field name,
     * decides which column is read.
     */
    @TableField("last_parse_completion_time")
    private LocalDateTime lastParseComletionTime;

    @TableField("history_crawl_completion_time")
    private LocalDateTime historyCrawlCompletionTime;

}
