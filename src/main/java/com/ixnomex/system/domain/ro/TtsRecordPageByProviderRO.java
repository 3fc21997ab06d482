/*
 * Paged query request for cooperation records. Paging fields come from PageDomain and the rest
 * filter by creator handle, status, product and follow-up person. The owner is taken from the
 * follow-up person when one is given, and the seller profile ID is filled in when the object is
 * built.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 合作记录分页查询-请求体
 */
@ApiModel(value = "TtsRecordPageByProviderRO", description = "合作记录分页查询-请求体")
@Data
public class TtsRecordPageByProviderRO extends PageDomain {
    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    @ApiModelProperty(value = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进",example = "7")
    private Integer status;
    /**
     * Takes several of the same status codes as status at once.
     */
    @ApiModelProperty(value = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进",example = "7")
    private List<Integer> statusArray;

    @ApiModelProperty(value = "产品编号")
    private Long productId;

    @ApiModelProperty("跟进人")
    private String createBy;
    @ApiModelProperty(hidden = true)
    private String owner;
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();

    /**
     * 跟进人不为空时优先作为owner
     */
    public String getOwner() {
        // A blank createBy (null or spaces only) falls back to owner; a createBy of x returns x
        // even when owner is set.
        if (StringUtils.isNotBlank(createBy)) {
            return createBy;
        }
        return owner;
    }

}
