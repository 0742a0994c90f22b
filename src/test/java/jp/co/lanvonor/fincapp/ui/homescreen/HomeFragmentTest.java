/*
 * Drives MainActivity under Robolectric with a signed-in session and checks the home tab through
 * OnScreen lookups of its text. Each test runs inside a try-with-resources on SignedIn, and it
 * polls with OnScreen.waitFor because the looper is paused and server answers arrive
 * asynchronously. The first test follows a tap through the queue of started intents. The second
 * test closes the promotion banner, then builds a fresh MainActivity to show that the closed state
 * comes back from the server and not from the old screen.
 */
package jp.co.lanvonor.fincapp.ui.homescreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The home tab picks up the user's health activities and leads to all of them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFragmentTest {

    @Test
    public void homePicksUpActivitiesAndOpensTheirList() throws Exception {
        // The try-with-resources closes the session even when an assertion throws.
        try (SignedIn user = SignedIn.start()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            // The first activity's text appearing means the home tab has loaded, so the second
            // activity can be checked without another wait.
            assertTrue("the home tab picks up activities",
                    OnScreen.waitFor(() -> OnScreen.composeText(root, "Walk 8,000 steps") != null, 20));
            assertNotNull(OnScreen.composeText(root, "Stretch for 5 minutes"));

            // OnScreen.click reports whether it clicked, so a missing label fails here rather than
            // at the intent check.
            assertTrue(OnScreen.click(OnScreen.composeText(root, "すべてを見る")));
            // A condition that never holds cannot end the wait early, so this acts as a fixed
            // pause that gives the tap time to start an activity.
            OnScreen.waitFor(() -> false, 1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Started intents are queued, and ones started earlier, for example during setup, are
            // skipped until HealthActivityActivity turns up or the queue runs out. An intent with
            // no component compares as null and is skipped.
            while (next != null && !HealthActivityActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("all health activities open", next);
        }
    }

    /** The server's promotion banner for the top screen shows on the home tab until the user closes it. */
    @Test
    public void homeShowsThePromotionBannerUntilClosed() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue(OnScreen.texts(root), OnScreen.waitFor(() -> OnScreen.findText(root, "春のウォーキングキャンペーン開催中") != null, 20));

            // The banner is taken as the text's parent, so the close button is looked up only
            // inside that banner.
            View banner = (View) OnScreen.findText(root, "春のウォーキングキャンペーン開催中").getParent();
            assertTrue(banner.findViewById(jp.co.fincapp.R.id.promotion_banner_close).performClick());
            assertTrue("the banner closes", OnScreen.waitFor(() -> OnScreen.findText(root, "春のウォーキングキャンペーン開催中") == null, 5));
            OnScreen.waitFor(() -> false, 2); // the close reaches the server
            activity.finish();

            // A new MainActivity reloads the home tab, and the banner can only stay hidden here if
            // the closed state came from the server.
            MainActivity again = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View home = again.getWindow().getDecorView();
            // Waiting for the activity text first proves that the home content has loaded, so the
            // later null check is not an early read.
            assertTrue(OnScreen.waitFor(() -> OnScreen.composeText(home, "Walk 8,000 steps") != null, 20));
            // The extra pause lets a banner that arrives after the activities still show before
            // its absence is asserted.
            OnScreen.waitFor(() -> false, 3);
            assertNull("a closed banner does not come back", OnScreen.findText(home, "春のウォーキングキャンペーン開催中"));
        }
    }
}
