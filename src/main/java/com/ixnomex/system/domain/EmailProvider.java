package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 邮件服务商列表
 * </p>
 **/
@Data
@TableName(value = "email_provider")
@Accessors(chain = true)
public class EmailProvider {

    //邮件服务商id
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    //smtp服务器地址
    private String smtpServer;

    // 是否官方邮箱
    private Integer isOfficial;

}
