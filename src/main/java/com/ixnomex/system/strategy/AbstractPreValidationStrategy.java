/*
 * Empty abstract base that concrete pre-validation strategies extend to implement
 * PreValidationStrategy.
 */
package com.ixnomex.system.strategy;

import com.ixnomex.common.core.domain.PreValidationStrategy;

import org.springframework.stereotype.Component;

@Component
public abstract class AbstractPreValidationStrategy implements PreValidationStrategy {

}
