/*
 * Manages product promotion plans on top of a MyBatis-Plus service, handing list and page queries
 * to the plan mapper and keeping the write logic here. Updates keep the promotion_order column
 * contiguous by shifting the plans between a plan's old and new position before it is saved.
 * Release counting joins plans to TTS records and release records. stopProductPromotionPlan
 * compares such a count with the plan's requested total and switches promotion off through the
 * same update path. The seller-facing page and sum queries pass the seller id from
 * SellerProfileUtil to the mapper.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.ProductPromotionPageDTO;
import com.ixnomex.system.domain.dto.SellerPromotionPlanPageDTO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByEmailRO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByProviderRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanBatchUpdateRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageRO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByEmailVO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByProviderVO;
import com.ixnomex.system.domain.vo.ProductPromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SellerPromotionPlanPageVO;
import com.ixnomex.system.mapper.ProductMapper;
import com.ixnomex.system.mapper.ProductPromotionPlanMapper;
import com.ixnomex.system.mapper.ReleaseRecordsMapper;
import com.ixnomex.system.mapper.SellerProfilesMapper;
import com.ixnomex.system.service.IProductPromotionPlanService;
import com.ixnomex.system.service.ITtsRecordService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProductPromotionPlanServiceImpl extends ServiceImpl<ProductPromotionPlanMapper, ProductPromotionPlan> implements IProductPromotionPlanService {
    @Autowired
    private ProductMapper productMapper;

    @Autowired
    private SellerProfilesMapper sellerProfilesMapper;

    @Autowired
    private ProductPromotionPlanMapper productPromotionPlanMapper;

    @Autowired
    private ITtsRecordService ttsRecordService;

    @Autowired
    private ReleaseRecordsMapper releaseRecordsMapper;
    @Override
    public List<ProductPromotionPageDTO> queryProductPromotionPlan(SellerPromotionPlanPageDTO sellerPromotionPlanPageDTO) {
        // Only the product id from the request reaches the mapper; the request's other fields play
        // no part here.
        List<ProductPromotionPageDTO> productPromotionPageDTOS = productPromotionPlanMapper.queryProductPromotionPlan(sellerPromotionPlanPageDTO.getProductId());
        return productPromotionPageDTOS;
    }

    @Override
    public List<SellerPromotionPlanPageVO> pageQuery(ProductPromotionPlanPageRO productPromotionPlanPageRO) {

        // The request object is passed whole to the mapper, which builds the list from it.
        return baseMapper.pageQuery(productPromotionPlanPageRO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insertProductPromotionPlan(ProductPromotionPlan productPromotionPlan) {
        // save fills in the generated id, so the id suffix can only be added afterwards, and that
        // needs a second write. With id 42 and name "Spring", StringUtils.plus receives "Spring",
        // "-" and "42". The result is 1 only when both writes report success, and any exception
        // rolls both writes back.
        boolean save = save(productPromotionPlan);

        productPromotionPlan.setPromotionPlanName(StringUtils.plus(productPromotionPlan.getPromotionPlanName(),"-",String.valueOf(productPromotionPlan.getId())));
        boolean update = updateById(productPromotionPlan);
        return save&&update?1:0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateProductPromotionPlan(ProductPromotionPlan productPromotionPlan) {
        // A plan without an id is inserted as is, with no reordering. For a plan with an id,
        // reordering runs only when a new promotion order is given.
        if (Objects.nonNull(productPromotionPlan.getId())){

            if(Objects.nonNull(productPromotionPlan.getPromotionOrder())){
                // 查询当前方案信息
                ProductPromotionPlan currentTeam = getById(productPromotionPlan.getId());
                int oldOrder = currentTeam.getPromotionOrder();
                int newOrder = productPromotionPlan.getPromotionOrder();

                // 如果顺序没有变化，直接更新其他信息
                int diff = newOrder - oldOrder;
                // Moving from 2 to 5 lowers the plans at orders 3 to 5 by one, to 2 to 4, leaving
                // 5 free. Moving from 5 to 2 raises orders 2 to 4 to 3 to 5, freeing 2. A diff of
                // zero shifts nothing.
                if (diff > 0) {
                    // 向后移动（order增大）
                    LambdaUpdateWrapper<ProductPromotionPlan> moveBackward = new LambdaUpdateWrapper<>();
                    // The wrapper filters only on the order range, so the shift applies to every
                    // plan row whose order falls inside it.
                    moveBackward.between(ProductPromotionPlan::getPromotionOrder, oldOrder + 1, productPromotionPlan.getPromotionOrder())
                            .setSql("promotion_order = promotion_order - 1");
                    productPromotionPlanMapper.update(null, moveBackward);
                } else if (diff < 0) {
                    // 向前移动（order减小）
                    LambdaUpdateWrapper<ProductPromotionPlan> moveForward = new LambdaUpdateWrapper<>();
                    moveForward.between(ProductPromotionPlan::getPromotionOrder, productPromotionPlan.getPromotionOrder(), oldOrder - 1)
                            .setSql("promotion_order = promotion_order + 1");
                    productPromotionPlanMapper.update(null, moveForward);
                }
                // The stored row is given its new order first. The updateById that follows then
                // writes the caller's fields, including the same order value.
                currentTeam.setPromotionOrder(productPromotionPlan.getPromotionOrder());
                updateById(currentTeam);
            }
            return updateById(productPromotionPlan);
        }
        return save(productPromotionPlan);
    }

    @Override
    public boolean batchUpdate(ProductPromotionPlanBatchUpdateRO productPromotionPlanBatchUpdateRO) {

        // 按每个 id 复制出待更新的方案
        List<ProductPromotionPlan> productPromotionPlans = new ArrayList<>();

        // Each id gets its own copy of the request's field values, so every listed plan receives
        // the same values. saveOrUpdateBatch then chooses update or insert for each entity by its
        // id.
        productPromotionPlanBatchUpdateRO.getIds().forEach(id -> {
            ProductPromotionPlan productPromotionPlan = BeanCopyUtil.copyProperties(productPromotionPlanBatchUpdateRO, ProductPromotionPlan.class);
            productPromotionPlan.setId(id);
            productPromotionPlans.add(productPromotionPlan);
        });

        return saveOrUpdateBatch(productPromotionPlans);
    }

    @Override
    public Integer statisticsReleaseVideo(Collection<Long> ids) {
        // 统计已启用的发布记录数，排除已停止的合作
        MPJLambdaWrapper<ProductPromotionPlan> productPromotionPlanLambdaWrapper = new MPJLambdaWrapper<>();
        // The id filter is applied only when ids is non-empty, so a null or empty collection
        // counts over all plans. The count is of joined rows: a plan with three enabled releases
        // under non-stopped records adds three.
        Integer videoCountNbr = productPromotionPlanMapper.selectJoinCount(
                productPromotionPlanLambdaWrapper.select(ProductPromotionPlan::getId)
                        .innerJoin(TtsRecord.class, TtsRecord::getPromotionPlanId, ProductPromotionPlan::getId)
                        .innerJoin(ReleaseRecords.class, ReleaseRecords::getRecordId, TtsRecord::getRecordId)
                        .in(CollectionUtils.isNotEmpty(ids),ProductPromotionPlan::getId,ids)
                        .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())
                        .ne(TtsRecord::getStatus, CooperationStateEnum.STOP.getCode())
        );
        return videoCountNbr;
    }

    @Override
    public void stopProductPromotionPlan(Long recordId) {
        // 发布数量达到方案需求总数时停止推广
        TtsRecord ttsRecord = ttsRecordService.getById(recordId);
        if (Objects.nonNull(ttsRecord)){
            Long pid = ttsRecord.getPromotionPlanId();
            ProductPromotionPlan productPromotionPlan = getById(pid);
            if (Objects.nonNull(productPromotionPlan)){
                Integer totalRequestNumber = productPromotionPlan.getTotalRequestNumber();
                // Releases are counted across every TTS record of the plan, not just the one whose
                // id was passed in. The set removes repeated record ids.
                List<TtsRecord> ttsRecords = ttsRecordService.list(Wrappers.<TtsRecord>lambdaQuery()
                        .eq(TtsRecord::getPromotionPlanId, pid));
                if (CollectionUtils.isNotEmpty(ttsRecords)){

                    Set<Long> ids = ttsRecords.stream().map(TtsRecord::getRecordId).collect(Collectors.toSet());

                    Integer countNbr;

                    // When merchantIsAdcode is 1, only releases carrying a video adcode count;
                    // otherwise every release row counts. With a total of 5, the fifth qualifying
                    // release sets promotionStatus to 0.
                    if(Objects.equals(productPromotionPlan.getMerchantIsAdcode(),1)){
                        countNbr = releaseRecordsMapper.selectCount(Wrappers.<ReleaseRecords>lambdaQuery()
                                .in(ReleaseRecords::getRecordId, ids)
                                .isNotNull(ReleaseRecords::getVideoAdcode));
                        if (countNbr >= totalRequestNumber){
                            productPromotionPlan.setPromotionStatus(0);
                            // The plan was just read from the database, so if it has a promotion
                            // order, the reorder step sees no change and shifts nothing.
                            updateProductPromotionPlan(productPromotionPlan);
                        }
                    }else {
                        countNbr = releaseRecordsMapper.selectCount(Wrappers.<ReleaseRecords>lambdaQuery()
                                .in(ReleaseRecords::getRecordId, ids));
                        if (countNbr >= totalRequestNumber){
                            productPromotionPlan.setPromotionStatus(0);
                            updateProductPromotionPlan(productPromotionPlan);
                        }
                    }

                }

            }

        }
    }

    @Override
    public R pagePromotionPlan(ProductPromotionPlanPageQueryRO page) {
        // Page number and size come from the request, and the current seller's id is passed to the
        // mapper along with the query; the page is wrapped in R.ok.
        Page<ProductPromotionPlanPageQueryVO> productPromotionPlanPageQueryPage = productPromotionPlanMapper.pagePromotionPlan(new Page<>(page.getPageNum(), page.getPageSize()),page,SellerProfileUtil.getId());
        return R.ok(productPromotionPlanPageQueryPage);
    }

    @Override
    public R sumPendingVideoCount() {
        // Sums pending videos for the seller id from SellerProfileUtil and wraps the total in
        // R.ok.
        Long aLong = productPromotionPlanMapper.sumPendingVideoCount(SellerProfileUtil.getId());
        return R.ok(aLong);
    }

    @Override
    public R<Page<ProductPromotionPlan>> pageProductPlan(Integer current, Integer pageSize, String vagueStr) {
        // Only id and name are selected, and only for plans with status 1. A non-blank vagueStr
        // adds a LIKE match on the name, so "ring" finds "Spring-7".
        LambdaQueryWrapper<ProductPromotionPlan> selectWrapper = Wrappers.lambdaQuery(ProductPromotionPlan.class)
                .select(ProductPromotionPlan::getId, ProductPromotionPlan::getPromotionPlanName)
                .eq(ProductPromotionPlan::getStatus, 1);
        if (StringUtils.isNotBlank(vagueStr)) {
            selectWrapper.like(ProductPromotionPlan::getPromotionPlanName, vagueStr);
        }
        return R.ok(productPromotionPlanMapper.selectPage(new Page<ProductPromotionPlan>(current, pageSize), selectWrapper));
    }


    /**
     * 查询供应商有效推广方案信息
     */
    @Override
    public List<EffectiveProductPromotionPlanListByProviderVO> getEffectiveProductPromotionPlanListByProvider(EffectiveProductPromotionPlanListByProviderRO effectiveProductPromotionPlanListByProviderRO) {

        // The provider request goes to the mapper unchanged, and the mapper's result is returned
        // as is.
        return baseMapper.
                getEffectiveProductPromotionPlanListByProvider(effectiveProductPromotionPlanListByProviderRO);
    }


    /**
     * 按邮箱查询有效推广方案信息
     */
    @Override
    public List<EffectiveProductPromotionPlanListByEmailVO> getEffectiveProductPromotionPlanListByEmail(EffectiveProductPromotionPlanListByEmailRO effectiveProductPromotionPlanListByEmailRO) {

        // The email request is likewise handed straight to the mapper, with no filtering or
        // mapping here.
        return baseMapper.getEffectiveProductPromotionPlanListByEmail(effectiveProductPromotionPlanListByEmailRO);
    }
}
