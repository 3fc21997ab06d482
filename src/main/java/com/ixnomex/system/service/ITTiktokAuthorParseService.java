package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TTiktokAuthorParse;

/**
 * 作者主页视频解析Service接口
 */
public interface ITTiktokAuthorParseService extends IService<TTiktokAuthorParse> {

}
