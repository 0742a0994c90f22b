/*
 * One Robolectric test goes from the notification-group list to a single group's screen and turns
 * the group's switch off. It then checks on the backend store that the opt-out was recorded. A
 * notice in a category of that group is refused, while one from another group still goes through.
 * The group activity is built from the intent the list actually started, so it gets the extras the
 * list sends.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Notification settings: a notification group switched off on its screen is sent no more notifications. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationSettingTest {

    @Test
    public void groupSwitchedOffIsSentNothing() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            NotificationSettingCategoryGroupsActivity groups = Robolectric.buildActivity(
                    NotificationSettingCategoryGroupsActivity.class,
                    NotificationSettingCategoryGroupsActivity.Companion.createIntent(RuntimeEnvironment.getApplication()))
                    .setup().get();
            View root = groups.getWindow().getDecorView();
            assertTrue("the groups load", OnScreen.waitFor(() -> OnScreen.findText(root, "Records") != null, 10));
            View row = OnScreen.findText(root, "Records");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            Intent open = shadowOf(groups).getNextStartedActivity();
            assertNotNull(open);
            assertEquals(NotificationSettingCategoryGroupActivity.class.getName(), open.getComponent().getClassName());

            NotificationSettingCategoryGroupActivity group = Robolectric.buildActivity(
                    NotificationSettingCategoryGroupActivity.class, open).setup().get();
            View groupRoot = group.getWindow().getDecorView();
            assertTrue("the group's categories load",
                    OnScreen.waitFor(() -> OnScreen.findText(groupRoot, "Weekly reports") != null, 10));
            CompoundButton groupSwitch = groupRoot.findViewById(R.id.switch_button);
            assertTrue("the group is on", groupSwitch.isChecked());
            // Only this switch change drives the server call that is awaited below; nothing else
            // on the screen is touched.
            groupSwitch.setChecked(false);

            Store store = user.backend.store;
            // The store keeps the group's key in lower case, not the title shown on screen.
            assertTrue("the server is told", OnScreen.waitFor(() -> store.user(user.userId).optedOutGroups.contains("records"), 10));
            // The test expects notify to return null for a category in the opted-out group and a
            // notice for any other group.
            assertNull(store.notify(store.user(user.userId), "weekly_report", "Your week", "52,000 steps", "finc://mypage/steps", 0));
            assertNotNull("other groups still get theirs",
                    store.notify(store.user(user.userId), "campaign", "Spring", "Walk", "finc://mypage", 0));
        }
    }
}
