/*
 * Response shape for one creator in the creator marketplace search. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations only document the fields.
 * Metrics are kept as preformatted strings, so ranges and currency text pass through unchanged.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 达人相关信息-达人广场
 */
@ApiModel(value = "CreatorSearchVO", description = "达人相关信息-达人广场")
@Data
public class CreatorSearchVO {


    @ApiModelProperty(value = "达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "达人Handle", example = "sample_creator")
    private String creatorHandle;

    @ApiModelProperty(value = "达人昵称", example = "Jane Doe")
    private String creatorUsername;

    /**
     * Holds the content categories as a single JSON array text, not as a list, so readers must
     * parse it.
     */
    @ApiModelProperty(value = "内容类型", example = "[\\\"Food & Beverages\\\",\\\"Household Appliances\\\",\\\"Phones & Electronics\\\"]")
    private String ttsCreatorLabel;

    @ApiModelProperty(value = "邮箱", example = "creator@mail.example")
    private String creatorMail;

    /**
     * The fan count is a string even though the example is numeric, so it must be converted before
     * sorting or summing.
     */
    @ApiModelProperty(value = "粉丝数", example = "3698")
    private String authorFans;

    @ApiModelProperty(value = "达人头像", example = "https://media.example/image/avatar.jpeg")
    private String authorIcon;

    // 粉丝年龄
    @ApiModelProperty(value = "年龄", example = "25-34")
    private String creatorTopFollowerAge;

    // 粉丝性别
    @ApiModelProperty(value = "性别", example = "Female")
    private String creatorFollowerGender;

    // 近30天播放量
    @ApiModelProperty(value = "近30天播放量", example = "1639")
    private String creatorVideoMedViewCnt;

    // 近30天销量
    @ApiModelProperty(value = "近30天销量", example = "10-100")
    private String creatorUnitsSoldRange;

    // 近30天GMV区间
    @ApiModelProperty(value = "近30天GMV区间", example = "$0-$100")
    private String creatorGmvRange28d;

    /**
     * This is a boxed Boolean, so null can occur and means unlocked, the same as false; unboxing a
     * null throws, so compare with Boolean.TRUE.equals.
     */
    @ApiModelProperty(value = "邮箱是否被锁定 true：锁定，false or null：未锁定")
    private Boolean emailLocked;
}
