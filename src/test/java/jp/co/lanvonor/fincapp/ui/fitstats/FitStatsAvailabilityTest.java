package jp.co.lanvonor.fincapp.ui.fitstats;

import static org.junit.Assert.assertTrue;

import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J28: the partner fitness-statistics screen checks the plan's authorities and closes for a plan without it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FitStatsAvailabilityTest {

    @Test
    public void closesWithoutTheServiceAuthority() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            FitStatsActivity activity = VitalsTesting.open(FitStatsActivity.class,
                    FitStatsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), FitStatsDestination.Unspecified.INSTANCE));
            assertTrue("the screen is inflated", activity.findViewById(jp.co.fincapp.R.id.webview) != null);
            assertTrue("no authority, so no partner page: the screen closes",
                    VitalsTesting.await(activity::isFinishing, 10_000));
        }
    }
}
