/*
 * One month of menstruation dates, tagged with the year and month it covers and filled by Gson.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincMenstruationsCycle {

    /**
     * Reads the JSON key "menstruations" into a FincMenstruationsDate holding the date range and
     * cycles.
     */
    @SerializedName("menstruations")
    public final FincMenstruationsDate menstruationsDate;
    @SerializedName("year")
    public final int year;
    @SerializedName("month")
    public final int month;

    public FincMenstruationsCycle(FincMenstruationsDate menstruationsDate, int year, int month) {
        this.menstruationsDate = menstruationsDate;
        this.year = year;
        this.month = month;
    }
}
