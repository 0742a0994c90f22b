/*
 * Contract for converting a value to its base unit through a multiplicative ratio.
 */
package com.lanvonor.domain.common.model.unit;

public interface SiBaseUnitConvertInterface {

    SiBaseUnit toSiBaseUnit();

    double getSiBaseUnitRatio();
}
