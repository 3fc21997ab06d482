/*
 * Holds the filters, sort key and paging input for a creator search request, with paging fields
 * inherited from PageDomain. Lombok generates the accessors. The range filters take text bucket
 * labels such as "100-1K" rather than numeric bounds.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "CreatorSearchRO", description = "达人广场请求体")
public class CreatorSearchRO extends PageDomain {


    @ApiModelProperty(value = "达人ID", example = "charlidamelio")
    private String creatorHandle;

    @ApiModelProperty(value = "达人昵称", example = "demo_nickname")
    private String creatorUserName;

    @ApiModelProperty(value = "达人内容分类标签", example = "Food & Beverages")
    private String ttsCreatorLabel;

    /**
     * Leave this unset to apply no contact filter, or send "email" to keep only creators who have
     * an email address.
     */
    @ApiModelProperty(value = "是否有联系方式(全部不传，邮箱传email)", example = "email")
    private String contract;

    @ApiModelProperty(value = "粉丝数", example = "5000-1万")
    private String authorFans;

    @ApiModelProperty(value = "粉丝年龄", example = "18-24")
    private String creatorTopFollowerAge;

    @ApiModelProperty(value = "粉丝性别", example = "Male")
    private String creatorFollowerGender;

    @ApiModelProperty(value = "近30天播放量", example = "100-1K")
    private String creatorVideoMedViewCnt;

    @ApiModelProperty(value = "近30天销量", example = "100-1K")
    private String creatorUnitsSoldRange;

    @ApiModelProperty(value = "近30天GMV区间", example = "1K-10K")
    private String creatorGmvRange28d;

    /**
     * Takes a column-style name, as in the example "author_fans", rather than a field name of this
     * class.
     */
    @ApiModelProperty(value = "排序字段", example = "author_fans")
    private String orderBy;

    /**
     * The IDs are numeric, unlike the text creatorHandle.
     */
    @ApiModelProperty(value = "达人ID集合")
    private List<Long> ttsCreatorIds;


}
