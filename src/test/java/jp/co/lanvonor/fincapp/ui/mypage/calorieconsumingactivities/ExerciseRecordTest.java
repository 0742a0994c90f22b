package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.time.LocalDate;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J23: an exercise picked from the catalogue is recorded for the day with its default duration. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExerciseRecordTest {

    @Test
    public void activityIsRecordedForTheDay() throws Exception {
        BackendServer backend = VitalsTesting.startBackend();
        try {
            Store.User user = VitalsTesting.signIn(backend);
            LocalDate today = LocalDate.now();
            CalorieConsumingActivitiesSubmitActivity activity = VitalsTesting.open(CalorieConsumingActivitiesSubmitActivity.class,
                    CalorieConsumingActivitiesSubmitActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), today, "walking"));
            assertTrue("the activity loads from the catalogue", VitalsTesting.await(
                    () -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE, 10_000));

            activity.findViewById(R.id.submit_button).performClick();

            assertTrue("the record reached the stand-in", VitalsTesting.await(() -> user.vitals.exercises.size() == 1, 10_000));
            assertEquals("walking", user.vitals.exercises.get(0).activity.code());
            assertEquals(1800, user.vitals.exercises.get(0).seconds);
            assertEquals(today, user.vitals.exercises.get(0).date);
        } finally {
            VitalsTesting.stop(backend);
        }
    }
}
