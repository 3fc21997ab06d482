/*
 * Request body for sending a message to a creator's account from a sending account, either as
 * plain text or as a named template with variables. Field constraints are checked only when Bean
 * Validation runs on the object. The class itself adds one rule: it normalizes the creator account
 * in its getter. equals, hashCode and toString all use the getters, so they see the normalized
 * account rather than the raw field.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.domain.KeyValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

@ApiModel(value = "WsMsgSendRO", description = "消息发送请求体")
public class WsMsgSendRO {

    @ApiModelProperty(value = "达人编号")
    @NotNull(message = "达人编号-不能为空")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "发送账号编号")
    private Long accountId;

    @ApiModelProperty(value = "达人WhatsApp账号")
    @NotBlank(message = "达人WhatsApp账号-不能为空")
    private String creatorAccount;

    @ApiModelProperty(value = "发送WhatsApp账号")
    @NotBlank(message = "发送WhatsApp账号-不能为空")
    private String sendAccount;

    @ApiModelProperty(value = "模板名称")
    private String name;

    @ApiModelProperty(value = "模板语言")
    private String language;

    /**
     * Only non-blank is enforced. Nothing here restricts the value to text or template, and a
     * value of text does not by itself make msgTxt required.
     */
    @ApiModelProperty(value = "文本类型：文本-text，模板-template")
    @NotBlank(message = "文本类型-不能为空")
    private String txtType;

    @ApiModelProperty(value = "文本内容（txtType=text时，必传）")
    @Length(max = 5000, message = "文本内容-长度不能超过5000")
    private String msgTxt;

    /**
     * Template variables. There is no constraint, so null and empty lists are both accepted.
     */
    @ApiModelProperty(value = "变量名列表")
    private List<KeyValue> variableAliases;

    @ApiModelProperty(value = "合作记录ids")
    private List<Long> recordIds;

    /**
     * Returns the creator account with a "+1" prefix added when missing, or "" when unset.
     */
    public String getCreatorAccount() {
        // Worked cases: null or "" gives "", "123" gives "+1123", and "+1123" is returned
        // unchanged. The startsWith test keeps an already prefixed value from getting a second +1,
        // and the stored field itself is never changed.
        return creatorAccount != null && !creatorAccount.isEmpty() ? (creatorAccount.startsWith("+1") ? creatorAccount : "+1" + creatorAccount) : "";
    }

    public Long getTtsCreatorId() {
        return ttsCreatorId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getSendAccount() {
        return sendAccount;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getTxtType() {
        return txtType;
    }

    public String getMsgTxt() {
        return msgTxt;
    }

    public List<KeyValue> getVariableAliases() {
        return variableAliases;
    }

    public List<Long> getRecordIds() {
        return recordIds;
    }

    public void setTtsCreatorId(Long ttsCreatorId) {
        this.ttsCreatorId = ttsCreatorId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setCreatorAccount(String creatorAccount) {
        this.creatorAccount = creatorAccount;
    }

    public void setSendAccount(String sendAccount) {
        this.sendAccount = sendAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTxtType(String txtType) {
        this.txtType = txtType;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
    }

    public void setVariableAliases(List<KeyValue> variableAliases) {
        this.variableAliases = variableAliases;
    }

    public void setRecordIds(List<Long> recordIds) {
        this.recordIds = recordIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WsMsgSendRO)) return false;
        WsMsgSendRO other = (WsMsgSendRO) o;
        // Lets a subclass that overrides canEqual refuse equality with this class, keeping equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$ttsCreatorId = this.getTtsCreatorId();
        Object other$ttsCreatorId = other.getTtsCreatorId();
        if (this$ttsCreatorId == null ? other$ttsCreatorId != null : !this$ttsCreatorId.equals(other$ttsCreatorId))
            return false;
        Object this$accountId = this.getAccountId();
        Object other$accountId = other.getAccountId();
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
        // Compares normalized accounts, so an instance holding "123" equals one holding "+1123".
        // An empty account also equals a null one, since both read as "".
        Object this$creatorAccount = this.getCreatorAccount();
        Object other$creatorAccount = other.getCreatorAccount();
        if (this$creatorAccount == null ? other$creatorAccount != null : !this$creatorAccount.equals(other$creatorAccount))
            return false;
        Object this$sendAccount = this.getSendAccount();
        Object other$sendAccount = other.getSendAccount();
        if (this$sendAccount == null ? other$sendAccount != null : !this$sendAccount.equals(other$sendAccount))
            return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$language = this.getLanguage();
        Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) return false;
        Object this$txtType = this.getTxtType();
        Object other$txtType = other.getTxtType();
        if (this$txtType == null ? other$txtType != null : !this$txtType.equals(other$txtType)) return false;
        Object this$msgTxt = this.getMsgTxt();
        Object other$msgTxt = other.getMsgTxt();
        if (this$msgTxt == null ? other$msgTxt != null : !this$msgTxt.equals(other$msgTxt)) return false;
        // List equality compares elements in order, each with its own equals.
        Object this$variableAliases = this.getVariableAliases();
        Object other$variableAliases = other.getVariableAliases();
        if (this$variableAliases == null ? other$variableAliases != null : !this$variableAliases.equals(other$variableAliases))
            return false;
        Object this$recordIds = this.getRecordIds();
        Object other$recordIds = other.getRecordIds();
        if (this$recordIds == null ? other$recordIds != null : !this$recordIds.equals(other$recordIds)) return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass narrows equality by overriding it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WsMsgSendRO;
    }

    @Override
    public int hashCode() {
        // Each step computes result * 59 plus the field hash, with 43 for null. With every raw
        // field null, the steps run 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061. The creator
        // account then reads as "", which hashes to 0, so the third step gives 6061 * 59 + 0 =
        // 357599 rather than adding 43.
        final int PRIME = 59;
        int result = 1;
        Object $ttsCreatorId = this.getTtsCreatorId();
        result = result * PRIME + ($ttsCreatorId == null ? 43 : $ttsCreatorId.hashCode());
        Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        // Uses the getter, so raw values "123" and "+1123" hash alike, matching equals.
        Object $creatorAccount = this.getCreatorAccount();
        result = result * PRIME + ($creatorAccount == null ? 43 : $creatorAccount.hashCode());
        Object $sendAccount = this.getSendAccount();
        result = result * PRIME + ($sendAccount == null ? 43 : $sendAccount.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        Object $txtType = this.getTxtType();
        result = result * PRIME + ($txtType == null ? 43 : $txtType.hashCode());
        Object $msgTxt = this.getMsgTxt();
        result = result * PRIME + ($msgTxt == null ? 43 : $msgTxt.hashCode());
        Object $variableAliases = this.getVariableAliases();
        result = result * PRIME + ($variableAliases == null ? 43 : $variableAliases.hashCode());
        Object $recordIds = this.getRecordIds();
        result = result * PRIME + ($recordIds == null ? 43 : $recordIds.hashCode());
        return result;
    }

    public String toString() {
        // Prints the normalized creator account, not the raw field, and the full message text,
        // which can run to 5000 characters.
        return "WsMsgSendRO(ttsCreatorId=" + this.getTtsCreatorId() + ", accountId=" + this.getAccountId() + ", creatorAccount=" + this.getCreatorAccount() + ", sendAccount=" + this.getSendAccount() + ", name=" + this.getName() + ", language=" + this.getLanguage() + ", txtType=" + this.getTxtType() + ", msgTxt=" + this.getMsgTxt() + ", variableAliases=" + this.getVariableAliases() + ", recordIds=" + this.getRecordIds() + ")";
    }
}
