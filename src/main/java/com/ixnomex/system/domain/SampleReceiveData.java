/*
 * Holds one sample-shipment row: a creator's handle and recipient address, the product, SKU and
 * quantity sent, and the waybill status, carrier and tracking number. Each field with an @Excel
 * annotation maps to a spreadsheet column, and the column header is the annotation's name. batchId
 * has no annotation, so it is not one of the sheet's columns and must be set in code. The ID,
 * carrier and waybill-number columns carry a prompt text and a red header colour, while the other
 * columns carry neither. equals, hashCode and toString read the fifteen fields declared here
 * through their getters; fields inherited from BaseEntity play no part in them.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import org.apache.poi.ss.usermodel.IndexedColors;

public class SampleReceiveData extends BaseEntity {

	/** 主键 */
	@TableId(type = IdType.INPUT)
	@Excel(name = "ID", cellType = Excel.ColumnType.STRING, prompt = "【必填】【最大字符数：8】【纯数字】", headerBackgroundColor = IndexedColors.RED)
	private Long id;
	/** 创建批次 */
	private Long batchId;
	/** 达人handle */
	@Excel(name = "达人Handle", cellType = Excel.ColumnType.STRING)
	private String creatorHandle;
	/** 收件人姓名 */
	@Excel(name = "收件人姓名", cellType = Excel.ColumnType.STRING)
	private String creatorAddressName;
	/** 达人地址 */
	@Excel(name = "详细地址", cellType = Excel.ColumnType.STRING)
	private String creatorAddress;
	/** 达人地址（州） */
	@Excel(name = "州", cellType = Excel.ColumnType.STRING)
	private String creatorAddressProvince;
	/** 达人地址（城市） */
	@Excel(name = "城市", cellType = Excel.ColumnType.STRING)
	private String creatorAddressCity;
	/** 达人地址（邮编） */
	@Excel(name = "邮编", cellType = Excel.ColumnType.STRING)
	private String creatorAddressZipcode;
	/** 达人联系电话 */
	@Excel(name = "联系电话", cellType = Excel.ColumnType.STRING)
	private String creatorAddressTel;
	/** 产品名称 */
	@Excel(name = "产品名称", cellType = Excel.ColumnType.STRING)
	private String productName;
	/** SKU */
	@Excel(name = "SKU", cellType = Excel.ColumnType.STRING)
	private String sku;
	/** SKU数量 */
	@Excel(name = "数量", cellType = Excel.ColumnType.STRING)
	private String skuNbr;
	/** 物流状态 */
	@Excel(name = "物流状态", cellType = Excel.ColumnType.STRING)
	private String wayBillStatus;
	/** 物流服务商 */
	@Excel(name = "物流服务商", cellType = Excel.ColumnType.STRING, prompt = "【必填】【最大字符数：50】", headerBackgroundColor = IndexedColors.RED)
	private String wayBillServiceProvider;
	/** 物流单号 */
	@Excel(name = "物流单号", cellType = Excel.ColumnType.STRING, prompt = "【必填】【最大字符数：200】", headerBackgroundColor = IndexedColors.RED)
	private String wayBillNbr;

	/**
	 * equals, hashCode and toString all go through these getters rather than the fields, so a
	 * subclass that overrides a getter also changes how rows compare, hash and print.
	 */
	public Long getId() {
		return this.id;
	}

	public Long getBatchId() {
		return this.batchId;
	}

	public String getCreatorHandle() {
		return this.creatorHandle;
	}

	public String getCreatorAddressName() {
		return this.creatorAddressName;
	}

	public String getCreatorAddress() {
		return this.creatorAddress;
	}

	public String getCreatorAddressProvince() {
		return this.creatorAddressProvince;
	}

	public String getCreatorAddressCity() {
		return this.creatorAddressCity;
	}

	public String getCreatorAddressZipcode() {
		return this.creatorAddressZipcode;
	}

	public String getCreatorAddressTel() {
		return this.creatorAddressTel;
	}

	public String getProductName() {
		return this.productName;
	}

	public String getSku() {
		return this.sku;
	}

	public String getSkuNbr() {
		return this.skuNbr;
	}

	public String getWayBillStatus() {
		return this.wayBillStatus;
	}

	public String getWayBillServiceProvider() {
		return this.wayBillServiceProvider;
	}

	public String getWayBillNbr() {
		return this.wayBillNbr;
	}

	/**
	 * The setters store whatever they are given, null included, without checking it against the
	 * column prompts.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setBatchId(Long batchId) {
		this.batchId = batchId;
	}

	public void setCreatorHandle(String creatorHandle) {
		this.creatorHandle = creatorHandle;
	}

	public void setCreatorAddressName(String creatorAddressName) {
		this.creatorAddressName = creatorAddressName;
	}

	public void setCreatorAddress(String creatorAddress) {
		this.creatorAddress = creatorAddress;
	}

	public void setCreatorAddressProvince(String creatorAddressProvince) {
		this.creatorAddressProvince = creatorAddressProvince;
	}

	public void setCreatorAddressCity(String creatorAddressCity) {
		this.creatorAddressCity = creatorAddressCity;
	}

	public void setCreatorAddressZipcode(String creatorAddressZipcode) {
		this.creatorAddressZipcode = creatorAddressZipcode;
	}

	public void setCreatorAddressTel(String creatorAddressTel) {
		this.creatorAddressTel = creatorAddressTel;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setSkuNbr(String skuNbr) {
		this.skuNbr = skuNbr;
	}

	public void setWayBillStatus(String wayBillStatus) {
		this.wayBillStatus = wayBillStatus;
	}

	public void setWayBillServiceProvider(String wayBillServiceProvider) {
		this.wayBillServiceProvider = wayBillServiceProvider;
	}

	public void setWayBillNbr(String wayBillNbr) {
		this.wayBillNbr = wayBillNbr;
	}

	/**
	 * Two rows are equal only when all fifteen declared fields match pairwise, with two nulls
	 * counting as a match.
	 */
	@Override
	public boolean equals(Object o) {
		// Identity shortcut: the same instance is equal to itself without reading any field.
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false here before any getter is
		// called.
		if (!(o instanceof SampleReceiveData))
			return false;
		final SampleReceiveData other = (SampleReceiveData) o;
		// The other object is asked whether it accepts this one. If the other is a subclass whose
		// canEqual requires its own type, the answer is false from both sides, so a.equals(b) and
		// b.equals(a) agree.
		if (!other.canEqual((Object) this))
			return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// The same null-safe test repeats for each field: if this side is null, the other must
		// also be null; otherwise the values are compared with equals.
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		final Object this$batchId = this.getBatchId();
		final Object other$batchId = other.getBatchId();
		if (this$batchId == null ? other$batchId != null : !this$batchId.equals(other$batchId))
			return false;
		final Object this$creatorHandle = this.getCreatorHandle();
		final Object other$creatorHandle = other.getCreatorHandle();
		if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
			return false;
		final Object this$creatorAddressName = this.getCreatorAddressName();
		final Object other$creatorAddressName = other.getCreatorAddressName();
		if (this$creatorAddressName == null ? other$creatorAddressName != null
				: !this$creatorAddressName.equals(other$creatorAddressName))
			return false;
		final Object this$creatorAddress = this.getCreatorAddress();
		final Object other$creatorAddress = other.getCreatorAddress();
		if (this$creatorAddress == null ? other$creatorAddress != null
				: !this$creatorAddress.equals(other$creatorAddress))
			return false;
		final Object this$creatorAddressProvince = this.getCreatorAddressProvince();
		final Object other$creatorAddressProvince = other.getCreatorAddressProvince();
		if (this$creatorAddressProvince == null ? other$creatorAddressProvince != null
				: !this$creatorAddressProvince.equals(other$creatorAddressProvince))
			return false;
		final Object this$creatorAddressCity = this.getCreatorAddressCity();
		final Object other$creatorAddressCity = other.getCreatorAddressCity();
		if (this$creatorAddressCity == null ? other$creatorAddressCity != null
				: !this$creatorAddressCity.equals(other$creatorAddressCity))
			return false;
		final Object this$creatorAddressZipcode = this.getCreatorAddressZipcode();
		final Object other$creatorAddressZipcode = other.getCreatorAddressZipcode();
		if (this$creatorAddressZipcode == null ? other$creatorAddressZipcode != null
				: !this$creatorAddressZipcode.equals(other$creatorAddressZipcode))
			return false;
		final Object this$creatorAddressTel = this.getCreatorAddressTel();
		final Object other$creatorAddressTel = other.getCreatorAddressTel();
		if (this$creatorAddressTel == null ? other$creatorAddressTel != null
				: !this$creatorAddressTel.equals(other$creatorAddressTel))
			return false;
		final Object this$productName = this.getProductName();
		final Object other$productName = other.getProductName();
		if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
			return false;
		final Object this$sku = this.getSku();
		final Object other$sku = other.getSku();
		if (this$sku == null ? other$sku != null : !this$sku.equals(other$sku))
			return false;
		// Text comparison, so a quantity of "1" never equals "1.0" or " 1".
		final Object this$skuNbr = this.getSkuNbr();
		final Object other$skuNbr = other.getSkuNbr();
		if (this$skuNbr == null ? other$skuNbr != null : !this$skuNbr.equals(other$skuNbr))
			return false;
		final Object this$wayBillStatus = this.getWayBillStatus();
		final Object other$wayBillStatus = other.getWayBillStatus();
		if (this$wayBillStatus == null ? other$wayBillStatus != null
				: !this$wayBillStatus.equals(other$wayBillStatus))
			return false;
		final Object this$wayBillServiceProvider = this.getWayBillServiceProvider();
		final Object other$wayBillServiceProvider = other.getWayBillServiceProvider();
		if (this$wayBillServiceProvider == null ? other$wayBillServiceProvider != null
				: !this$wayBillServiceProvider.equals(other$wayBillServiceProvider))
			return false;
		final Object this$wayBillNbr = this.getWayBillNbr();
		final Object other$wayBillNbr = other.getWayBillNbr();
		if (this$wayBillNbr == null ? other$wayBillNbr != null : !this$wayBillNbr.equals(other$wayBillNbr))
			return false;
		// Reached only after every field test passed; the first mismatch returns false and skips
		// the rest.
		return true;
	}

	/**
	 * Any subclass that adds fields should override this together with equals, so that a plain
	 * SampleReceiveData never equals an instance of it.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof SampleReceiveData;
	}

	/**
	 * Mixes the same fifteen fields, in the same order, that equals compares, so equal rows always
	 * produce the same hash.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the next field's hash. int
		// arithmetic wraps on overflow without error, which only changes the value, not the
		// contract.
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		// A null field adds 43 instead of a hash. With id and batchId both null, the result goes
		// 1*59+43 = 102, then 102*59+43 = 6061.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $batchId = this.getBatchId();
		result = result * PRIME + ($batchId == null ? 43 : $batchId.hashCode());
		final Object $creatorHandle = this.getCreatorHandle();
		result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
		final Object $creatorAddressName = this.getCreatorAddressName();
		result = result * PRIME + ($creatorAddressName == null ? 43 : $creatorAddressName.hashCode());
		final Object $creatorAddress = this.getCreatorAddress();
		result = result * PRIME + ($creatorAddress == null ? 43 : $creatorAddress.hashCode());
		final Object $creatorAddressProvince = this.getCreatorAddressProvince();
		result = result * PRIME + ($creatorAddressProvince == null ? 43 : $creatorAddressProvince.hashCode());
		final Object $creatorAddressCity = this.getCreatorAddressCity();
		result = result * PRIME + ($creatorAddressCity == null ? 43 : $creatorAddressCity.hashCode());
		final Object $creatorAddressZipcode = this.getCreatorAddressZipcode();
		result = result * PRIME + ($creatorAddressZipcode == null ? 43 : $creatorAddressZipcode.hashCode());
		final Object $creatorAddressTel = this.getCreatorAddressTel();
		result = result * PRIME + ($creatorAddressTel == null ? 43 : $creatorAddressTel.hashCode());
		final Object $productName = this.getProductName();
		result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
		final Object $sku = this.getSku();
		result = result * PRIME + ($sku == null ? 43 : $sku.hashCode());
		final Object $skuNbr = this.getSkuNbr();
		result = result * PRIME + ($skuNbr == null ? 43 : $skuNbr.hashCode());
		final Object $wayBillStatus = this.getWayBillStatus();
		result = result * PRIME + ($wayBillStatus == null ? 43 : $wayBillStatus.hashCode());
		final Object $wayBillServiceProvider = this.getWayBillServiceProvider();
		result = result * PRIME + ($wayBillServiceProvider == null ? 43 : $wayBillServiceProvider.hashCode());
		final Object $wayBillNbr = this.getWayBillNbr();
		// The last field folds in the same way; after fifteen steps the running value has usually
		// overflowed, and that is expected.
		result = result * PRIME + ($wayBillNbr == null ? 43 : $wayBillNbr.hashCode());
		return result;
	}

	/**
	 * Builds a one-line text form for logs and debugging.
	 */
	@Override
	public String toString() {
		// Lists every declared field in declaration order as name=value, printing null fields as
		// "null". The address, name and phone values appear in full, and BaseEntity fields do not
		// appear.
		return "SampleReceiveData(id=" + this.getId() + ", batchId=" + this.getBatchId() + ", creatorHandle="
				+ this.getCreatorHandle() + ", creatorAddressName=" + this.getCreatorAddressName() + ", creatorAddress="
				+ this.getCreatorAddress() + ", creatorAddressProvince=" + this.getCreatorAddressProvince()
				+ ", creatorAddressCity=" + this.getCreatorAddressCity() + ", creatorAddressZipcode="
				+ this.getCreatorAddressZipcode() + ", creatorAddressTel=" + this.getCreatorAddressTel()
				+ ", productName=" + this.getProductName() + ", sku=" + this.getSku() + ", skuNbr=" + this.getSkuNbr()
				+ ", wayBillStatus=" + this.getWayBillStatus() + ", wayBillServiceProvider="
				+ this.getWayBillServiceProvider() + ", wayBillNbr=" + this.getWayBillNbr() + ")";
	}
}
