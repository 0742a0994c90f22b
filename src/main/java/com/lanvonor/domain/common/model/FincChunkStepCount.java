/*
 * Step count for one hour of a date, with date kept as a string. It carries an optional time zone
 * that the constructor sets only when one is given.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.TimeZone;

public class FincChunkStepCount implements Serializable {
    @SerializedName("date")
    public final String date;
    @SerializedName("hour")
    public final int hour;
    @SerializedName("step")
    public final int step;

    /**
     * Package-private and not final. It stays null unless the constructor receives a non-null
     * zone.
     */
    @Nullable
    TimeZone timeZone;

    public FincChunkStepCount(String date, int hour, int step, @Nullable TimeZone timeZone) {
        this.date = date;
        this.hour = hour;
        this.step = step;
        if (timeZone != null) {
            this.timeZone = timeZone;
        }
    }
}
