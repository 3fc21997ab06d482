package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.PromotionPlan;
import com.ixnomex.system.domain.ro.PromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.SearchByKeywordFromPromotionPlanRO;
import com.ixnomex.system.domain.vo.PromotionPlanDataBoardVO;
import com.ixnomex.system.domain.vo.PromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SearchPromotionPlanBasicInfoByKeywordVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 推广计划表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface PromotionPlanMapper extends BaseMapper<PromotionPlan> {

    /**
     * 获取看板数据
     * @param id
     * @return
     */
    PromotionPlanDataBoardVO getDataBoard(@Param("id")Long id);

    /**
     * 查询推广计划列表
     * @param pageQueryRO
     * @return
     */
    List<PromotionPlanPageQueryVO> pageQuery(@Param("pageQueryRO") PromotionPlanPageQueryRO pageQueryRO);

    /**
     * 根据关键字查询基础信息
     * @param ro
     * @return
     */
    List<SearchPromotionPlanBasicInfoByKeywordVO> searchByKeyword(@Param("ro")SearchByKeywordFromPromotionPlanRO ro);

    /**
     * 批量将批量任务中的计划/产品关联信息插入到临时表中
     * @param sellerProfileId
     * @param ids
     */
    int batchInsert(@Param("sellerProfileId") Long sellerProfileId, @Param("ids") List<Long> ids);
}
