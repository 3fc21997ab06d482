/*
 * Translates acceptance states between stored codes and merchant-facing codes: getEnum resolves
 * one stored code, and getCodesByVO expands a displayed code into the stored codes a query must
 * match.
 */
package com.ixnomex.common.enums;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 视频发布（验收）状态。code 为库内取值（1-待验收，2-待处理问题，3-验收不通过，4-待给AdCode，5-已完成），
 * voCode 为商家端展示的取值（1-待验收，2-问题处理中，3-验收不通过，4-验收通过）：待给AdCode 和已完成都算验收通过。
 */
@Getter
@AllArgsConstructor
public enum ReleaseStatusEnum {

    PENDING_ACCEPTANCE(1, 1, "待验收"),
    PENDING_ISSUE(2, 2, "待处理问题"),
    APPROVAL_FAILED(3, 3, "验收不通过"),
    PENDING_AD_CODE(4, 4, "待给AdCode"),
    /**
     * Because this constant shares voCode 4 with PENDING_AD_CODE, the mapping is many-to-one and a
     * displayed 4 cannot be turned back into one stored state.
     */
    COMPLETED(5, 4, "已完成");

    private final Integer code;
    private final Integer voCode;
    private final String info;

    /**
     * 按库内取值查找。
     *
     * @throws IllegalArgumentException 没有该取值时
     */
    public static ReleaseStatusEnum getEnum(Integer code) {
        for (ReleaseStatusEnum value : values()) {
            // The comparison starts from the constant's side, so a null code matches nothing and
            // ends in the exception rather than a NullPointerException.
            if (value.code.equals(code)) {
                return value;
            }
        }
        throw new IllegalArgumentException("未知的发布状态: " + code);
    }

    /**
     * 商家端的一个展示取值对应的全部库内取值，如 4 对应 [4, 5]；不认识的取值得到空列表。
     */
    public static List<Integer> getCodesByVO(Integer voCode) {
        // A null voCode matches no constant and gives an empty list.
        return Stream.of(values())
                .filter(value -> value.voCode.equals(voCode))
                .map(ReleaseStatusEnum::getCode)
                .collect(Collectors.toList());
    }
}
