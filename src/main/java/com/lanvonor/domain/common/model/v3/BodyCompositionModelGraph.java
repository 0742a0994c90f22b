/*
 * Immutable Gson-mapped description of one series: its date range, type label, points, and
 * statistics supplied with the data (change, first, current, max, min, upper and lower bounds).
 * Nothing is derived locally, and every getter returns its field as stored.
 */
package com.lanvonor.domain.common.model.v3;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BodyCompositionModelGraph {

    @SerializedName("upside")
    @Nullable
    public final Float upside;

    @SerializedName("downside")
    @Nullable
    public final Float downside;

    @SerializedName("start_date")
    public final String startDate;

    @SerializedName("end_date")
    public final String endDate;

    @SerializedName("type")
    public final String type;

    /**
     * Held by reference as passed in or deserialized, so the list is not copied, and it is null if
     * the key is absent.
     */
    @SerializedName("values")
    public final List<BodyCompositionDataPoint> values;

    /**
     * Taken as received rather than computed from the first and current values, so it need not
     * equal their difference.
     */
    @SerializedName("decreased_value")
    @Nullable
    public final Float decreasedValue;

    @SerializedName("current_value")
    @Nullable
    public final Float currentValue;

    @SerializedName("first_value")
    @Nullable
    public final Float firstValue;

    @SerializedName("max_value")
    @Nullable
    public final Float maxValue;

    @SerializedName("min_value")
    @Nullable
    public final Float minValue;


    public BodyCompositionModelGraph(@Nullable Float upside, @Nullable Float downside, String startDate, String endDate, String type, List<BodyCompositionDataPoint> values, @Nullable Float decreasedValue, @Nullable Float currentValue, @Nullable Float firstValue, Float maxValue, Float minValue) {
        this.upside = upside;
        this.downside = downside;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.values = values;
        this.decreasedValue = decreasedValue;
        this.currentValue = currentValue;
        this.firstValue = firstValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }


    @Nullable
    public Float getCurrentValue() {
        return this.currentValue;
    }

    @Nullable
    public Float getDecreasedValue() {
        return this.decreasedValue;
    }

    @Nullable
    public Float getDownside() {
        return this.downside;
    }

    @Nullable
    public Float getFirstValue() {
        return this.firstValue;
    }

    @Nullable
    public Float getUpside() {
        return this.upside;
    }

    public List<BodyCompositionDataPoint> getValues() {
        return this.values;
    }
}
