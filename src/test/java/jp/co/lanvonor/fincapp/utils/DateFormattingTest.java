/*
 * Checks the app's date helpers: display formats on one fixed date, a round trip through format
 * and parse, relative time under a Japanese locale, and the pattern of the API's date format.
 * Dates are built in the default time zone by the date helper method, with seconds and
 * milliseconds at zero.
 */
package jp.co.lanvonor.fincapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Dates are shown in the app's formats, and posted in the API's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateFormattingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so two dates built from the same fields compare
        // equal.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes January.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void formatsEachDisplayFormat() {
        // Every field differs and is below 10, so each format must show its zero padding, as in
        // "01/02 03:04".
        Date date = date(2020, 1, 2, 3, 4);
        assertEquals("2020/01/02", FincDateUtilsKt.format(date, context, Format.YYYYMMDD_SLASH));
        assertEquals("2020/01/02 03:04", FincDateUtilsKt.format(date, context, Format.YYYYMMDDHHMM));
        assertEquals("01/02 03:04", FincDateUtilsKt.format(date, context, Format.MMDDHHMM));
        assertEquals("03:04", FincDateUtilsKt.format(date, context, Format.HHMM));
        assertEquals("01/02", FincDateUtilsKt.format(date, context, Format.MMdd));
    }

    @Test
    public void parsesWhatItFormats() throws Exception {
        // The last minute of a year, where a wrong year, day or hour field would show.
        Date date = date(2021, 12, 31, 23, 59);
        String text = FincDateUtilsKt.format(date, context, Format.YYYYMMDDHHMM);
        // Equality holds only because date() left seconds and milliseconds at zero, the parts this
        // format drops.
        assertEquals(date, FincDateUtilsKt.parse(text, context, Format.YYYYMMDDHHMM));
    }

    /** A device set to Japanese, which carries the country too, shows the app's own relative time. */
    @Test
    @Config(qualifiers = "ja-rJP")
    public void relativeTimeOnAJapaneseDeviceIsInTheAppsFormat() {
        // Ten extra seconds keep the age above five whole minutes while the call runs.
        Date fiveMinutesAgo = new Date(System.currentTimeMillis() - (5 * 60 + 10) * 1000L);
        assertEquals("5分前", FincDateUtilsKt.getRelativeDateString(fiveMinutesAgo, context));
    }

    @Test
    public void apiDatesCarryTheOffset() {
        // Formatted in the default zone, so the suffix may be Z or an offset; the regex accepts
        // both and fixes only the date and time.
        String text = new SimpleDateFormat(DateFormat.RFC3339_BASIC_FORMAT, Locale.US).format(date(2020, 1, 2, 0, 0));
        assertTrue(text, text.matches("2020-01-02T00:00:00(Z|[+-]\\d\\d:\\d\\d)"));
    }
}
