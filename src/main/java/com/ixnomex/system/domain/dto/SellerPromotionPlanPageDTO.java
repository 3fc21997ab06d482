/*
 * Plain mutable holder of seller, product, status and name values; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.ixnomex.system.domain.dto;

import java.util.List;

import lombok.Data;

@Data
public class SellerPromotionPlanPageDTO {

    private Long sellerProfileId;
    
    private Long productId;

    private Integer promotionStatus;

    /**
     * A single status and a status list are both carried; nothing here links them.
     */
    private List<Integer> promotionStatusList;

    private String status;

    private String promotionPlanName;

    private String creatorHandle;

    private String productName;

    private String brand;
}
