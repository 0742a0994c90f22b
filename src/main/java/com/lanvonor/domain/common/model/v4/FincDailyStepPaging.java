/*
 * Represents one page of daily step data points as Gson maps it, exposed through
 * FincStepsCountsInterface. getSteps hands out the points, and hasNext with getNextCursor tell the
 * caller whether a following page exists and which cursor to request it with.
 */
package com.lanvonor.domain.common.model.v4;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.FincStepsDataPoint;
import com.lanvonor.domain.common.model.v3.FincStepsCountsInterface;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincDailyStepPaging implements FincStepsCountsInterface {

    public FincDailyStepPaging(boolean hasNext, String cursor, int today, List<FincStepsDataPoint> dailySteps) {
        this.hasNext = hasNext;
        this.cursor = cursor;
        this.data = dailySteps;
    }


    /**
     * Turns both a missing list and an empty list into null, so callers need to check only one
     * case. A page with zero points returns null rather than an empty list.
     */
    @Override
    @Nullable
    public List<FincStepsDataPoint> getSteps() {
        return data == null || data.size() == 0 ? null : data;
    }

    @SerializedName("has_next")
    private final boolean hasNext;

    @SerializedName("cursor")
    private final String cursor;

    @SerializedName("data")
    private final List<FincStepsDataPoint> data;

    @Override
    public String getNextCursor() {
        return cursor;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
