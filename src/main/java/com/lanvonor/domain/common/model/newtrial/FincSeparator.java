/*
 * Component type with no fields, implementing FincTryComponentData; its class alone distinguishes
 * it.
 */
package com.lanvonor.domain.common.model.newtrial;

public final class FincSeparator implements FincTryComponentData {
}
