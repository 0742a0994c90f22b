/*
 * Read view of a weight series: start, current and loss values, points, and upper and lower
 * bounds.
 */
package com.lanvonor.domain.common.model.v3;

import java.util.ArrayList;

public interface WeightGraph {

    Float getStartValue();

    Float getCurrentValue();

    Float getWeightLoss();

    ArrayList<DataPoint> getDataPoints();

    Float getUpside();

    Float getDownside();
}
