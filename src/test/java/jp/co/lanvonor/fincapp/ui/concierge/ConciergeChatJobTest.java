/*
 * Drives ConciergeChatActivity through three paths under Robolectric with a paused looper, using a
 * SignedIn session that is closed after each test. The first resolves the fincconcierge deep link
 * through the package manager, waits for the anonymous_upgrade block's text, taps an option and
 * waits for the reply naming it. The second opens the same link marked as coming from a
 * notification, recreates the activity, backs out and expects MainActivity to start. The third
 * starts from MainActivity's steps link, follows its request for a result into the chat, and
 * passes the chat's result back so that CreateGroupActivity starts.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/** The AI concierge outside onboarding, opened by its deep link with a scenario block. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConciergeChatJobTest {
    private SignedIn session;
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
        backend = session.backend;
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void conciergeAsksTheScenarioBlockAndSendsTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fincconcierge://openchat?block_name=anonymous_upgrade"));
        // Resolving through the package manager checks that the manifest maps this scheme and host
        // to the concierge activity; the resolved name is then set on the intent as its component.
        List<android.content.pm.ResolveInfo> targets = app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(ConciergeChatActivity.class.getName(), targets.get(0).activityInfo.name);
        link.setClassName(app, targets.get(0).activityInfo.name);

        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class, link).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        // The text only appears after asynchronous work, so the test polls for it instead of
        // checking straight after setup.
        assertTrue("the block's message is shown",
                OnScreen.waitFor(() -> OnScreen.findText(root, "Register your e-mail address") != null, 15));
        assertTrue("its options are offered", OnScreen.waitFor(() -> OnScreen.findText(root, "Later") != null, 10));
        // The view is looked up again because the waiting lambda keeps no result; clicking the
        // TextView that carries the option's label sends that answer.
        TextView later = OnScreen.findText(root, "Later");
        later.performClick();

        assertTrue("the server's reply to the answer is shown",
                OnScreen.waitFor(() -> OnScreen.findText(root, "You chose: Later.") != null, 15));
    }

    /** Opened from a notification (nothing behind it) and turned: closing it still leads to the app's screen. */
    @Test
    public void chatFromANotificationTurnedThenClosedLeadsIntoTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fincconcierge://openchat?block_name=anonymous_upgrade"))
                .setClassName(app, ConciergeChatActivity.class.getName()).putExtra("extra_from_notification", true);
        ActivityController<ConciergeChatActivity> controller = Robolectric.buildActivity(ConciergeChatActivity.class, link).setup();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(controller.get().getWindow().getDecorView(), "Register your e-mail address") != null, 15));
        // recreate() destroys the activity and builds a new instance from saved state, as a
        // rotation does; the old reference is stale afterwards, so controller.get() is read again
        // and the block text must reappear in the new window.
        controller.recreate();
        ConciergeChatActivity chat = controller.get();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(chat.getWindow().getDecorView(), "Register your e-mail address") != null, 15));

        chat.onBackPressed();
        assertTrue("the chat closes", OnScreen.waitFor(chat::isFinishing, 15));
        Intent next;
        // Started intents are taken from the shadow one at a time, skipping any that do not name
        // MainActivity; the loop stops at the first match or when the queue is empty, so a null
        // result means none matched.
        do next = shadowOf(chat).getNextStartedActivity();
        while (next != null && !is(next, MainActivity.class));
        assertNotNull("the app's top screen opens in its place", next);
    }

    /** From the STEPS tab: a user without a group starts the walking-group explanation and is led to group creation. */
    @Test
    public void walkingGroupStartLeadsToGroupCreation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent steps = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mypage/steps")).setClassName(app, MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, steps).setup().get();
        assertTrue("the group explanation is offered",
                OnScreen.waitFor(() -> main.findViewById(R.id.start_explanation_button) != null, 20));
        main.findViewById(R.id.start_explanation_button).performClick();
        ShadowActivity.IntentForResult chatRequest;
        // Requests are taken until one targets ConciergeChatActivity; that request's intent both
        // starts the chat and identifies the result later handed back.
        do chatRequest = shadowOf(main).getNextStartedActivityForResult();
        while (!is(chatRequest.intent, ConciergeChatActivity.class));

        // Robolectric records started activities without launching them, so the chat is built by
        // hand from the recorded intent.
        ConciergeChatActivity chat = Robolectric.buildActivity(ConciergeChatActivity.class, chatRequest.intent).setup().get();
        android.view.View root = chat.getWindow().getDecorView();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(root, "Start") != null, 15));
        OnScreen.findText(root, "Start").performClick();
        assertTrue("the chat closes to lead on", OnScreen.waitFor(chat::isFinishing, 15));
        // receiveResult delivers the finished chat's result code and data to MainActivity under
        // the original request, as the system would on return; only after this can MainActivity
        // start group creation.
        shadowOf(main).receiveResult(chatRequest.intent, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        Intent next;
        do next = shadowOf(main).getNextStartedActivity();
        while (next != null && !is(next, CreateGroupActivity.class));
        assertNotNull("group creation opens", next);
    }

    /**
     * Compares only the component's class name, so an intent without an explicit component never
     * matches.
     */
    private static boolean is(Intent intent, Class<?> activity) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
    }
}
