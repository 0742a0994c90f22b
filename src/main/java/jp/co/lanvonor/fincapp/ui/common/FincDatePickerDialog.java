/*
 * Date dialog that can open on a date given as a "year/month/day" string, and falls back to today
 * when the string does not split into three numeric parts.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * DatePickerDialog showing the current date as the default value.
 */
public class FincDatePickerDialog extends DatePickerDialog {

    public FincDatePickerDialog(Context context, OnDateSetListener listener) {

        // Today's date seeds the picker at construction, and every show call sets the date again
        // anyway.
        this(context, listener, Calendar.getInstance());
    }

    private FincDatePickerDialog(Context context, OnDateSetListener listener, Calendar c) {

        super(context, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    public void show(String dateString) {

        // dateString must be non-null; the split limit of 3 leaves any extra slashes in the day
        // part, so "2020/1/2/3" fails parsing and opens today.
        String[] dates = dateString.split("/", 3);
        if (dates.length != 3) {
            show();
            return;
        }

        try {
            int year = Integer.valueOf(dates[0]);
            // Strings use 1-based months while the picker is 0-based, so "2020/04/05" becomes
            // month index 3, which is April.
            int month = Integer.valueOf(dates[1]) - 1;
            int dayOfMonth = Integer.valueOf(dates[2]);

            show(year, month, dayOfMonth);
        } catch (NumberFormatException e) {
            show();
        }
    }

    public void show(int year, int month, int dayOfMonth) {
        updateDate(year, month, dayOfMonth); // 指定年月日に設定する
        setTitle("");
        super.show();
    }

    @Override
    public void show() {
        Calendar calendar = Calendar.getInstance();
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        setTitle("");
        super.show();
    }
}
