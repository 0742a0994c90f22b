/*
 * Field-free FincTryComponentData implementation whose class alone sets it apart from other
 * components.
 */
package com.lanvonor.domain.common.model.newtrial;

public final class FincTryUnknownFormatData implements FincTryComponentData {
}
