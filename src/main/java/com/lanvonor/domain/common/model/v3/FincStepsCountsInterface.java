/*
 * Paged steps contract: the cursor for the next page, whether that page exists, and this page's
 * step points.
 */
package com.lanvonor.domain.common.model.v3;

import com.lanvonor.domain.common.model.FincStepsDataPoint;

import java.util.List;

public interface FincStepsCountsInterface {

    String getNextCursor();

    boolean hasNext();

    List<FincStepsDataPoint> getSteps();

}
