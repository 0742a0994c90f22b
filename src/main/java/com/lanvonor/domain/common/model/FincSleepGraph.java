/*
 * Summarises sleep over a date range: average duration, bedtime and wake time, upside and downside
 * strings, the sleep records and a last-modified time. All fields are final. The constructor takes
 * avgSleepTime as a boxed Float and unboxes it into a float field, so passing null throws
 * NullPointerException.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FincSleepGraph implements Serializable {

    /**
     * The range bounds stay strings, as do the average begin and end times.
     */
    @SerializedName("start_date")
    public final String startDate;

    @SerializedName("end_date")
    public final String endDate;

    @SerializedName("avg_sleep_time")
    public final float avgSleepTime;

    @SerializedName("avg_begin_sleeping_at")
    public final String avgBeginSleepingAt;

    @SerializedName("avg_end_sleeping_at")
    public final String avgEndSleepingAt;

    @SerializedName("upside")
    public final String upside;

    @SerializedName("downside")
    public final String downside;

    /**
     * The per-record data points behind the summary values.
     */
    @SerializedName("sleeps")
    public final ArrayList<FincSleepDataPoint> sleeps;

    @SerializedName("last_modified_at")
    public final Date lastModifiedAt;

    public FincSleepGraph(String startDate, String endDate, Float avgSleepTime, String avgBeginSleepingAt,
                          String avgEndSleepingAt, String upside, String downside,
                          ArrayList<FincSleepDataPoint> sleeps, Date lastModifiedAt) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.avgSleepTime = avgSleepTime;
        this.avgBeginSleepingAt = avgBeginSleepingAt;
        this.avgEndSleepingAt = avgEndSleepingAt;
        this.upside = upside;
        this.downside = downside;
        this.sleeps = sleeps;
        this.lastModifiedAt = lastModifiedAt;
    }
}
