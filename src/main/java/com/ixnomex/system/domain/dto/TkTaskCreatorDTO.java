package com.ixnomex.system.domain.dto;

import lombok.Data;

/**
 * TK 任务达人缓存项, read from and written back to Redis lists as JSON by
 * AdminTaskServiceImpl.deleteKeysByProductId, which drops the entries of one product.
 */
@Data
public class TkTaskCreatorDTO {

    /** 商品ID */
    private Long productId;
}
