package com.ixnomex.system.domain;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 达人筛选关联数据对象
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class AdminCreatorFilterData extends BaseEntity {

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 筛选记录ID
     */
    private Long filterId;

    /**
     * 达人主页
     */
    @Excel(name = "达人ID", cellType = Excel.ColumnType.STRING, prompt = "【必填】【字段类型：字符串】【长度限制：100】", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

}
