/*
 * Codes are sparse, so only TIKTOK has ordinal equal to code; EMAIL has ordinal 2 but code 4.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 建联渠道（数据字典 contact_channel：0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件）中用到的取值，也用作账号类型。
 */
@Getter
@AllArgsConstructor
public enum ContactChannelEnum {

    TIKTOK(0, "Tiktok账号"),
    WHATS_APP(2, "whatsapp"),
    EMAIL(4, "邮件");

    private final Integer code;
    private final String info;
}
