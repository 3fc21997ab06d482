package com.ixnomex.system.domain.dto;

import lombok.Data;

import java.util.Date;

/**
 * Description: 联系记录
 */
@Data
public class ContactRecordDTO {

    /**
     * 推送的商品
     */
    private String pushProduct;

    /**
     * 推送时间
     */
    private Date pushDate;

}
