package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * AI搜索响应记录
 */
@Data
public class AiSearchResponse {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;
}
