package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TTiktokAuthorVideo;

/**
 * 作者主页视频任务Service接口
 */

public interface ITTiktokAuthorVideoService extends IService<TTiktokAuthorVideo> {

}
