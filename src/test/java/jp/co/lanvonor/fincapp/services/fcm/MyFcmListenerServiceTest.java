/*
 * Calls the push service's onMessageReceived directly with hand-built messages and checks the
 * Robolectric notification manager and the local broadcast bus. An ordinary push must post a tray
 * notification whose content intent ends in the notifications screen, and launching that screen
 * must mark the backend's notice read. A push flagged silent must instead go out as a local
 * broadcast carrying an AppNotification. Pushes without a message, or with an unknown command
 * link, must post nothing. The looper is paused, so queued main-thread work runs only when a test
 * idles it.
 */
package jp.co.lanvonor.fincapp.services.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvonor.domain.appnotification.AppNotification;
import java.util.ArrayList;
import java.util.List;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** A push's payload becomes a system notification, whose tap marks it read, or, when silent, the in-app banner's broadcast. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFcmListenerServiceTest {

    /**
     * Arguments must come in pairs of key then value; for example ("title", "Weekly report") puts
     * title=Weekly report into the data bundle.
     */
    private static RemoteMessage push(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(data);
    }

    /**
     * Robolectric's shadow of this service records every notification posted, which the tests read
     * back.
     */
    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushShowsNotificationThatOpensItsLinkAndIsMarkedRead() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Creates the unread notice with push id 42, the same id the push payload carries
            // below, so opening the push can be matched to this notice.
            Store.Notice sent = user.backend.store.notify(user.backend.store.user(user.userId), "weekly_report",
                    "Weekly report", "You walked 52,000 steps", "finc://notifications", 42);
            // create() runs the service's onCreate before the message arrives, as the platform
            // would.
            MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
            service.onMessageReceived(push("title", "Weekly report", "message", "You walked 52,000 steps",
                    "navigation_url", "finc://notifications", "push_notification_id", "42"));

            // The shadow's getNotification looks up by id with no tag, so this expects the service
            // to post under id 0.
            Notification shown = shadowOf(notificationManager()).getNotification(0);
            assertNotNull("a notification is shown", shown);
            assertEquals("Weekly report", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("You walked 52,000 steps", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
            // A PendingIntent can hold a back stack; the last saved intent is the screen a tap
            // actually opens, and the earlier ones sit beneath it.
            Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
            Intent target = stack[stack.length - 1];
            assertEquals(NotificationActivity.class.getName(), target.getComponent().getClassName());

            // The tap opens the notification's screen, which reports the push opened.
            Robolectric.buildActivity(NotificationActivity.class, target).setup();
            // Marking read is not finished by setup() itself, so the flag is polled until it holds
            // or the limit of 15 runs out.
            assertTrue("the stand-in has the notice marked read", OnScreen.waitFor(() -> sent.read, 15));
        }
    }

    @Test
    public void silentPushGoesToTheInAppBannerNotTheTray() {
        // Collects every broadcast on the in-app action, so the count below would also catch a
        // duplicate.
        List<AppNotification> received = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add((AppNotification) intent.getSerializableExtra("extra_app_notification"));
            }
        }, new IntentFilter("action_in_app_notification"));

        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        service.onMessageReceived(push("silent", "true", "message", "New coupon", "navigation_url", "finc://coupons",
                "push_notification_id", "7"));
        // LocalBroadcastManager delivers through the main looper, which is paused, so nothing
        // reaches the receiver until it is idled here.
        ShadowLooper.idleMainLooper();

        // Exactly one broadcast. Its text, link and id come through, with the id parsed from the
        // string "7" to 7L.
        assertEquals(1, received.size());
        assertEquals("New coupon", received.get(0).getMessage());
        assertEquals("finc://coupons", received.get(0).getNavigationUrl());
        assertEquals(7L, received.get(0).getPushNotificationId());
        // No notification under id 0, so the silent push took only the broadcast route.
        assertNull(shadowOf(notificationManager()).getNotification(0));
    }

    @Test
    public void pushWithoutMessageOrUnknownCommandShowsNothing() {
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        // The message key is missing altogether.
        service.onMessageReceived(push("title", "Empty", "navigation_url", "finc://notifications"));
        // Has a message, but the command link names no known command.
        service.onMessageReceived(push("message", "hello", "navigation_url", "finc-notification-command://no_such_command"));
        // size() counts every posted notification, so neither push may leave one.
        assertEquals(0, shadowOf(notificationManager()).size());
    }
}
