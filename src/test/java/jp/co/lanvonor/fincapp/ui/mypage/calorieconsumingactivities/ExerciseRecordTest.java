package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import java.time.LocalDate;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.backend.VitalsApi;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J23: an exercise picked from the catalogue is recorded for the day with its default duration, made a favourite, or deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExerciseRecordTest {

    /** Opens the form for an activity as the exercise tab does (favourite or record link). */
    private static CalorieConsumingActivitiesSubmitActivity openForm(LocalDate day, String code) throws InterruptedException {
        CalorieConsumingActivitiesSubmitActivity activity = VitalsTesting.open(CalorieConsumingActivitiesSubmitActivity.class,
                CalorieConsumingActivitiesSubmitActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), day, code));
        assertTrue("the activity loads from the catalogue", VitalsTesting.await(
                () -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE, 20_000));
        return activity;
    }

    @Test
    public void activityIsRecordedForTheDay() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            LocalDate today = LocalDate.now();
            CalorieConsumingActivitiesSubmitActivity activity = openForm(today, "walking");

            activity.findViewById(R.id.submit_button).performClick();

            assertTrue("the record reached the stand-in", VitalsTesting.await(() -> user.vitals.exercises.size() == 1, 10_000));
            assertEquals("walking", user.vitals.exercises.get(0).activity.code());
            assertEquals(1800, user.vitals.exercises.get(0).seconds);
            assertEquals(today, user.vitals.exercises.get(0).date);
        }
    }

    @Test
    public void favouriteButtonAddsTheActivityToFavourites() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            CalorieConsumingActivitiesSubmitActivity activity = openForm(LocalDate.now(), "yoga");
            TextView count = activity.findViewById(R.id.favorite_button_text);
            assertTrue(VitalsTesting.await(() -> "0/10".contentEquals(count.getText()), 5_000));

            activity.findViewById(R.id.favorite_button).performClick();

            assertTrue(VitalsTesting.await(() -> user.vitals.favorites.contains("yoga"), 10_000));
            assertTrue("the count follows", VitalsTesting.await(() -> "1/10".contentEquals(count.getText()), 5_000));
        }
    }

    @Test
    public void recordedActivityIsDeletedAfterConfirming() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            VitalsApi.Exercise swim = new VitalsApi.Exercise(77, LocalDate.now(), VitalsApi.CATALOGUE.get(1).activities().get(0));
            swim.seconds = 2700;
            user.vitals.exercises.add(swim);
            // The exercise tab opens the record's edit screen when it is tapped.
            CalorieConsumingActivitiesEditActivity activity = VitalsTesting.open(CalorieConsumingActivitiesEditActivity.class,
                    CalorieConsumingActivitiesEditActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 77));
            assertTrue("the record loads", VitalsTesting.await(
                    () -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE, 20_000));

            activity.findViewById(R.id.destroy_button).performClick();
            assertTrue("the deletion is confirmed first", VitalsTesting.showingDialog() != null && user.vitals.exercises.size() == 1);
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);

            assertTrue(VitalsTesting.await(user.vitals.exercises::isEmpty, 10_000));
            assertTrue(VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }
}
