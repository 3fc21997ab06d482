package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 团队成员对象 sellers_profiles_team_members
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("sellers_profiles_team_members")
public class SellersProfilesTeamMembers {

    /** 所属卖家资料ID */
    private Long sellerProfileId;

    /** 成员ID */
    private Long sellerId;

    /** 角色 */
    private Integer role;

    /** 创建时间 */
    private Date createTime;

}
