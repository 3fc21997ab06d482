/*
 * Only names the events and holds no transition logic. The targets noted on each constant are the
 * states the event leads to, and several events can end in different states.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 合作状态机的事件，驱动 {@link CooperationStateEnum} 之间的流转；info 与流转时写入操作记录的原因一致。
 */
@Getter
@AllArgsConstructor
public enum CooperationEventsEnum {

    /** 已回复 -> 待内部审核 */
    SUBMIT_INTERNAL_REVIEW(1, "提交内部审核"),
    /** 已回复 -> 待商家审核 */
    SUBMIT_MERCHANT_REVIEW(2, "提交商家审核"),
    /** 待内部审核 -> 待商家审核 / 待寄样 / 待完善地址 / 待签署合同 */
    INTERNAL_REVIEW_PASS(3, "内部审核通过"),
    /** 待内部审核 -> 内部审核不通过 */
    INTERNAL_REVIEW_REJECT(4, "内部审核不通过"),
    /** 待商家审核 -> 待寄样 / 待完善地址 / 待发布 / 待签署合同 */
    MERCHANT_REVIEW_PASS(5, "商家审核通过"),
    /** 待商家审核 -> 商家审核不通过 */
    MERCHANT_REVIEW_REJECT(6, "商家审核不通过"),
    /** 待签署合同 -> 待寄样 / 待完善地址 / 待发布 */
    CONTRACT_SIGNED(7, "合同已签署"),
    /** 待完善地址 -> 待寄样 */
    ADDRESS_COMPLETED(8, "收件地址填写完整"),
    /** 待寄样 -> 待完善地址 */
    ADDRESS_INCOMPLETE(9, "收件地址填写不完整"),
    /** 待寄样 -> 待签收 */
    WAYBILL_ENTERED(10, "已录入物流单号"),
    /** 待签收 -> 待发布 / 待给Adcode / 已完成 */
    SAMPLE_SIGNED(11, "物流已签收"),
    /** 待发布 -> 待给Adcode */
    ADCODE_MISSING(12, "视频Adcode未录入"),
    /** 待发布 / 待给Adcode -> 已完成 */
    VIDEO_INFO_COMPLETED(13, "已录入完整视频发布信息"),
    /** 任意状态 -> 停止跟进 */
    STOP_FOLLOW_UP(14, "已录入停止跟进原因");

    /**
     * Codes follow declaration order from 1 to 14, so for every constant code equals ordinal()
     * plus 1.
     */
    private final Integer code;
    private final String info;
}
