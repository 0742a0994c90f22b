package jp.co.lanvonor.fincapp.ui.homescreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.PartB;
import jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J9: the home tab picks up the user's health activities and leads to all of them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFragmentTest {

    @Test
    public void homePicksUpActivitiesAndOpensTheirList() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue("the home tab picks up activities",
                    PartB.waitFor(() -> PartB.composeText(root, "Walk 8,000 steps") != null, 20));
            assertNotNull(PartB.composeText(root, "Stretch for 5 minutes"));

            assertTrue(PartB.click(PartB.composeText(root, "すべてを見る")));
            PartB.waitFor(() -> false, 1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && !HealthActivityActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("all health activities open", next);
        }
    }
}
