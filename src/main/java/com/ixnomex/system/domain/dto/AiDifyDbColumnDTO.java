/*
 * Maps camelCase Java fields to snake_case JSON keys through fastjson2 @JSONField names, with
 * Lombok @Data supplying the accessors. The first eleven fields start as "1", so they carry that
 * value unless a setter replaces it. The last four start as null.
 */
package com.ixnomex.system.domain.dto;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class AiDifyDbColumnDTO {
    /**
     * The JSON key comes from the annotation name, not the Java field name: this field reads and
     * writes "creator_email_word".
     */
    @JSONField(name = "creator_email_word")
    private String creatorEmailWord = "1";

    @JSONField(name = "creator_email_address")
    private String creatorEmailAddress = "1";

    @JSONField(name = "creator_handle")
    private String creatorHandle = "1";

    @JSONField(name = "creator_userid")
    private String creatorUserid = "1";

    @JSONField(name = "cooperative_product")
    private String cooperativeProduct = "1";

    @JSONField(name = "cooperative_product_id")
    private String cooperativeProductId = "1";

    @JSONField(name = "cooperative_product_sku_list")
    private String cooperativeProductSkuList = "1";

    @JSONField(name = "user_email_word")
    private String userEmailWord = "1";

    @JSONField(name = "user_email_address")
    private String userEmailAddress = "1";

    @JSONField(name = "is_paid_cooperation_supported")
    private String isPaidCooperationSupported = "1";

    @JSONField(name = "paid_cooperation_amount_limit")
    private String paidCooperationAmountLimit = "1";

    /**
     * No initial value here, unlike the fields above, so these stay null until set.
     */
    @JSONField(name = "final_cooperation_amount")
    private String finalCooperationAmount;

    @JSONField(name = "cooperative_product_sku")
    private String cooperativeProductSku;

    /**
     * Lists of strings and null until assigned.
     */
    @JSONField(name = "creator_pic")
    private List<String> creatorPic;

    @JSONField(name = "creator_file")
    private List<String> creatorFile;
}
