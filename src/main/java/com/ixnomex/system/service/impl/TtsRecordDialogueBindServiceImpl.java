/*
 * Provides TtsRecordDialogueBind persistence as a Spring bean by inheriting the MyBatis-Plus
 * service operations over TtsRecordDialogueBindMapper, and adds no methods of its own.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TtsRecordDialogueBind;
import com.ixnomex.system.mapper.TtsRecordDialogueBindMapper;
import com.ixnomex.system.service.ITtsRecordDialogueBindService;

import org.springframework.stereotype.Service;

@Service
public class TtsRecordDialogueBindServiceImpl extends ServiceImpl<TtsRecordDialogueBindMapper, TtsRecordDialogueBind>
        implements ITtsRecordDialogueBindService {
}
