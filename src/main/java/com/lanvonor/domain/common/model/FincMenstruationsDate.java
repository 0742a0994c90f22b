/*
 * Date range with its list of cycle entries, each holding a date and an interval as strings. Gson
 * fills both classes.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincMenstruationsDate {

    @SerializedName("start_date")
    public final String startDate;
    @SerializedName("end_date")
    public final String endDate;
    /**
     * May be null if the key is missing, since nothing here supplies a default list.
     */
    @SerializedName("cycles")
    public final List<Cycles> cycles;

    public FincMenstruationsDate(String startDate, String endDate, List<Cycles> cycles) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.cycles = cycles;
    }

    public static class Cycles {
        @SerializedName("date")
        public final String date;
        @SerializedName("interval")
        public final String interval;

        /**
         * Private, so outside this class Cycles instances come only from reflective
         * deserialization.
         */
        private Cycles(String date, String interval) {
            this.date = date;
            this.interval = interval;
        }
    }
}
