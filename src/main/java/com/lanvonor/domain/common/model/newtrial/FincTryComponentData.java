/*
 * Serializable common type for component data such as headers, separators and indications.
 */
package com.lanvonor.domain.common.model.newtrial;

import java.io.Serializable;

public interface FincTryComponentData extends Serializable {
}
