package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtsRecordDialogueBind;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TTS寄样任务-聊天消息关联表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtsRecordDialogueBindMapper extends BaseMapper<TtsRecordDialogueBind>  {

}
