/*
 * Carries one record's matching data between layers as plain nullable fields with no logic: IDs
 * for creators, product, record, champion and order, plus sample method, two SKU strings and a
 * waybill timestamp.
 */
package com.ixnomex.system.domain.vo;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field joins equality automatically.
 */
@Data
public class TtsRecordMatchByTapVO {

    /**
     * 冠军创建人uid
     */
    private Long creatorUid;

    /**
     * 企划发起人ID
     */
    private Long ttsCreatorId;

    /**
     * TK商品ID
     */
    private Long tkProductId;

    /**
     * 陪跑详情ID
     */
    private Long recordId;

    /**
     * 冠军ID
     */
    private Long championId;

    /**
     * 寄样方式
     */
    private Integer sampleSendMethod;

    /**
     * TK订单ID
     */
    private Long tkOrderId;

    /**
     * SKU
     */
    private String sku;

    /**
     * SKU
     */
    private String sku2;

    /**
     * 运单号更新时间
     */
    private Date wayBillUpdateTime;

}
