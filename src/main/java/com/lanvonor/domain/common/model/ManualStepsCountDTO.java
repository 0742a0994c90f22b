/*
 * Step count for one hour of one day, stored as a date string, an hour and a step total, with an
 * optional time zone that is used only when converting back to epoch milliseconds. create builds
 * an instance from epoch millis in the device's default zone, and getUnixTimeMillis rebuilds the
 * instant from the stored text.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ManualStepsCountDTO implements Serializable {
    @SerializedName("date")
    public final String date;
    @SerializedName("hour")
    public final int hour;
    @SerializedName("step")
    public final int step;
    @Nullable
    TimeZone timeZone;

    public ManualStepsCountDTO(String date, int hour, int step) {
        this(date, hour, step, null);
    }
    // タイムゾーンを指定できるコンストラクタ
    public ManualStepsCountDTO(String date, int hour, int step, @Nullable TimeZone timeZone) {
        this.date = date;
        this.hour = hour;
        this.step = step;
        if (timeZone != null) {
            this.timeZone = timeZone;
        }
    }

    /**
     * Formats the instant in the default zone and locale; the hour comes from the "HH" pattern, so
     * it is 0 to 23. The time zone stays null.
     */
    public static ManualStepsCountDTO create(long unixTime, int step) {
        Date date = new Date(unixTime);
        return new ManualStepsCountDTO(
                new SimpleDateFormat("yyyy-MM-dd")
                        .format(date),
                Integer.parseInt(new SimpleDateFormat("HH").format(date)),
                step
        );
    }

    public long getUnixTimeMillis() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }

        try {
            // Pads the hour to two digits, so hour 7 gives "<date> 07", which fits the "yyyy-MM-dd
            // HH" pattern; a date string in any other layout leads to the IllegalArgumentException
            // below.
            return dateFormat.parse(String.format("%s %02d", date, hour)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("cant parse. date: " + date + " hour: " + hour);
        }
    }
}
