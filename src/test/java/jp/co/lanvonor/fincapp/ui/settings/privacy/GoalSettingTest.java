/*
 * Drives the goal-setting screen in a signed-in session. It checks that each of the four goal
 * fields carries a hint and submits with the step goal at 0. It expects the blank-input toast and
 * no stored sleep goal. It then sets 8000 steps, submits again, and waits for the user's stored
 * sleep goal to read 7:30 and for the screen to finish.
 */
package jp.co.lanvonor.fincapp.ui.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The goals form sends weight, sleep and step goals once none is blank. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoalSettingTest {

    @Test
    public void goalsAreSentOnceNoneIsBlank() throws Exception {
        // The session is closed by try-with-resources when the test ends, also when an assertion
        // fails.
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            SetTargetActivity activity = VitalsTesting.open(SetTargetActivity.class,
                    SetTargetActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
            // Its condition never holds, so the call serves only as a pause before the fields are
            // read.
            VitalsTesting.await(() -> false, 500);
            // Each field says what goes in it.
            for (int id : new int[] {R.id.goal_weight, R.id.goal_sleep_hour, R.id.goal_sleep_minute, R.id.goal_step_counts}) {
                // The resource entry name is the assertion message, so a failure names the field
                // that has no hint.
                assertTrue(activity.getResources().getResourceEntryName(id), ((TextView) activity.findViewById(id)).getHint().length() > 0);
            }
            ((TextView) activity.findViewById(R.id.goal_weight)).setText("55.5");
            ((TextView) activity.findViewById(R.id.goal_sleep_hour)).setText("7");
            ((TextView) activity.findViewById(R.id.goal_sleep_minute)).setText("30");
            ((TextView) activity.findViewById(R.id.goal_step_counts)).setText("0");

            activity.findViewById(R.id.goal_submit).performClick();
            assertEquals(activity.getString(R.string.onboarding_multiple_input_blank_error), ShadowToast.getTextOfLatestToast());
            // A short pause gives any request from the rejected submit time to arrive, so the null
            // check below means nothing was sent.
            VitalsTesting.await(() -> false, 300);
            assertNull("nothing sent", user.vitals.sleepGoal);

            ((TextView) activity.findViewById(R.id.goal_step_counts)).setText("8000");
            activity.findViewById(R.id.goal_submit).performClick();
            // Hour 7 and minute 30 are stored together as "7:30". The wait allows up to 10 000 ms
            // because the value arrives after the click returns.
            assertTrue(VitalsTesting.await(() -> "7:30".equals(user.vitals.sleepGoal), 10_000));
            assertTrue(VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }
}
