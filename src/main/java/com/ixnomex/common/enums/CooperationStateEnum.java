/*
 * Maps cooperation record status codes to display values. The outer enum and its Admin, Email and
 * PartnerV2 views handle the stored status, and SubStatusEnum handles the inquiry sub-status.
 * Every getEnum walks values() in declaration order and throws IllegalArgumentException for
 * unknown or null codes, so callers holding odd values must catch it. Admin.getCodesByVO works in
 * the opposite direction, from one display value to stored codes.
 */
package com.ixnomex.common.enums;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 合作记录状态，也是合作状态机的状态。
 * <p>
 * code 为合作记录 status 字段的取值：1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，
 * 6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布，11-待给Adcode，12-已完成，13-停止跟进，
 * 14-待签署合同。两个 *_PROVIDER 只是服务商提交审核时的流转入口，落库取值同待内部审核、待商家审核。
 * <p>
 * voCode 为前端“合作状态”的取值（1-追问地址，2-追问手机号，3-人工处理，4-待内部审核，5-内部审核不通过，
 * 6-待商家审核，7-商家审核不通过，8-待完善地址，9-待寄样，10-待签收，11-待发布，12-待给Adcode，13-已完成，
 * 14-停止跟进，15-待签署合同）；1～3 来自建联子状态 {@link SubStatusEnum}，没有对应展示值的为 -1。
 */
@Getter
@AllArgsConstructor
public enum CooperationStateEnum {

    /**
     * For states 3 to 14 voCode is code plus one, because display values 1 to 3 belong to
     * sub-statuses: code 8 (待寄样) shows as 9.
     */
    WAIT_REPLY(1, -1, "待回复"),
    ALREADY_REPLIED(2, -1, "已回复"),
    WAIT_INTERNAL_REVIEW(3, 4, "待内部审核"),
    INTERNAL_REVIEW_FAILED(4, 5, "内部审核不通过"),
    WAIT_MERCHANT_REVIEW(5, 6, "待商家审核"),
    MERCHANT_REVIEW_FAILED(6, 7, "商家审核不通过"),
    ADDRESS_IMPROVEMENT_NEEDED(7, 8, "待完善地址"),
    WAIT_SAMPLE_DELIVERY(8, 9, "待寄样"),
    WAIT_SIGNATURE(9, 10, "待签收"),
    WAIT_PUBLISH(10, 11, "待发布"),
    WAIT_ADCODE_ASSIGNMENT(11, 12, "待给Adcode"),
    SUCCESS(12, 13, "已完成"),
    STOP(13, 14, "停止跟进"),
    CONTRACT_PENDING(14, 15, "待签署合同"),
    /**
     * Declared after all other states, so a lookup by code 3 or 5 always lands on the plain review
     * states. These two are reachable only by name.
     */
    WAIT_INTERNAL_REVIEW_PROVIDER(3, 4, "待内部审核（服务商提交）"),
    WAIT_MERCHANT_REVIEW_PROVIDER(5, 6, "待商家审核（服务商提交）");

    private final Integer code;
    private final Integer voCode;
    private final String desc;

