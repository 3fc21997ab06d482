/*
 * Response form of a user action record, adding no fields to UserActionRecordRO.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.ro.UserActionRecordRO;

import lombok.Data;

@Data
public class UserActionRecordVO extends UserActionRecordRO {
}
