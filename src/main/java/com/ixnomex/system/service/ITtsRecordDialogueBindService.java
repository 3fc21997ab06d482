package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TtsRecordDialogueBind;

/**
 * @Description 合作记录对话绑定服务
 */
public interface ITtsRecordDialogueBindService extends IService<TtsRecordDialogueBind> {

}
