/*
 * Holds one creator-collaboration record as a MyBatis-Plus entity. It covers outreach channel and
 * account, creator, product and SKU, recipient address, shipment tracking, internal and seller
 * review results, follow-up stop reasons and the last status-transition audit data. On insert,
 * MyBatis-Plus fills recordId from its ASSIGN_ID generator when the field is null. statusArray and
 * creatorUid are marked exist = false, so they map to no column and only carry values such as a
 * multi-status filter. The @Excel tags give a spreadsheet header, and for some dates a width and
 * date format. reachTime serializes to JSON as date only, while most other exposed timestamps
 * include the time of day.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TtsRecord extends BaseEntity
{
    /**
     * Pins the serialization version identifier so that it is not recomputed from the class shape.
     * Without it, adding or removing any field here would change the identifier and make
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    @TableId(type = IdType.ASSIGN_ID)
    private Long recordId;
    /** 合作进度 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进 */
    @Excel(name = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进")
    private Integer status;

    /** 状态集合 */
    @TableField(exist = false)
    private List<Integer> statusArray;

    /** 建联状态 */
    private Integer cooperationInquiryStatus;
    /** 任务编号 */
    private String taskId;
    /** 渠道 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件 */
    @Excel(name = "建联渠道 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件")
    private Integer channel;
    /** 建联时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "建联时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date reachTime;
    /** 渠道账号ID */
    @Excel(name = "渠道账号ID")
    private Long accountId;
    /** 发送账号名称 */
    @Excel(name = "发送账号名称(tk_account_info.name)")
    private String reachAccount;
    /** 达人ID */
    @Excel(name = "达人ID-(tt_creator_data)")
    private Long ttsCreatorId;
    /** 达人Handle */
    @Excel(name = "达人Handle")
    private String creatorHandle;
    /** 达人UID */
    @TableField(exist = false)
    private String creatorUid;
    /** 产品ID */
    @Excel(name = "产品编号")
    private Long productId;
    /** 产品名称 */
    @Excel(name = "产品名称")
    private String productName;
    /** skuId */
    @Excel(name = "sku编号")
    private Long skuId;
    /** sku */
    @Excel(name = "sku")
    private String sku;
    /** 二级sku */
    private String sku2;
    /** sku数量 */
    @Excel(name = "sku数量")
    private Integer skuNbr;
    /** 收件人 */
    @Excel(name = "收件人名称")
    private String creatorAddressName;
    /** 电话 */
    @Excel(name = "联系电话")
    private String creatorAddressTel;
    /** 填写电话时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date fillPhoneTime;
    /** 省 */
    @Excel(name = "收件人-州")
    private String creatorAddressProvince;
    /** 市 */
    @Excel(name = "收件人-城市")
    private String creatorAddressCity;
    /** 详细地址 */
    @Excel(name = "收件人-详细地址")
    private String creatorAddress;
    /** 原始地址 */
    @Excel(name = "收件人-原始地址")
    private String creatorAddressOriginal;
    /** 邮编 */
    @Excel(name = "邮编")
    private String creatorAddressZipcode;
    /** 物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号 */
    @Excel(name = "物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;
    /** 推广计划id */
    @Excel(name = "推广计划id")
    private Long promotionPlanId;
    /** 推广计划名称 */
    private String promotionPlanName;
    /** 物流服务商 */
    @Excel(name = "物流服务商")
    private String wayBillServiceProvider;
    /** 物流单号 */
    @Excel(name = "物流单号")
    private String wayBillNbr;
    /** 物流更新时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date wayBillUpdateTime;
    /** 物流签收时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date wayBillSignTime;
    /** 内部审核状态 0-审核不通过，1-审核通过 */
    @Excel(name = "内部审核状态 0-审核不通过，1-审核通过")
    private Integer internalReviewStatus;
    /** 内部审核理由 */
    @Excel(name = "内部审核理由")
    private String internalReviewReason;
    /** 内部审核时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date internalReviewTime;
    /** 商家审核理由 */
    @Excel(name = "商家审核理由")
    private String sellerReviewReason;
    /** 提交商家审核时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "提交商家审核时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date sellerReviewTime;
    /** 提交商家寄样时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "提交商家寄样时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date sampleSubmissionTime;
    /** 跟进人 */
    @Excel(name = "跟进人")
    private String owner;
    /** 停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用 */
    @Excel(name = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用")
    private Integer stopFollowUpReason;
    /** 账号类型 1-Tiktok账号，2-Tiktok小店，3-whatsapp，4-Ycloud，5-邮件 */
    @Excel(name = "账号类型 1-Tiktok账号，2-Tiktok小店，3-whatsapp，4-Ycloud，5-邮件")
    private Integer accountType;
    /** 创建类型 1-线上，2-线下(手动) */
    @Excel(name = "创建类型 1-线上，2-线下(手动)")
    private Integer createType;
    /** 筛选来源类型 0-系统，1-运营上传，2-fastmoss类目筛选 */
    @ApiModelProperty(value = "推广达人筛选来源类型：0-系统，1-运营上传，2-fastmoss类目筛选")
    private Integer source;
    /** 寄样状态 */
    private Integer sampleStatus;

    /** 商家档案Id */
    @Excel(name = "商家档案Id")
    private Long sellerProfileId;

    /** 商家审核不通过类型 0-达人原因, 1-金额原因 */
    @ApiModelProperty(value = "商家审核不通过类型 0-达人原因, 1-金额原因")
    private Integer rejectionType;

    /** 上传任务Id */
    private Long uploadTaskId;

    /** 数据来源 */
    private Integer dataSource;

    /** 原状态 */
    private Integer previousCooperationStatus;
    /** 状态提交原因 */
    private String previousStatusApprovalReason;
    /** 状态流转触发源 */
    private String statusTransitionCodeSource;
    /** 状态流转处理人 */
    private String statusTransitionOperator;
    /** 状态流转时间 */
    private Date statusTransitionTime;
    /** 待催促发布提醒时间 */
    private Date reminderDate;
    /** 物流发货时间 */
    private Date wayBillDispatchTime;
    /** 移交原因 */
    private String transferReason;
    /** 物流单号填写时间 */
    private Date wayBillNbrFillTime;
    /** 寄样发送方式 */
    private Integer sampleSendMethod;
    /** 达人账号 */
    private String creatorAccount;
    /** 发送账号 */
    private String sendAccount;
    /** 合作金额 */
    private BigDecimal cooperationMoney;

    /** 备注 */
    private String remark;

    /** 创建人 */
    private String createBy;

    /** 更新人 */
    private String updateBy;
}
