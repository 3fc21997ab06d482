/*
 * Describes a paged query for the email message list, filtered by creator handle, message
 * category, seller profile and creator. Paging comes from PageDomain, while this class adds only
 * the four filter fields and their accessors. equals and hashCode cover just these four fields.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "EmailChatMessageRO", description = "邮件消息列表-请求体")
public class EmailChatMessageRO extends PageDomain {

    /**
     * Kept as a String even though its example value is numeric.
     */
    @ApiModelProperty(value = "达人Handle", example = "10000")
    private String creatorHandle;

    /**
     * Category code: 1 for new messages, 2 for in conversation, 3 for read, per the API
     * description. Nothing here restricts the value to those three.
     */
    @ApiModelProperty("类别：1-新消息，2-沟通中, 3-已读")
    private Integer type;

    @ApiModelProperty(value = "商家id")
    private Long sellerProfileId;

    @ApiModelProperty(value = "创建人")
    private String createBy;


    public String getCreatorHandle() {
        return this.creatorHandle;
    }

    public Integer getType() {
        return this.type;
    }

    public Long getSellerProfileId() {
        return this.sellerProfileId;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setSellerProfileId(Long sellerProfileId) {
        this.sellerProfileId = sellerProfileId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Does not call super.equals, so any fields inherited from PageDomain play no part: two
     * requests that differ only in those fields compare equal. The fields are checked in the order
     * type, sellerProfileId, creatorHandle, createBy, with null equal only to null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EmailChatMessageRO)) {
            return false;
        } else {
            EmailChatMessageRO other = (EmailChatMessageRO)o;
            // Asking the other object's canEqual keeps the comparison symmetric when a subclass
            // narrows equality.
            if (!other.canEqual(this)) {
                return false;
            } else {
                label71: {
                    Object this$type = this.getType();
                    Object other$type = other.getType();
                    if (this$type == null) {
                        if (other$type == null) {
                            break label71;
                        }
                    } else if (this$type.equals(other$type)) {
                        break label71;
                    }

                    return false;
                }

                Object this$sellerProfileId = this.getSellerProfileId();
                Object other$sellerProfileId = other.getSellerProfileId();
                if (this$sellerProfileId == null) {
                    if (other$sellerProfileId != null) {
                        return false;
                    }
                } else if (!this$sellerProfileId.equals(other$sellerProfileId)) {
                    return false;
                }

                label57: {
                    Object this$creatorHandle = this.getCreatorHandle();
                    Object other$creatorHandle = other.getCreatorHandle();
                    if (this$creatorHandle == null) {
                        if (other$creatorHandle == null) {
                            break label57;
                        }
                    } else if (this$creatorHandle.equals(other$creatorHandle)) {
                        break label57;
                    }

                    return false;
                }

                Object this$createBy = this.getCreateBy();
                Object other$createBy = other.getCreateBy();
                if (this$createBy == null) {
                    if (other$createBy != null) {
                        return false;
                    }
                } else if (!this$createBy.equals(other$createBy)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Subclasses with extra state can override this so that they do not compare equal to plain
     * instances of this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof EmailChatMessageRO;
    }

    /**
     * Built only from the four fields here, in the same order as equals. The hash starts at 1,
     * then for each field it is multiplied by 59 and the field's hash, or 43 for null, is added.
     * With all four null the result is 102, then 6061, then 357642, then 21100921.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $type = this.getType();
        result = result * 59 + ($type == null ? 43 : $type.hashCode());
        Object $sellerProfileId = this.getSellerProfileId();
        result = result * 59 + ($sellerProfileId == null ? 43 : $sellerProfileId.hashCode());
        Object $creatorHandle = this.getCreatorHandle();
        result = result * 59 + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        Object $createBy = this.getCreateBy();
        result = result * 59 + ($createBy == null ? 43 : $createBy.hashCode());
        return result;
    }

    /**
     * Lists only the four filter fields, so inherited paging values do not appear in the output.
     */
    public String toString() {
        return "EmailChatMessageRO(creatorHandle=" + this.getCreatorHandle() + ", type=" + this.getType() + ", sellerProfileId=" + this.getSellerProfileId() + ", createBy=" + this.getCreateBy() + ")";
    }
}
