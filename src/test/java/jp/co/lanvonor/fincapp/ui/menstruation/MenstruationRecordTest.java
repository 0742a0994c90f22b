package jp.co.lanvonor.fincapp.ui.menstruation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostData;
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostInterval;
import java.time.LocalDate;
import java.util.Date;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Marking today as a period's first day on the record form (the menstruation_record link) saves it; a temperature out of range is refused; a loaded day opens again offline. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MenstruationRecordTest {

    @Test
    public void periodStartIsSaved() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            PostCalendarMenstruationActivity activity = VitalsTesting.open(PostCalendarMenstruationActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://menstruation_record")));
            View start = activity.findViewById(R.id.start_button);
            // Both conditions must hold before the tap, the progress view no longer VISIBLE and
            // the start button VISIBLE, so the click lands on a form whose day has finished
            // loading.
            assertTrue("the day's data loads", VitalsTesting.await(
                    () -> activity.findViewById(com.lanvonor.data.R.id.progress).getVisibility() != View.VISIBLE
                            && start.getVisibility() == View.VISIBLE, 10_000));

            start.performClick();
            // The post button is pressed through the helper rather than performClick, the same way
            // the temperature test below presses it.
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            // The post reaches the user's record asynchronously, so the size is polled; exactly
            // one period must arrive, which also catches a duplicate post.
            assertTrue("the period reached the stand-in", VitalsTesting.await(() -> user.vitals.periods.size() == 1, 10_000));
            assertEquals(LocalDate.now(), user.vitals.periods.get(0).start);
            // Only the start was marked, so the stored period stays open with no end date.
            assertEquals(null, user.vitals.periods.get(0).end);
        }
    }

    @Test
    public void temperatureOutsideTheRangeIsRefusedWithTheRangeNamed() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            PostCalendarMenstruationActivity activity = VitalsTesting.open(PostCalendarMenstruationActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://menstruation_record")));
            View start = activity.findViewById(R.id.start_button);
            assertTrue(VitalsTesting.await(() -> start.getVisibility() == View.VISIBLE, 10_000));
            start.performClick();
            ((android.widget.EditText) activity.findViewById(R.id.body_temp_num)).setText("45.0");
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            // The refusal shows up as the most recently shown dialog, and its text is read from
            // the platform's android.R.id.message view.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            assertTrue("the message names the range the form takes", message.getText().toString().contains("30.0〜44.99"));
            // The empty period list shows the refused form sent nothing to the backend.
            assertTrue(user.vitals.periods.isEmpty());
        }
    }

    /** A day's record, once loaded, opens again with what was loaded when the server can no longer be reached. */
    @Test
    public void loadedDayOpensAgainWhenTheServerIsUnreachable() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            // The note is put on today's record on the backend before the first open, so the first
            // load has something to bring back.
            VitalsTesting.user(session).vitals.notes.put(LocalDate.now(), "kept note");
            Intent record = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://menstruation_record"));
            PostCalendarMenstruationActivity first = VitalsTesting.open(PostCalendarMenstruationActivity.class, record);
            assertTrue("the day's note loads", VitalsTesting.await(
                    () -> "kept note".equals(((TextView) first.findViewById(R.id.notes)).getText().toString()), 10_000));

            // With the backend stopped, the second open can show the note only from what the first
            // open loaded.
            session.backend.stop();
            PostCalendarMenstruationActivity again = VitalsTesting.open(PostCalendarMenstruationActivity.class, record);
            assertTrue("the loaded note is shown again", VitalsTesting.await(
                    () -> "kept note".equals(((TextView) again.findViewById(R.id.notes)).getText().toString()), 10_000));
            // A null here means no dialog is showing, so the offline open raised no connection
            // error.
            assertNull("no connection error", VitalsTesting.showingDialog());
        }
    }

    @Test
    public void turningTheDeviceOnTheFormOpensNoOtherPage() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            ActivityController<PostCalendarMenstruationActivity> form = Robolectric.buildActivity(
                    PostCalendarMenstruationActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://menstruation_record"))).setup();
            // In paused looper mode, posted main-thread work runs only when the looper is idled,
            // so each instance's pending tasks run before the check.
            ShadowLooper.idleMainLooper();
            form.recreate();
            ShadowLooper.idleMainLooper();
            // A null next started activity means neither the first instance nor the recreated one
            // launched another screen.
            assertNull("a turn opens no page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** The form's post data with a period passes whole through a bundle, as between screens. */
    @Test
    public void postDataWithAPeriodPassesThroughABundle() {
        // The interval has only a start date, the epoch given by new Date(0); its first and last
        // arguments are null.
        FincMenstruationPostInterval period = new FincMenstruationPostInterval(null, new Date(0), null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post", new FincMenstruationPostData(period, null, null, null, true));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // The position is reset to 0 after writing; otherwise readBundle would start at the end of
        // the written data.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the serializable domain classes inside the bundle
        // can be resolved on reading.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        assertEquals(period, ((FincMenstruationPostData) read.getSerializable("post")).getMenstruationPeriod());
    }
}
