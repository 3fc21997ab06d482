/*
 * Two stored codes share one voCode: 0 and 1 both show as 1, so the list view cannot tell waiting
 * tasks from running ones.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 建联任务状态。code 为库内取值（0-待执行，1-执行中，2-已完成，3-已停止），
 * voCode 为列表返回给前端的取值（1-进行中，2-已完成，3-已停止）。
 */
@Getter
@AllArgsConstructor
public enum AdminTaskStatusEnum {

    TASK_STATUS_0(0, 1, "待执行"),
    TASK_STATUS_1(1, 1, "执行中"),
    TASK_STATUS_2(2, 2, "已完成"),
    TASK_STATUS_3(3, 3, "已停止");

    private final Integer code;
    private final Integer voCode;
    private final String info;

    /**
     * 按库内取值查找。
     *
     * @throws IllegalArgumentException 没有该取值时
     */
    public static AdminTaskStatusEnum getEnum(Integer code) {
        // The loop calls equals on the constant's code, so a null argument falls through to the
        // exception rather than throwing NullPointerException.
        for (AdminTaskStatusEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        throw new IllegalArgumentException("未知的任务状态: " + code);
    }
}
