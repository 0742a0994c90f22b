/*
 * Builds MainActivity for a signed-in user under Robolectric, with both the looper and the
 * choreographer paused, and checks the shell's navigation and lifecycle. The first test puts two
 * unread notices on the backend. It waits for the bottom tabs, which come with the user's segment,
 * and for the home fragment, then checks the bell badge and the two toolbar icons. Next it clicks
 * each icon and switches tabs, reading the next started activity from the activity's shadow after
 * each click. Tabs, badge and fragments appear asynchronously, so each of those checks polls
 * through OnScreen.waitFor. The second test reads the runtime state's private listener list by
 * reflection and expects a full create-to-destroy cycle to leave its size unchanged.
 */
package jp.co.lanvonor.fincapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.reflect.Field;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState;
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomListActivity;
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuActivity;
import jp.co.lanvonor.fincapp.ui.homescreen.HomeFragment;
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceFragment;
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity;
import jp.co.lanvonor.fincapp.ui.settings.MyPageSettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/**
 * The main shell shows its tabs on Home, the bell's unread count, opens notifications and the other menu from
 * toolbar icons a finger can reach, and switches tabs; each
 * tab's toolbar shows only the icons that act there (My Space's chat list, My Data's settings); a closed main
 * screen stops listening to the app's foreground changes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    /** Frames come as the test's clock moves: the home tab's endless spinner would otherwise never let setup() return. */
    @org.junit.Before
    public void framesWithTheClock() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static boolean started(MainActivity activity, Class<?> screen) {
        // Drains the shadow's queue of started activities until the wanted class turns up. Intents
        // passed over are consumed, so a later call sees only newer starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An implicit intent has no component, so it is skipped rather than dereferenced.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return true;
        }
        // The queue emptied without a match.
        return false;
    }

    @Test
    public void tabsBadgeAndToolbarOfTheMainScreen() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Store store = user.backend.store;
            // Two unread notices in all, so the badge below expects "2".
            store.notify(store.user(user.userId), "campaign", "Spring campaign", "Walk with us", "finc://mypage", 0);
            store.notify(store.user(user.userId), "weekly_report", "Your week", "52,000 steps", "finc://mypage/steps", 42);

            // setup() drives create, start, resume and the first layout.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view);
            // The menu is filled only after the user's segment arrives, so it starts empty and is
            // polled.
            assertTrue("the tabs come with the user's segment", OnScreen.waitFor(() -> nav.getMenu().size() > 0, 10));
            Menu tabs = nav.getMenu();
            // Left-to-right order, with Home in the middle as the tab selected at launch.
            int[] expected = {R.id.item_mypage, R.id.item_program, R.id.item_home, R.id.item_mile, R.id.item_myspace};
            assertEquals(expected.length, tabs.size());
            for (int i = 0; i < expected.length; i++) assertEquals(expected[i], tabs.getItem(i).getItemId());
            assertEquals(R.id.item_home, nav.getSelectedItemId());
            assertTrue("the home tab is shown", OnScreen.waitFor(() -> shown(activity) instanceof HomeFragment, 10));

            TextView badge = activity.findViewById(R.id.menu_notification_count);
            assertTrue("the bell counts the unread notifications",
                    OnScreen.waitFor(() -> "2".contentEquals(badge.getText()) && badge.isShown(), 10));

            // Both toolbar actions must be laid out inside the window before they are clicked.
            assertTrue("その他 and the bell show in the toolbar, inside the window", OnScreen.waitFor(() ->
                    OnScreen.shownInWindow(activity.findViewById(R.id.other_menu)) && OnScreen.shownInWindow(activity.findViewById(R.id.notification)), 10));
            activity.findViewById(R.id.notification).performClick();
            // performClick runs the listener at once, so the started intent is already queued.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
            activity.findViewById(R.id.other_menu).performClick();
            // started() scans past any other starts still in the queue.
            assertTrue("その他 opens the other menu", started(activity, OverflowMenuActivity.class));

            // null from findViewById means the action is absent from this toolbar, not merely
            // hidden.
            assertNull("home's toolbar has no chat icon", activity.findViewById(R.id.chat_icon));
            assertNull("nor a settings icon", activity.findViewById(R.id.setting));

            // Selects the tab as a tap would, then waits for the fragment swap.
            nav.setSelectedItemId(R.id.item_myspace);
            assertTrue("my space shows", OnScreen.waitFor(() -> shown(activity) instanceof MySpaceFragment, 10));
            // My Space shows the chat icon but no settings icon.
            assertNull(activity.findViewById(R.id.setting));
            activity.findViewById(R.id.chat_icon).performClick();
            assertTrue("the chat icon opens the chat list", started(activity, ChatRoomListActivity.class));

            // The My Data tab: the chat icon goes and the settings icon appears.
            nav.setSelectedItemId(R.id.item_mypage);
            assertNull(activity.findViewById(R.id.chat_icon));
            activity.findViewById(R.id.setting).performClick();
            assertTrue("the settings icon opens the settings", started(activity, MyPageSettingActivity.class));
        }
    }

    /** The main screen closed (as on a relaunch) no longer hears whether the app comes to the foreground. */
    @Test
    public void closedMainScreenStopsListeningToTheApp() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The list is private, so reflection reads the shared state's live list directly, and
            // its size can be sampled before and after.
            Field field = ApplicationRuntimeState.class.getDeclaredField("statusChangedListeners");
            field.setAccessible(true);
            List<?> listeners = (List<?>) field.get(ApplicationRuntimeState.getInstance());
            // Sampled before the activity exists, since other code may already have registered
            // listeners.
            int before = listeners.size();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
            // Pause, stop and destroy follow lifecycle order; a listener added during setup must
            // be gone after destroy.
            main.pause().stop().destroy();
            // An equal size shows that any listener the activity added, it also removed.
            assertEquals(before, listeners.size());
        }
    }
}
