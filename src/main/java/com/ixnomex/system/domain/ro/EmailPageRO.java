/*
 * Adds no fields of its own; with callSuper=false, the generated equals and hashCode ignore
 * inherited PageDomain state.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class EmailPageRO extends PageDomain {
}
