/*
 * Mapped row of an email push template, with subject, plain and rich text bodies and attachment
 * keys, inheriting BaseEntity's fields.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 推送邮件模板，按商家档案和创建人隔离；delMark 1-有效，0-已删除
 */
@Data
public class EmailPushTemplate extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Assigned by database auto-increment and written back into the entity by MyBatis-Plus after
     * insert.
     */
    @ApiModelProperty("模板编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Scopes the template to one seller profile.
     */
    @ApiModelProperty("商家档案编号")
    private Long sellerProfileId;

    @ApiModelProperty("模板名称")
    private String templateName;

    @ApiModelProperty("邮件主题")
    private String topic;

    @ApiModelProperty("模板文本")
    private String msgTxt;

    @ApiModelProperty("富文本内容")
    private String richTxt;

    /**
     * Holds file keys, not URLs, as one JSON string such as ["k1","k2"], so it must be parsed
     * before use.
     */
    @ApiModelProperty("附件：文件key列表的JSON字符串")
    private String attachment;

    /**
     * A soft-delete flag: a deleted template keeps its row and only has this set to 0.
     */
    @ApiModelProperty("删除标记 1-有效，0-已删除")
    private Byte delMark;
}
