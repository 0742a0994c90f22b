/*
 * The fit_stats deep link is expected to start the statistics screen and finish itself. The
 * statistics screen then inflates and closes, because the signed-in user's plan lacks the needed
 * authority. VitalsTesting.open builds each activity from an intent, and VitalsTesting.await polls
 * until a condition holds or its limit runs out.
 */
package jp.co.lanvonor.fincapp.ui.fitstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The partner fitness-statistics screen checks the plan's authorities and closes for a plan without it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FitStatsAvailabilityTest {

    @Test
    public void linkClosesWithoutTheServiceAuthority() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            // finc://fit_stats hands over to the screen and leaves nothing of its own behind.
            FitStatsPhoneAuthActivity link = VitalsTesting.open(FitStatsPhoneAuthActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://fit_stats"))
                            .setClass(RuntimeEnvironment.getApplication(), FitStatsPhoneAuthActivity.class));
            // The link activity is already finishing once setup returns, which shows it closes as
            // soon as it hands over.
            assertTrue(link.isFinishing());
            Intent next = shadowOf(link).getNextStartedActivity();
            assertEquals(FitStatsActivity.class.getName(), next.getComponent().getClassName());

            FitStatsActivity activity = VitalsTesting.open(FitStatsActivity.class, next);
            // The webview's presence shows the layout was inflated before the close, so the test
            // is not passing on a screen that failed to build.
            assertTrue("the screen is inflated", activity.findViewById(jp.co.fincapp.R.id.webview) != null);
            // The limit 10_000 is in VitalsTesting.await's own unit.
            assertTrue("no authority, so no partner page: the screen closes",
                    VitalsTesting.await(activity::isFinishing, 10_000));
        }
    }
}
