/*
 * Read-only summary of a body composition series: first, current and difference values, upper and
 * lower bounds, extremes, and the points.
 */
package com.lanvonor.domain.common.model.v3;

import java.util.List;

public interface BodyCompositionDataSet {

    Float getFirstValue();

    Float getCurrentValue();

    Float getDiffs();

    List<BodyCompositionDataPoint> getDataPointList();

    Float getUpside();

    Float getDownside();

    Float getMaxValue();

    Float getMinValue();
}
