/*
 * Holds a sleep goal as separate hour and minute integers; the fields are private with getters
 * only, so values stay fixed after construction or after Gson reads them.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUserGoalSleeps {

    @SerializedName("sleep_hour")
    private int sleepHour;

    @SerializedName("sleep_minute")
    private int sleepMinute;


    public FincUserGoalSleeps(int sleepHour, int sleepMinute) {
        this.sleepHour = sleepHour;
        this.sleepMinute = sleepMinute;
    }

    public int getSleepHour() {
        return sleepHour;
    }

    public int getSleepMinute() {
        return sleepMinute;
    }
}
