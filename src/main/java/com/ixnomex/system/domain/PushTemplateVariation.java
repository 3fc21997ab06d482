/*
 * Entity for one variant of a push-message template, holding its name, plain and rich-text
 * content, scene, channel, count and enabled status on top of the common BaseEntity fields; Lombok
 * generates its accessors, equality, toString, constructors and builder.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hashCode cover only the fields declared here, not the BaseEntity ones, because
 * Lombok's callSuper defaults to false.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PushTemplateVariation extends BaseEntity {


    /**
     * MyBatis-Plus treats this field as the table's primary key.
     */
    @TableId
    @ApiModelProperty("话术编号")
    private Long id;



    @ApiModelProperty("话术名称")
    private String templateName;

    /**
     * 应用场景
     */
    @ApiModelProperty("应用场景：1-确认合作信息，2-样品发货通知，3-物流运输时间过长通知，4-物流签收通知，5-合作完成信息，6-催促达人发布视频，7-催促Adcode")
    private Integer applicationScene;

    /**
     * 渠道：1=tiktok，2=ycloud
     */
    @ApiModelProperty("渠道：1-Tiktok，2-Ycloud")
    private Integer templateChannel;

    /**
     * 话术次数
     */
    @ApiModelProperty("次数")
    private Integer count;

    /**
     * 话术文本内容
     */
    @ApiModelProperty("话术文本内容")
    private String msgTxt;

    /**
     * 富文本话术内容
     */
    @ApiModelProperty("富文本话术内容")
    private String richTxt;

    /**
     * 状态：0=禁用，1=启用
     */
    @ApiModelProperty("状态：0-禁用，1-启用")
    private Integer status;



}
