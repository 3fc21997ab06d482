package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 批量导入的邮箱账号，由 EmailTemplate 按字段名复制而来
 */
@Data
public class Email {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 邮箱 */
    private String email;

    /** 邮箱密码（字段名沿用导入模板的拼写） */
    private String passward;

    /** 备用邮箱 */
    private String backupEmail;
}
