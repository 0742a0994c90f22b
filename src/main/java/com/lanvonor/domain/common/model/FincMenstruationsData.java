/*
 * Computed cycle information for the user, mapped by Gson and Serializable so it can be passed
 * whole. Dates stay as unparsed strings, and every field is final and set only through the
 * constructor.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincMenstruationsData implements Serializable {

    @SerializedName("menstrual_cycle")
    public final int menstrualCycle;
    @SerializedName("next_menstruation_date")
    public final String nextMenstruationDate;
    @SerializedName("left_days")
    public final int leftDays;
    @SerializedName("ovulation_date")
    public final String ovulationDate;
    /**
     * Reads is_in_slimming_period, so the field name drops the "in".
     */
    @SerializedName("is_in_slimming_period")
    public final boolean isSlimmingPeriod;
    @SerializedName("menstruation_status")
    public final String menstruationStatus;
    /**
     * Reads first_recorded_on and keeps the raw date string.
     */
    @SerializedName("first_recorded_on")
    public final String firstRecorded;

    public FincMenstruationsData(
            int menstrualCycle,
            String nextMenstruationDate,
            int leftDays,
            String ovulationDate,
            boolean isSlimmingPeriod,
            String menstruationStatus,
            String firstRecorded
    ) {
        this.menstrualCycle = menstrualCycle;
        this.nextMenstruationDate = nextMenstruationDate;
        this.leftDays = leftDays;
        this.ovulationDate = ovulationDate;
        this.isSlimmingPeriod = isSlimmingPeriod;
        this.menstruationStatus = menstruationStatus;
        this.firstRecorded = firstRecorded;
    }
}
