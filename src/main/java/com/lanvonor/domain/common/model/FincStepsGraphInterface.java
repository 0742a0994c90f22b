/*
 * Read-only view of a steps graph, implemented directly by FincStepsGraph and by delegation in
 * FincSteps.
 */
package com.lanvonor.domain.common.model;

import java.util.ArrayList;

public interface FincStepsGraphInterface {

    int getAverageStepsCounts();

    int getGoalStepsCounts();

    int getTotalStepsCounts();

    float getUpside();

    ArrayList<FincStepsDataPoint> stepsCounts();
}
