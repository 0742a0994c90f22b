/*
 * Time dialog that opens on an "hour:minute" string and, unlike the date dialog, rejects
 * unparsable input with an IllegalArgumentException instead of falling back.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 24-hour TimePickerDialog that shows the current time when opened via {@link #show()}.
 */
public class FincTimePickerDialog extends TimePickerDialog {

    public FincTimePickerDialog(Context context, OnTimeSetListener listener) {
        super(context, listener, 0, 0, true);
    }

    public void show(String timeString) {

        // timeString must be non-null; the limit of 2 keeps any extra colons in the minute part,
        // so "9:30" opens at 9:30 while "930" or "9:30:00" throw.
        String[] times = timeString.split(":", 2);
        if (times.length != 2) {
            throw new IllegalArgumentException();
        }

        try {
            int hourOfDay = Integer.valueOf(times[0]);
            int minute = Integer.valueOf(times[1]);

            updateTime(hourOfDay, minute);
            super.show();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException();
        }

    }

    @Override
    public void show() {
        Calendar calendar = Calendar.getInstance();
        updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        super.show();
    }
}