    /**
     * 按合作记录 status 取值查找；同值时取前面的常量（3、5 得到待内部审核、待商家审核）。
     *
     * @throws IllegalArgumentException 没有该取值时
     */
    public static CooperationStateEnum getEnum(Integer code) {
        // equals is called on the constant's non-null code, so a null argument ends in the
        // exception.
        for (CooperationStateEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        throw new IllegalArgumentException("未知的合作状态: " + code);
    }

    /**
     * 建联子状态（合作记录 cooperationInquiryStatus，合作意愿的阶段）：0-已回复，1-确认合作意愿，
     * 2-询问addr信息，3-询问phone信息，4-人工处理，5-不愿合作，6-内部审核。voCode 同外层。
     */
    @Getter
    @AllArgsConstructor
    public enum SubStatusEnum {

        /**
         * Sub-statuses 0 and 1 have no display value.
         */
        PUSH_STATUS_0(0, -1, "已回复"),
        PUSH_STATUS_1(1, -1, "确认合作意愿"),
        PUSH_STATUS_2(2, 1, "询问addr信息"),
        PUSH_STATUS_3(3, 2, "询问phone信息"),
        PUSH_STATUS_4(4, 3, "人工处理"),
        /**
         * Sub-status 5 shares display value 14 with STOP, so refusing to cooperate shows as
         * stopped follow-up.
         */
        PUSH_STATUS_5(5, 14, "不愿合作"),
        /**
         * Sub-status 6 shares display value 4 with WAIT_INTERNAL_REVIEW.
         */
        PUSH_STATUS_6(6, 4, "内部审核");

        private final Integer code;
        private final Integer voCode;
        private final String info;

        /**
         * @throws IllegalArgumentException 没有该取值时
         */
        public static SubStatusEnum getEnum(Integer code) {
            // Codes here are unique, so the first match is the only one.
            for (SubStatusEnum value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("未知的建联子状态: " + code);
        }
    }

    /**
     * 管理后台系统合作记录的状态（数据字典 tts_record_status_admin）：code 为合作记录 status，voCode 为展示取值。
     */
    @Getter
    @AllArgsConstructor
    public enum Admin {

        /**
         * Every voCode in Admin equals its code, so getEnum(n).getVoCode() is n for n from 1 to
         * 14.
         */
        STATUS_1(1, 1, "待回复"),
        STATUS_2(2, 2, "已回复"),
        STATUS_3(3, 3, "待内部审核"),
        STATUS_4(4, 4, "内部审核不通过"),
        STATUS_5(5, 5, "待商家审核"),
        STATUS_6(6, 6, "商家审核不通过"),
        STATUS_7(7, 7, "待完善地址"),
        STATUS_8(8, 8, "待寄样"),
        STATUS_9(9, 9, "待签收"),
        STATUS_10(10, 10, "待发布"),
        STATUS_11(11, 11, "待给Adcode"),
        STATUS_12(12, 12, "已完成"),
        STATUS_13(13, 13, "停止跟进"),
        STATUS_14(14, 14, "待签署合同");

        private final Integer code;
        private final Integer voCode;
        private final String info;

        /**
         * @throws IllegalArgumentException 没有该取值时
         */
        public static Admin getEnum(Integer code) {
            for (Admin value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("未知的合作状态: " + code);
        }

        /**
         * 一个展示取值对应的全部合作记录 status；不认识的取值得到空列表。
         */
        public static List<Integer> getCodesByVO(Integer voCode) {
            // Collects every constant whose voCode matches. With this one-to-one table
            // getCodesByVO(8) gives [8], and an unknown value or null gives an empty list because
            // equals returns false.
            return Stream.of(values())
                    .filter(value -> value.voCode.equals(voCode))
                    .map(Admin::getCode)
                    .collect(Collectors.toList());
        }
    }

    /**
     * 邮件（服务商）侧合作记录的状态（数据字典 tts_record_status_email）：code 为合作记录 status，voCode 为展示取值。
     */
    @Getter
    @AllArgsConstructor
    public enum Email {

        /**
         * Holds the same code and voCode pairs as Admin, but as a separate type, so editing one
         * table leaves the other unchanged.
         */
        STATUS_1(1, 1, "待回复"),
        STATUS_2(2, 2, "已回复"),
        STATUS_3(3, 3, "待内部审核"),
        STATUS_4(4, 4, "内部审核不通过"),
        STATUS_5(5, 5, "待商家审核"),
        STATUS_6(6, 6, "商家审核不通过"),
        STATUS_7(7, 7, "待完善地址"),
        STATUS_8(8, 8, "待寄样"),
        STATUS_9(9, 9, "待签收"),
        STATUS_10(10, 10, "待发布"),
        STATUS_11(11, 11, "待给Adcode"),
        STATUS_12(12, 12, "已完成"),
        STATUS_13(13, 13, "停止跟进"),
        STATUS_14(14, 14, "待签署合同");

        private final Integer code;
        private final Integer voCode;
        private final String info;

        /**
         * @throws IllegalArgumentException 没有该取值时
         */
        public static Email getEnum(Integer code) {
            for (Email value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("未知的合作状态: " + code);
        }
    }

    /**
     * 服务商消息通知规则里的合作状态：code 为合作记录 status，voCode 为通知规则匹配用的取值。
     */
    @Getter
    @AllArgsConstructor
    public enum PartnerV2 {

        STATUS_1(1, 1, "待回复"),
        STATUS_2(2, 2, "已回复"),
        STATUS_3(3, 3, "待内部审核"),
        STATUS_4(4, 4, "内部审核不通过"),
        STATUS_5(5, 5, "待商家审核"),
        STATUS_6(6, 6, "商家审核不通过"),
        STATUS_7(7, 7, "待完善地址"),
        STATUS_8(8, 8, "待寄样"),
        STATUS_9(9, 9, "待签收"),
        STATUS_10(10, 10, "待发布"),
        STATUS_11(11, 11, "待给Adcode"),
        STATUS_12(12, 12, "已完成"),
        STATUS_13(13, 13, "停止跟进"),
        STATUS_14(14, 14, "待签署合同");

        private final Integer code;
        private final Integer voCode;
        private final String info;

        /**
         * @throws IllegalArgumentException 没有该取值时
         */
        public static PartnerV2 getEnum(Integer code) {
            // Same linear lookup as the other views; the error message carries the raw code, for
            // example "未知的合作状态: 15".
            for (PartnerV2 value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("未知的合作状态: " + code);
        }
    }
}
