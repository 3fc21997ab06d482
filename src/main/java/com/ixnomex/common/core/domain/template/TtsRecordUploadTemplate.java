package com.ixnomex.common.core.domain.template;

import com.ixnomex.system.domain.ro.TtsRecordUploadRO;

/**
 * 合作记录批量上传模板行：与 TtsRecordUploadRO 是同一行数据（达人Handle、收件人、合作金额、地址、电话、SKU、备注），故直接沿用。
 */
public class TtsRecordUploadTemplate extends TtsRecordUploadRO {
}
