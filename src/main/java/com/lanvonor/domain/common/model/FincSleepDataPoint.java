/*
 * Holds one sleep record for a user and date as read from JSON, with optional duration, quality,
 * timestamps and detail entries. id, sleepTime and sleepQuality use boxed types, so a missing
 * value stays null instead of becoming zero. That keeps an absent entry distinct from a recorded
 * zero. All fields are final and set only by the constructor.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincSleepDataPoint implements Serializable {

    @SerializedName("id")
    @Nullable
    public final Integer id;

    @SerializedName("user_id")
    public final int userId;

    @SerializedName("sleep_time")
    @Nullable
    public final Float sleepTime;

    @SerializedName("sleep_quality")
    @Nullable
    public final Integer sleepQuality;

    /**
     * The date and all timestamp fields below are kept as strings and are not parsed here.
     */
    @SerializedName("date")
    public final String date;

    @SerializedName("created_at")
    @Nullable
    public final String createdAt;

    @SerializedName("updated_at")
    @Nullable
    public final String updatedAt;

    @SerializedName("deleted_at")
    @Nullable
    public final String deletedAt;

    /**
     * Null when the JSON gives no begin time; endSleepingAt behaves the same way.
     */
    @SerializedName("begin_sleeping_at")
    @Nullable
    public final String beginSleepingAt;

    @SerializedName("end_sleeping_at")
    @Nullable
    public final String endSleepingAt;

    /**
     * Detail entries of type SleepData; null when the JSON has no sleep_data array.
     */
    @SerializedName("sleep_data")
    @Nullable
    public final ArrayList<SleepData> sleepData;

    public FincSleepDataPoint(@Nullable Integer id, int userId, @Nullable Float sleepTime, @Nullable Integer sleepQuality,
                              String date, @Nullable String createdAt, @Nullable String updatedAt, @Nullable String deletedAt,
                              @Nullable String beginSleepingAt, @Nullable String endSleepingAt,
                              ArrayList<SleepData> sleepData) {
        this.id = id;
        this.userId = userId;
        this.sleepTime = sleepTime;
        this.sleepQuality = sleepQuality;
        this.date = date;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.beginSleepingAt = beginSleepingAt;
        this.endSleepingAt = endSleepingAt;
        this.sleepData = sleepData;
    }
}
