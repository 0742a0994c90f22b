/*
 * Gson-mapped single scale measurement: an id, an optional value and a timestamp string that Joda
 * parses. It is exposed both as a records point and as a weight record.
 */
package com.lanvonor.domain.common.model.v3;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.joda.time.DateTime;

public class FincSmartScaleRecordsPoint implements RecordsDataPoint, WeightRecordData {
    @SerializedName("value")
    @Nullable
    private final Float value;

    @SerializedName("measured_at")
    private final String measuredAt;

    @SerializedName("id")
    private final int id;

    public FincSmartScaleRecordsPoint(int id, @Nullable Float value, String measuredAt) {
        this.id = id;
        this.value = value;
        this.measuredAt = measuredAt;
    }

    @Nullable
    @Override
    public Float getValue() {
        return value;
    }

    @Override
    public Date getMeasuredDate() {
        return new DateTime(this.measuredAt).toDate();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public float getWeight() {
        // Unboxes value, so this requires a non-null value.
        return this.getValue();
    }

    @Override
    public String getDate() {
        // Joda resolves measuredAt in the default time zone, so the yyyy-MM-dd day is the local
        // calendar day. That can differ from the day written in a string carrying another offset.
        String date = new DateTime(this.measuredAt).toString("yyyy-MM-dd");

        return date;
    }

    @Override
    public Date getMeasuredAt() {
        return this.getMeasuredDate();
    }

    @Override
    public String getMorningOrNight() {
        return "";
    }

    @Override
    public boolean showPostTimezone() {
        return true;
    }
}
