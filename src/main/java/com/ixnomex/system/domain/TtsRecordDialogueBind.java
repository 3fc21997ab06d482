/*
 * Binds a record ID to a dialogue ID string; the record ID is the table key, so each record holds
 * at most one binding, and the caller supplies it.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class TtsRecordDialogueBind {
    @TableId(type = IdType.INPUT)
    private Long recordId;

    private String dialogueId;
}
