/*
 * Validates a new creator-cooperation record before it is added. Unless the request explicitly
 * marks itself as having no address, the shipping fields must be present and within length limits.
 * It then calls the repeat check on ITtsRecordService and counts existing records for the same
 * creator, product and promotion plan whose status is one of seven in-progress cooperation states.
 * Whether that count matches on creatorAccount or on accountId depends on whether both
 * creatorAccount and sendAccount are filled in. Each rule is a Check.of call given a message and a
 * condition that holds for the rejected case.
 */
package com.ixnomex.system.strategy;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.ro.TtsRecordAddRO;
import com.ixnomex.system.service.ITtsRecordService;

import java.util.Arrays;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TtsRecordAddValidationStrategy extends AbstractPreValidationStrategy {

    @Autowired
    private ITtsRecordService ttsRecordService;

    /**
     * Acts only when the first argument is a TtsRecordAddRO; otherwise nothing is checked.
     */
    @Override
    public void validate(Object... args) {
        if (args.length > 0 && args[0] instanceof TtsRecordAddRO) {
            TtsRecordAddRO ttsRecordAddRO = (TtsRecordAddRO) args[0];
            // The copied record only supplies creator id, handle and product id to
            // verifyTtsRecordRepeat; the count queries read the request object directly.
            TtsRecord ttsRecord = BeanCopyUtil.copyProperties(ttsRecordAddRO, TtsRecord.class);
            // Boolean.TRUE.equals treats a null noAddress as false, so the address checks are
            // skipped only when the flag is explicitly true.
            if (!Boolean.TRUE.equals(ttsRecordAddRO.getNoAddress())) {
                // 物流信息校验
                Check.of("收件人名称-不能为空", StringUtils.isBlank(ttsRecordAddRO.getCreatorAddressName()));
                // The length rule is guarded by isNotBlank, so a blank name triggers only the
                // empty-name rule and length() is never called on null; a 21-character name is
                // rejected, a 20-character one passes.
                Check.of("收件人名称-长度不能超过20个字符", StringUtils.isNotBlank(ttsRecordAddRO.getCreatorAddressName())
                        && ttsRecordAddRO.getCreatorAddressName().length() > 20);
                // The state field has a presence check only, with no length limit.
                Check.of("州-不能为空", StringUtils.isBlank(ttsRecordAddRO.getCreatorAddressProvince()));
                Check.of("城市-不能为空", StringUtils.isBlank(ttsRecordAddRO.getCreatorAddressCity()));
                Check.of("城市-长度不能超过50个字符", StringUtils.isNotBlank(ttsRecordAddRO.getCreatorAddressCity())
                        && ttsRecordAddRO.getCreatorAddressCity().length() > 50);
                Check.of("详细地址-不能为空", StringUtils.isBlank(ttsRecordAddRO.getCreatorAddress()));
                Check.of("详细地址-长度不能超过200个字符", StringUtils.isNotBlank(ttsRecordAddRO.getCreatorAddress())
                        && ttsRecordAddRO.getCreatorAddress().length() > 200);
                // An 11-character zip code passes the presence rule but fails the 10-character
                // limit below.
                Check.of("邮编-不能为空", StringUtils.isBlank(ttsRecordAddRO.getCreatorAddressZipcode()));
                Check.of("邮编-长度不能超过10个字符", StringUtils.isNotBlank(ttsRecordAddRO.getCreatorAddressZipcode())
                        && ttsRecordAddRO.getCreatorAddressZipcode().length() > 10);
            }

            // 校验达人与商品的合作记录是否重复
            ttsRecordService.verifyTtsRecordRepeat(ttsRecord.getTtsCreatorId(),ttsRecord.getCreatorHandle(),ttsRecord.getProductId());

            // With both accounts filled, a duplicate is matched on creatorAccount. The creator id
            // and handle filters are added only when those values are present, so with neither
            // present, any in-progress record with that account, product and plan blocks the add.
            // Records in states outside the listed seven never block it.
            if (StringUtils.isNotBlank(ttsRecordAddRO.getCreatorAccount()) && StringUtils.isNotBlank(ttsRecordAddRO.getSendAccount())) {
                // 同一达人账号、商品、推广计划下已有合作中的记录则禁止添加
                Check.of("该达人与该商品已经有一条在合作中的记录", ttsRecordService.count(
                        Wrappers.<TtsRecord>lambdaQuery()
                                .eq(Objects.nonNull(ttsRecordAddRO.getTtsCreatorId()), TtsRecord::getTtsCreatorId, ttsRecordAddRO.getTtsCreatorId())
                                .eq(StringUtils.isNotBlank(ttsRecordAddRO.getCreatorHandle()), TtsRecord::getCreatorHandle, ttsRecordAddRO.getCreatorHandle())
                                .eq(TtsRecord::getCreatorAccount, ttsRecordAddRO.getCreatorAccount())
                                .eq(TtsRecord::getProductId, ttsRecordAddRO.getProductId())
                                .eq(TtsRecord::getPromotionPlanId, ttsRecordAddRO.getPromotionPlanId())
                                // 查询合作进行中的状态
                                .in(TtsRecord::getStatus, Arrays.asList(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                                        CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                        CooperationStateEnum.WAIT_SIGNATURE.getCode(), CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                        CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()))
                        ) > 0);
            } else {
                // 校验达人与商品的合作记录是否重复
                ttsRecordService.verifyTtsRecordRepeat(ttsRecord.getTtsCreatorId(), ttsRecord.getCreatorHandle(),ttsRecord.getProductId());

                // Same count as above but keyed on accountId instead of creatorAccount, with the
                // same optional creator id and handle filters and the same seven in-progress
                // states.
                Check.of("该达人与该商品已经有一条在合作中的记录", ttsRecordService.count(
                        Wrappers.<TtsRecord>lambdaQuery()
                                .eq(Objects.nonNull(ttsRecordAddRO.getTtsCreatorId()), TtsRecord::getTtsCreatorId, ttsRecordAddRO.getTtsCreatorId())
                                .eq(StringUtils.isNotBlank(ttsRecordAddRO.getCreatorHandle()), TtsRecord::getCreatorHandle, ttsRecordAddRO.getCreatorHandle())
                                .eq(TtsRecord::getAccountId, ttsRecordAddRO.getAccountId())
                                .eq(TtsRecord::getProductId, ttsRecordAddRO.getProductId())
                                .eq(TtsRecord::getPromotionPlanId, ttsRecordAddRO.getPromotionPlanId())
                                // 查询合作进行中的状态
                                .in(TtsRecord::getStatus, Arrays.asList(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                                        CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                        CooperationStateEnum.WAIT_SIGNATURE.getCode(),CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                        CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()))
                        ) > 0);
            }
        }
    }
}
