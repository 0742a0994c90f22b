package jp.co.lanvonor.fincapp.ui.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.common.MultipleProfileOptionView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How the concierge reads its deep link: what it opens, how it may be closed, and the scenes bundled with the app. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConciergeChatRulesTest {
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

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClassName(RuntimeEnvironment.getApplication(), ConciergeChatActivity.class.getName());
    }

    @Test
    public void linkNamingNoScenarioNorBlockClosesAtOnce() {
        ConciergeChatActivity activity =
                Robolectric.buildActivity(ConciergeChatActivity.class, link("fincconcierge://openchat")).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonWithDialogAsksBeforeClosing() throws Exception {
        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class,
                link("fincconcierge://openchat?block_name=anonymous_upgrade&closing_strategy=close_button_with_dialog"))
                .setup().get();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(activity.getWindow().getDecorView(), "Register your e-mail") != null, 15));
        activity.findViewById(R.id.concierge_close_button).performClick();
        OnScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2);

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a confirmation is asked", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.alert_when_close_chat), message.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownBlockShowsTheNetworkErrorScene() throws Exception {
        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class,
                link("finc://ai_chat?block_name=no_such_block")).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        assertTrue("the bundled error scene says what went wrong",
                OnScreen.waitFor(() -> OnScreen.findText(root, "Couldn't connect.") != null, 15));
        assertTrue("and offers to try again", OnScreen.waitFor(() -> OnScreen.findText(root, "Try again") != null, 10));
    }

    @Test
    public void termsBlockShowsTheBundledTerms() throws Exception {
        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class,
                link("fincconcierge://openchat?block_name=terms_of_service")).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(root, "Read the terms") != null, 15));
        OnScreen.findText(root, "Read the terms").performClick();
        assertTrue("the terms scene shows its text",
                OnScreen.waitFor(() -> OnScreen.findText(root, "agree to these Terms of Service") != null, 15));
    }

    /** The sign-up profile form (built as ProfileWithoutNameAiChatAnswerAction does): sent empty, it names the required fields. */
    @Test
    public void profileFormSentEmptyAsksForTheRequiredFields() {
        ConciergeChatActivity activity =
                Robolectric.buildActivity(ConciergeChatActivity.class, link("fincconcierge://openchat")).setup().get();
        MultipleProfileOptionView form = new MultipleProfileOptionView(activity);
        form.findViewById(R.id.multiple_input_submit).performClick();
        assertEquals(activity.getString(R.string.onboarding_profile_error_message_format, "生年月日, 性別, 居住地"),
                ShadowToast.getTextOfLatestToast());
    }
}
