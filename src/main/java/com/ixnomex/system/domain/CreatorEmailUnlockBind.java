package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 达人与邮箱解锁绑定关系表
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CreatorEmailUnlockBind {
    /**
     * 达人ID（主键）
     */
    @TableId
    private Long ttsCreatorId;

    /**
     * 绑定的卖方ID
     */
    private Long sellerProfileId;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createTime;

}
