/*
 * Extends the paged table result with a last-page flag. The builder sets only that flag.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.page.TableDataInfo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TkChatTaskListPageVO<T> extends TableDataInfo<T> {

    /**
     * Primitive, so it defaults to false. Lombok names its accessors isLastPage() and
     * setLastPage().
     */
    @ApiModelProperty("是否最后一页：true-是，false or null-否")
    private boolean isLastPage;

    @Builder
    public TkChatTaskListPageVO(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
