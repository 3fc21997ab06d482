/*
 * Carries one seller profile's settings for display: identity, data source, team members, bound
 * seller ids, promotion plan choices and AI and agency flags. Lombok's @Data supplies the
 * accessors except getSellerIds, which is hand-written so seller ids follow the member list
 * whenever one is set.
 */
package com.ixnomex.system.domain.vo;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.stream.Collectors;

@Data
public class SellerProfilesVO {
    @ApiModelProperty(value = "商家档案编号", example = "1")
    private Long id;

    @ApiModelProperty(value = "品牌或公司名", example = "1")
    private String brand;

    @ApiModelProperty(value = "完整公司名", example = "1")
    private String fullCompanyName;

    @ApiModelProperty(value = "国家或地区 1-中国商家 2-美国商家", example = "1")
    private Integer country;

    @ApiModelProperty("数据来源：1-管理后台用户，2-SaaS平台用户，3-服务商")
    private Integer dataSource;

    @ApiModelProperty("成员列表(当前团队成员数量取数组的size)")
    private List<TeamMemberInfo> memberList;

    /**
     * setSellerIds fills this field, but getSellerIds returns it only when memberList is null or
     * empty.
     */
    @ApiModelProperty("商家编号列表  最多只能绑定10个不重复的商家")
    private List<String> sellerIds;

    @ApiModelProperty("推广计划ids")
    private List<Long> promotionPlanIds;

    @ApiModelProperty("推广计划是否全选：0 or null-否，1-是")
    private Integer promotionPlanSelectedAll;

    @ApiModelProperty("是否允许相同达人申请不同产品：0-否，1-是")
    private Integer applyMultiProducts;

    @ApiModelProperty("是否介入ai回复：0-否，1-是")
    private Integer aiEnabled;

    @ApiModelProperty("密钥")
    private String aiKey;

    @ApiModelProperty("开启Agency能力：0-否，1-是")
    private Integer openAgency;

    @ApiModelProperty("团队成员上限(团队成员总数)，默认5，最大99")
    private Integer memberMax;


    /**
     * When a member list is present, the seller ids are derived from the member ids.
     */
    public List<String> getSellerIds() {
        if(CollectionUtils.isNotEmpty(memberList)){
            // Member ids become text in list order, so members with ids 7 and 12 yield ["7", "12"]
            // as a new list.
            return memberList.stream().map(TeamMemberInfo::getId).map(String::valueOf).collect(Collectors.toList());
        }
        return sellerIds;
    }

}
