/*
 * Runs pre-save checks on a seller's promotion-plan update request, using push-template counts
 * from TtPushTemplateMapper and a product count from IProductService. Each rule is a Check.of call
 * given a message and a condition that is true in the case being rejected, and the rules are
 * evaluated top to bottom within one validate call. They require at least 100 usable scripts when
 * promotion is being enabled. They also check that template placeholders have values to fill them,
 * that a preferred category is chosen once a category-trend frequency is set, and that the
 * delivery date is far enough away. No state is kept between calls.
 */
package com.ixnomex.system.strategy;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.TtPushTemplate;
import com.ixnomex.system.domain.ro.SellerPromotionPlanUpdateRO;
import com.ixnomex.system.mapper.TtPushTemplateMapper;
import com.ixnomex.system.service.IProductPromotionPlanService;
import com.ixnomex.system.service.IProductService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PromotionPlanUpdateValidationStrategy extends AbstractPreValidationStrategy {

    @Autowired
    private IProductPromotionPlanService productPromotionPlanService;

    @Autowired
    private TtPushTemplateMapper ttPushTemplateMapper;

    @Autowired
    private IProductService productService;

    /**
     * The {product} and {brief} rules reject only when some template with delMark 1 for the
     * product contains that literal text and the matching value is missing: a non-null English
     * name on the product row, or a non-blank paidBrief in the request. The delivery rule applies
     * only when enabling; it compares calendar days in the system zone, so a date 14 days after
     * today fails, 15 passes, and a past date gives a negative count and fails.
     */
    @Override
    public void validate(Object... args) {
        // With no arguments, or a first argument of another type, the method returns without
        // running any check or query.
        if (args.length > 0 && args[0] instanceof SellerPromotionPlanUpdateRO) {
            SellerPromotionPlanUpdateRO sellerPromotionPlanUpdateRO = (SellerPromotionPlanUpdateRO) args[0];

            // Because the count sits on the right of &&, the join query runs only when the
            // requested status equals the enabled code.
            MPJLambdaWrapper<TtPushTemplate> countWrapper = new MPJLambdaWrapper<>();
            // Counts templates of type 1 and channel 1 with delMark 1, joined to the product so
            // that rows count only if that product's dataSource is 1.
            countWrapper.innerJoin(Product.class, Product::getId, TtPushTemplate::getProductId)
                    .eq(Product::getId, sellerPromotionPlanUpdateRO.getProductId())
                    .eq(Product::getDataSource, 1)
                    .eq(TtPushTemplate::getTemplateType, 1)
                    .eq(TtPushTemplate::getTemplateChannel, 1)
                    .eq(TtPushTemplate::getDelMark, 1);
            //启用推广时，校验可用话术数量
            Check.of("当前可用话术小于100，请先录入话术", Objects.equals(sellerPromotionPlanUpdateRO.getPromotionStatus(), Status.ENABLED.getCode())
                    && ttPushTemplateMapper.selectJoinCount(countWrapper) < 100);

            //产品英文名称校验
            Check.of(StringUtils.join("当前话术内容有误，", "{product}", "变量为空，请先补充",
                    "英文产品名称"), ttPushTemplateMapper.selectCount( Wrappers.<TtPushTemplate>lambdaQuery().
                    eq(TtPushTemplate::getProductId, sellerPromotionPlanUpdateRO.getProductId()).
                    eq(TtPushTemplate::getDelMark, 1).
                    like(TtPushTemplate::getMsgTxt, "{product}")) > 0 && productService.count(
                    Wrappers.<Product>lambdaQuery().
                            eq(Product::getId, sellerPromotionPlanUpdateRO.getProductId()).
                            isNotNull(Product::getEnglishProductName)) == 0);
            //brief校验
            Check.of(StringUtils.join("当前话术内容有误，", "{brief}", "变量为空，请先补充",
                    "Brief链接"), ttPushTemplateMapper.selectCount( Wrappers.<TtPushTemplate>lambdaQuery().
                    eq(TtPushTemplate::getProductId, sellerPromotionPlanUpdateRO.getProductId()).
                    eq(TtPushTemplate::getDelMark, 1).
                    like(TtPushTemplate::getMsgTxt, "{brief}")) > 0 && StringUtils.isBlank(sellerPromotionPlanUpdateRO.getPaidBrief()));

            //达人带货类目倾向频率检验
            Check.of("【达人带货类目倾向频率】已选，达人带货倾向类目不能为空，请选择！", Objects.nonNull(sellerPromotionPlanUpdateRO.getCategoryTrendFrequency()) &&
                    StringUtils.isEmpty(sellerPromotionPlanUpdateRO.getPreferredCategory()));

            //启用推广时，交付日期距今不足15天则不允许开启
            Check.of("交付日期小于15天，无法开启推广", Objects.equals(sellerPromotionPlanUpdateRO.getPromotionStatus(), Status.ENABLED.getCode()) &&
                     (ChronoUnit.DAYS.between(LocalDate.now(),sellerPromotionPlanUpdateRO.getDeliveryDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()) < 15));
        }
    }
}
