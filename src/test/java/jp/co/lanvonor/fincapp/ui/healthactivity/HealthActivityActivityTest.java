/*
 * Tests the health activity screen, whose Compose text OnScreen finds and taps, against the
 * signed-in user's action list in the backend store. The first test taps three activities, checks
 * that each report is saved and that the count of actions left to the next rank drops. It then
 * adds two entries straight to the store and reopens the screen to see the rank change. The second
 * test seeds an action dated today and checks that tapping it saves nothing new.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The health activities and the rank they lead to; a self-report counts towards the next rank. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HealthActivityActivityTest {

    /**
     * Frames come as the test's clock moves (the waits below move it), not at once: with frames at
     * once, each vsync the loading spinner's endless animation asks for moves the clock on and
     * brings the next, so the looper never idles and setup() never returns.
     */
    @org.junit.Before
    public void framesWithTheClock() {
        // This runs before each test and must take effect before any activity is set up.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @Test
    public void selfReportedActivityCountsTowardsTheRank() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            HealthActivityActivity activity = Robolectric.buildActivity(HealthActivityActivity.class,
                    HealthActivityActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue("the activities load", OnScreen.waitFor(() -> OnScreen.composeText(root, "Walk 8,000 steps") != null, 15));
            assertNotNull("the rank shows", OnScreen.composeText(root, "Regular"));

            // The test holds the store's own list, so it sees saves as they happen and can add
            // entries directly.
            java.util.List<jp.co.lanvonor.backend.Store.HealthAction> done = user.backend.store.user(user.userId).healthActions;
            String[] reports = {"Stretch for 5 minutes", "Walk 8,000 steps", "Eat 350 g of vegetables"};
            for (int i = 0; i < reports.length; i++) {
                // saved is a fresh effectively final copy for each pass, so the lambda on the next
                // lines sees 1, 2 and then 3 as the expected list size.
                int saved = i + 1;
                String report = reports[i];
                // click is retried inside waitFor until the text exists and the tap succeeds,
                // because the row may not be composed yet.
                assertTrue(report + " takes a tap", OnScreen.waitFor(() -> OnScreen.click(OnScreen.composeText(root, report)), 10));
                assertTrue("the report is saved", OnScreen.waitFor(() -> done.size() == saved, 10));
            }
            assertTrue("three of Bronze's five actions leave two", OnScreen.waitFor(() -> OnScreen.composeText(root, "2回") != null, 15));
            // The remaining count must not go below zero.
            assertNull(OnScreen.composeText(root, "-1回"));

            // Copies of the first two reports are appended straight to the store, bringing the
            // total to five without tapping again; only a newly built activity reads them.
            done.add(done.get(0));
            done.add(done.get(1));
            View again = Robolectric.buildActivity(HealthActivityActivity.class,
                    HealthActivityActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get().getWindow().getDecorView();
            // Five actions reach Bronze, and Silver at 15 leaves 15 - 5 = 10, so the screen should
            // show 10 with both rank names.
            assertTrue("five actions reach Bronze; Silver needs 15", OnScreen.waitFor(() -> OnScreen.composeText(again, "10回") != null
                    && OnScreen.composeText(again, "Silver") != null && OnScreen.composeText(again, "Bronze") != null, 15));
        }
    }

    @Test
    public void activityDoneTodayIsNotReportedAgain() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            java.util.List<jp.co.lanvonor.backend.Store.HealthAction> done = user.backend.store.user(user.userId).healthActions;
            // An entry for stretching dated today marks that action as already done today before
            // the screen loads.
            done.add(new jp.co.lanvonor.backend.Store.HealthAction("stretch", java.time.LocalDate.now()));
            HealthActivityActivity activity = Robolectric.buildActivity(HealthActivityActivity.class,
                    HealthActivityActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue(OnScreen.waitFor(() -> OnScreen.composeText(root, "Stretch for 5 minutes") != null, 15));

            OnScreen.click(OnScreen.composeText(root, "Stretch for 5 minutes"));
            // The always-false condition makes waitFor spend the full 2 units, so any save the tap
            // triggered has time to reach the store before the size check.
            OnScreen.waitFor(() -> false, 2);
            org.junit.Assert.assertEquals(1, done.size());
        }
    }
}
