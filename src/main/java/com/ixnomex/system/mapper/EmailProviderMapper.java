package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.EmailProvider;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 邮件服务商 Mapper 接口
 * </p>
 *
 */
@Component
public interface EmailProviderMapper extends BaseMapper<EmailProvider> {

}
