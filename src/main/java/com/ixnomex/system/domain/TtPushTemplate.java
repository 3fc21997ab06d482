/*
 * Maps one row of tt_push_template through MyBatis-Plus: a push message template tied to a product
 * id, with a plain text body, an optional rich text body, and integer codes for status, type,
 * channel and deletion mark. Lombok generates accessors, a builder and both constructors. Fields
 * without @TableField rely on MyBatis-Plus's configured column naming.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 推送消息模板对象 tt_push_template
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
@TableName("tt_push_template")
public class TtPushTemplate extends BaseEntity {
    /**
     * A fixed version id keeps Java serialization of this entity stable across field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableId
    private Long id;

    /**
     * 商品id
     */
    @TableField("product_id")
    private Long productId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板文本
     */
    @TableField("msg_txt")
    private String msgTxt;


    /**
     * 模板状态
     */
    @TableField("template_status")
    private Integer templateStatus;

    /**
     * 模板类型
     */
    @TableField("template_type")
    private Integer templateType;

    /**
     * 模板渠道
     */
    @TableField("template_channel")
    private Integer templateChannel;

    /**
     * 删除标记
     */
    @TableField("del_mark")
    private Integer delMark;

    /**
     * 富文本内容
     */
    private String richTxt;
}
