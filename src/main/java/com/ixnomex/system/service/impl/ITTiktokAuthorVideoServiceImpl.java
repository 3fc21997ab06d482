/*
 * Exposes the generic MyBatis-Plus create, read, update and delete operations for
 * TTiktokAuthorVideo through its mapper, with no code of its own.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TTiktokAuthorVideo;
import com.ixnomex.system.mapper.TTiktokAuthorVideoMapper;
import com.ixnomex.system.service.ITTiktokAuthorVideoService;

import org.springframework.stereotype.Service;

@Service
public class ITTiktokAuthorVideoServiceImpl extends ServiceImpl<TTiktokAuthorVideoMapper, TTiktokAuthorVideo> implements ITTiktokAuthorVideoService {
}
