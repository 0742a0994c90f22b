/*
 * Exercises the blood-pressure form, opened from its intent through VitalsTesting.open, against
 * the backend store of a SignedIn session. The first test taps the diastolic field with a real
 * touch at its centre and checks the picker that opens. It then picks the 夜 period, posts, and
 * reads the single saved record. The second test picks 00:30 before the date and checks the sent
 * timestamp. Both tests close the session through try-with-resources and wait on the paused looper
 * for the asynchronous post.
 */
package jp.co.lanvonor.fincapp.ui.mydata.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The blood-pressure form, opened as the All Data tab opens it, sends the values shown (夜 as night). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BloodPressureRecordTest {

    @Test
    public void recordIsSentAndScreenCloses() throws Exception {
        // try-with-resources closes the session even when an assertion inside throws.
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            BloodPressureActivity activity = VitalsTesting.open(BloodPressureActivity.class,
                    BloodPressureActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));

            // A finger on 80 mmHg opens its own number picker, not the control of another field over it.
            View diastolic = activity.findViewById(R.id.diastolic_blood_pressure_input);
            // getLocationInWindow fills x then y of the field's top-left corner in window
            // coordinates, the same space the decor view's touch events use.
            int[] at = new int[2];
            diastolic.getLocationInWindow(at);
            // This is the centre of the field: a field at (40, 600) sized 200 by 80 gives a touch
            // at (140, 640).
            float x = at[0] + diastolic.getWidth() / 2f, y = at[1] + diastolic.getHeight() / 2f;
            View decor = activity.getWindow().getDecorView();
            // The down and up events at one point make a tap, dispatched through the decor view,
            // so the hierarchy itself decides which view takes it; that decision is what the check
            // is about.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            // The picker is shown by posted work, and idling the paused looper runs that work
            // before the dialog is looked up.
            ShadowLooper.idleMainLooper();
            Dialog picker = VitalsTesting.showingDialog();
            assertNotNull("the diastolic picker opens", picker);
            String shown = VitalsTesting.texts(picker.getWindow().getDecorView());
            // 最低血圧 is the diastolic label, so a picker opened by another field would fail this
            // check.
            assertTrue("the picker is the diastolic one: " + shown, shown.contains("最低血圧"));
            // The picker is dismissed without a pick, so the saved record holds the form's initial
            // 120 and 80.
            picker.dismiss();

            // choose returns only after the spinner's next layout, when the selection reaches its
            // listener.
            VitalsTesting.choose(activity.findViewById(R.id.blood_pressure_spinner), "夜");
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            // The post is asynchronous, so await keeps idling until the store holds exactly one
            // record.
            assertTrue("the record reached the stand-in",
                    VitalsTesting.await(() -> user.vitals.bloodPressures.size() == 1, 10_000));
            Map<String, Object> saved = user.vitals.bloodPressures.get(0);
            assertEquals(120, saved.get("maximal"));
            assertEquals(80, saved.get("minimal"));
            // The 夜 row is expected to be sent as nighttime.
            assertEquals("nighttime", saved.get("time_period_of_day"));
            assertTrue("the screen closes once saved", VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }

    /** A time picked at half past midnight shows as 00:30 and stays with the day picked after it. */
    @Test
    public void timePickedBeforeTheDayIsSentWithIt() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            BloodPressureActivity activity = VitalsTesting.open(BloodPressureActivity.class,
                    BloodPressureActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));

            TextView hour = activity.findViewById(R.id.blood_pressure_calculation_hour);
            hour.performClick();
            ShadowLooper.idleMainLooper();
            ((TimePickerDialog) VitalsTesting.showingDialog()).updateTime(0, 30);
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("00:30", hour.getText().toString());

            // Yesterday is used so the picked date differs from the form's default, which shows
            // whether the earlier time stays with the new date.
            LocalDate yesterday = LocalDate.now().minusDays(1);
            activity.findViewById(R.id.date).performClick();
            ShadowLooper.idleMainLooper();
            ((DatePickerDialog) VitalsTesting.showingDialog()).updateDate(
                    yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            assertTrue("the record reached the stand-in",
                    VitalsTesting.await(() -> user.vitals.bloodPressures.size() == 1, 10_000));
            // measured_at is parsed with milliseconds and a numeric offset such as +0900, then
            // moved into the system zone, so it is compared in the local time the pickers used.
            // For example, T15:30:00.000+0000 read in a +09:00 zone becomes 00:30 on the next day.
            LocalDateTime measured = OffsetDateTime.parse((String) user.vitals.bloodPressures.get(0).get("measured_at"),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            // Only hour and minute are compared, since the pickers set nothing finer.
            assertEquals(yesterday.atTime(0, 30), measured.withSecond(0).withNano(0));
        }
    }
}
