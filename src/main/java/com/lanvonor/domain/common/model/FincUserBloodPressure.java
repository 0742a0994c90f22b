/*
 * Wraps one blood pressure record under the user_blood_pressure key. The inner record keeps the
 * measurement time twice, as the Date measuredAt and as a Calendar built on demand, and
 * setMeasuredAt is the path that keeps the two in step.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FincUserBloodPressure implements Serializable {

    @SerializedName("user_blood_pressure")
    public final UserBloodPressure userBloodPressure;


    public FincUserBloodPressure(UserBloodPressure userBloodPressure) {
        this.userBloodPressure = userBloodPressure;
    }

    public static class UserBloodPressure implements Serializable {
        /**
         * Cache for getMeasuredAtCalendar; it is null until first requested or until setMeasuredAt
         * supplies one.
         */
        private Calendar calendar = null;

        @SerializedName("id")
        public final Integer id;

        @SerializedName("user_id")
        private final int userId;

        @SerializedName("measured_at")
        public Date measuredAt;

        @SerializedName("time_period_of_day")
        public String timePeriodOfDay;

        @SerializedName("maximal")
        public int maximal;

        @SerializedName("minimal")
        public int minimal;

        @SerializedName("errors")
        public final ArrayList<String> errors;

        public UserBloodPressure(@Nullable final Integer id,
                                 int userId,
                                 Date measuredAt,
                                 String timePeriodOfDay,
                                 int maximal,
                                 int minimal,
                                 ArrayList<String> errors) {
            this.id = id;
            this.userId = userId;
            this.measuredAt = measuredAt;
            this.timePeriodOfDay = timePeriodOfDay;
            this.maximal = maximal;
            this.minimal = minimal;
            this.errors = errors;
        }

        /**
         * Builds the Calendar from measuredAt on the first call and returns that same instance
         * afterwards, so later writes to the public measuredAt field are not reflected. measuredAt
         * must be non-null on that first call, since Calendar.setTime reads it.
         */
        public Calendar getMeasuredAtCalendar() {
            if (null != calendar) {
                return calendar;
            }

            calendar = Calendar.getInstance();
            calendar.setTime(measuredAt);
            return calendar;
        }

        /**
         * Keeps the caller's Calendar itself as the cache and derives measuredAt from it, so both
         * views agree afterwards.
         */
        public void setMeasuredAt(@NonNull final Calendar calendar) {
            this.calendar = calendar;
            this.measuredAt = this.calendar.getTime();
        }
    }
}
