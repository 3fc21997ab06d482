/*
 * Serves promotion plans: reads go to custom mapper queries or to getById, whose entity is copied
 * into views. Writes come as request objects copied to entities, and getDataBoard and
 * getProcessStatus build on getInfo.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.ProcessToggle;
import com.ixnomex.system.domain.PromotionPlan;
import com.ixnomex.system.domain.ro.PromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.PromotionPlanPageRO;
import com.ixnomex.system.domain.ro.SearchByKeywordFromPromotionPlanRO;
import com.ixnomex.system.domain.vo.PromotionPlanDataBoardVO;
import com.ixnomex.system.domain.vo.PromotionPlanInfoVO;
import com.ixnomex.system.domain.vo.PromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SearchByKeywordVO;
import com.ixnomex.system.domain.vo.SearchPromotionPlanBasicInfoByKeywordVO;
import com.ixnomex.system.mapper.PromotionPlanMapper;
import com.ixnomex.system.service.IPromotionPlanService;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PromotionPlanServiceImpl extends ServiceImpl<PromotionPlanMapper, PromotionPlan> implements IPromotionPlanService {


    @Override
    public PromotionPlanDataBoardVO getDataBoard(Long id) {
        PromotionPlanDataBoardVO dataBoard = baseMapper.getDataBoard(id);
        // The plan's basic info is attached only when the board query returns a row, which costs a
        // second lookup by the same id.
        Optional.ofNullable(dataBoard).ifPresent(data -> {
            // 填充投放计划基本信息，供仪表盘使用
            data.setPromotionPlanInfo(getInfo(id));
        });
        return dataBoard;
    }


    @Override
    public List<PromotionPlanPageQueryVO> pageQuery(PromotionPlanPageQueryRO promotionPlanPageQueryRO) {
        return baseMapper.pageQuery(promotionPlanPageQueryRO);
    }

    @Override
    public List<SearchPromotionPlanBasicInfoByKeywordVO> searchByKeyword(SearchByKeywordFromPromotionPlanRO searchByKeywordFromPromotionPlanRO) {
        return baseMapper.searchByKeyword(searchByKeywordFromPromotionPlanRO);
    }


    @Override
    public PromotionPlanInfoVO getInfo(Long id) {
        PromotionPlan promotionPlan = getById(id);
        return BeanCopyUtil.copyProperties(promotionPlan, PromotionPlanInfoVO.class);
    }


    @Override
    public boolean getProcessStatus(Long id, Integer code) {
        PromotionPlanInfoVO promotionPlanInfoVO = getInfo(id);
        List<ProcessToggle> processToggleList = promotionPlanInfoVO.getProcessToggleList();
        // The code is compared as text, so 3 matches a toggle coded "3". Only the first matching
        // toggle counts, and the result is true only when its status equals the enabled code; no
        // match yields null, which gives false.
        return Status.ENABLED.getCode().equals(processToggleList.stream().filter(processToggle -> StringUtils.equals(processToggle.getCode(), code.toString())).findFirst().map(ProcessToggle::getStatus).orElse(null));
    }


    @Override
    public Integer getSource(Long id) {
        // Selects just the source column rather than the whole row.
        return baseMapper.selectOne(Wrappers.lambdaQuery(PromotionPlan.class).eq(PromotionPlan::getId, id).select(PromotionPlan::getSource)).getSource();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdate(PromotionPlanPageRO promotionPlanPageRO) {
        // The argument is a PromotionPlan here, so this calls the inherited saveOrUpdate, not this
        // method. MyBatis-Plus inserts when the copied id is null and otherwise updates or inserts
        // by id.
        return saveOrUpdate(BeanCopyUtil.copyProperties(promotionPlanPageRO, PromotionPlan.class));
    }

    @Override
    public int batchInsert(Long sellerProfileId, List<Long> ids) {
        // Passes the seller profile id and the plan ids to the mapper and returns its row count.
        return baseMapper.batchInsert(sellerProfileId, ids);
    }


    @Override
    public SearchByKeywordVO getBasicInfo(Long id) {
        // Loads only id and name, which are all the returned view holds.
        PromotionPlan promotionPlan = getOne(Wrappers.lambdaQuery(PromotionPlan.class).eq(PromotionPlan::getId, id).select(PromotionPlan::getId, PromotionPlan::getPromotionPlanName));
        return SearchByKeywordVO.builder().id(promotionPlan.getId()).name(promotionPlan.getPromotionPlanName()).build();
    }
}
