/*
 * Paged view of one seller team, where each row identifies one merchant account with its company,
 * region, user type, account tier and AI reply settings; Lombok @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 团队信息;商家主体信息，一行数据定位一个账号
 * </p>
 */
@Data
public class SellerProfilesPageVO {

    @ApiModelProperty("团队ID")
    private Long id;

    @ApiModelProperty("品牌或公司简称")
    private String brand;

    @ApiModelProperty("完整公司名")
    private String fullCompanyName;

    @ApiModelProperty("国家或地区 1-中国商家 2-美国商家")
    private Integer country;

    @ApiModelProperty("账号ID")
    private String sellerId;

    /**
     * Several account ids held together in one string, separate from the single sellerId above.
     */
    @ApiModelProperty("账号ids")
    private String sellerIds;

    @ApiModelProperty("商家后台链接")
    private String sellerLink;

    @ApiModelProperty("用户类型：1-商家端用户，2-SaaS后台（已废弃），3-自注册用户")
    private Integer dataSource;

    @ApiModelProperty("账号类型：0-试用，1-VIP 默认VIP")
    private Integer accountType;

    /**
     * An integer 0 or 1 flag rather than a boolean.
     */
    @ApiModelProperty("是否介入ai回复：0-否，1-是")
    private Integer aiEnabled;

    @ApiModelProperty("密钥")
    private String aiKey;

}
