/*
 * Opens three screens with the intents the app builds for them, each under a signed-in session
 * from SignedIn.start() that try-with-resources closes. It then checks what each screen shows
 * after the main looper has run. The hashtag page must stay open with its tab bar visible. A group
 * link with an id the server has no group for must show the not-found text. A mall request whose
 * path lacks a leading slash must raise a dialog and start nothing. Under PAUSED looper mode, work
 * posted to the main thread runs only when settle or waitFor idles the looper.
 */
package jp.co.lanvonor.fincapp.ui;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.group.GroupEntryActivity;
import jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivity;
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Screens opened as the app opens them (a user's hashtags, a group link, the mall), and the refusals they make. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreenOpeningTest {

    @Test
    public void userHashTagsPageOpensWithItsTabs() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            UserHashTagsActivity activity = Robolectric.buildActivity(UserHashTagsActivity.class,
                    UserHashTagsActivity.createIntent(RuntimeEnvironment.getApplication(), "walk")).setup().get();
            // settle idles the main looper in 100 ms steps and sleeps between them so the page's
            // requests can answer before the checks; 500 gives five rounds.
            settle(500);
            // isFinishing being false means the activity did not close itself after its first
            // requests ran.
            assertFalse(activity.isFinishing());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_layout).getVisibility());
        }
    }

    @Test
    public void groupLinkOfUnknownCommunityShowsNotFound() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The link arrives as ACTION_VIEW with a finc URI, as a tapped link would, but
            // setClass pins it to GroupEntryActivity so no intent resolution is needed; 99 is an
            // id the session's server has no group for.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://group_entry?community_group_id=99"))
                    .setClass(RuntimeEnvironment.getApplication(), GroupEntryActivity.class);
            GroupEntryActivity activity = Robolectric.buildActivity(GroupEntryActivity.class, link).setup().get();
            // waitFor's result is dropped; the assertion on the next line fails if the error view
            // never became visible within 10 seconds.
            waitFor(() -> activity.findViewById(R.id.not_found_error).getVisibility() == View.VISIBLE, 10);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.not_found_error).getVisibility());
            // Besides being visible, the view must carry exactly this message.
            assertEquals("グループが見つかりません",
                    ((android.widget.TextView) activity.findViewById(R.id.not_found_error)).getText().toString());
        }
    }

    @Test
    public void mallPathWithoutLeadingSlashIsRefused() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // The path "campaigns/1" has no leading slash, which the screen must refuse with a
            // dialog instead of opening it.
            SubscriptionStoreActivity activity = Robolectric.buildActivity(SubscriptionStoreActivity.class,
                    SubscriptionStoreActivity.createIntent(app, new SubscriptionStoreRequest("campaigns/1", Map.of())))
                    .setup().get();
            // ShadowDialog.getLatestDialog returns the most recently created dialog, so waiting
            // for it to be non-null waits for the refusal.
            waitFor(() -> ShadowDialog.getLatestDialog() != null, 10);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // getNextStartedActivity returns null when the activity started nothing, so the
            // refusal must not also open another screen.
            assertNull("nothing is opened", shadowOf(activity).getNextStartedActivity());
        }
    }
}
