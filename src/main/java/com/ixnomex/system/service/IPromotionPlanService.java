/*
 * Service for sellers' promotion plan tasks over MyBatis-Plus IService. It provides a data board
 * and paged queries, keyword searches, and detail and basic-info lookups. It also offers source
 * and process-status lookups, save-or-update, and bulk linking of uploaded task ids.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.PromotionPlan;
import com.ixnomex.system.domain.ro.PromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.PromotionPlanPageRO;
import com.ixnomex.system.domain.ro.SearchByKeywordFromPromotionPlanRO;
import com.ixnomex.system.domain.vo.PromotionPlanDataBoardVO;
import com.ixnomex.system.domain.vo.PromotionPlanInfoVO;
import com.ixnomex.system.domain.vo.PromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SearchByKeywordVO;
import com.ixnomex.system.domain.vo.SearchPromotionPlanBasicInfoByKeywordVO;

import java.util.List;

/**
 * @Description 商家州的任务详情
 */
public interface IPromotionPlanService extends IService<PromotionPlan> {

    /**
     * 查询单条数据看板（组件用）
     * */
    PromotionPlanDataBoardVO getDataBoard(Long sellerPromotionPlanId);

    /**
     * 单条数据看板用，根据发布任务id查询
     */
    List<PromotionPlanPageQueryVO> pageQuery(PromotionPlanPageQueryRO ro);

    /**
     * 根据关键词匹配一个或多个输入框
     * */
    List<SearchPromotionPlanBasicInfoByKeywordVO> searchByKeyword(SearchByKeywordFromPromotionPlanRO ro);

    /**
     * 商家查询一条任务详情
     * */
    PromotionPlanInfoVO getInfo(Long id);

    /**
     * 根据任务审核状态，处理商家的任务呈现形式
     */
    boolean getProcessStatus(Long sellerPromotionPlanId, Integer taskStatus);

    /**
     * 查询任务的来源
     * */
    Integer getSource(Long sellerPromotionPlanId);

    /**
     * Overloads IService's saveOrUpdate by taking a PromotionPlanPageRO instead of the entity, so
     * the argument type decides which version runs.
     */
    boolean saveOrUpdate(PromotionPlanPageRO ro);

    /**
     * 批量关联用户上传的任务id
     * */
    int batchInsert(Long uploadId, List<Long> taskId);

    /**
     * Returns a single SearchByKeywordVO for one task id. This is the same type the keyword
     * searches elsewhere return in lists.
     */
    SearchByKeywordVO getBasicInfo(Long taskId);

}
