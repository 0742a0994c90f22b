/*
 * Gson-mapped point made of a date string and an optional value. It serves both the graph view
 * (DataPoint) and the record view (RecordsDataPoint) from the same two fields.
 */
package com.lanvonor.domain.common.model.v3;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.joda.time.DateTime;

public class BodyCompositionDataPoint implements RecordsDataPoint, DataPoint {
    @SerializedName("date")
    public final String date;

    @SerializedName("value")
    @Nullable
    public final Float value;

    public BodyCompositionDataPoint(String date, @Nullable Float value) {
        this.date = date;
        this.value = value;
    }

    @Override
    public Date getMeasuredDate() {
        // Parses the date string with Joda, which throws IllegalArgumentException for a string it
        // cannot parse.
        return new DateTime(date).toDate();
    }

    @Override
    public Float getPointValue() {
        return this.getValue();
    }

    @Override
    public Float getAverage() {
        return this.value;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public int getId() {
        // Fixed at -1 because the point carries no id of its own.
        return -1;
    }

    @Override
    @Nullable
    public Float getValue() {
        return value;
    }
}
