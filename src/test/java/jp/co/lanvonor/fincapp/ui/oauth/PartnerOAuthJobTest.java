/*
 * Robolectric tests of partner linking, each against a fresh backend whose URL reaches the app
 * through a system property, with a user signed in. The two OAuthActivity tests open the screen
 * with a token issued by the store, accept the confirmation, and wait for the next dialog. A fresh
 * token links the partner and offers to open its app. The same token used a second time gets a
 * failure dialog whose button reads resend. The other tests follow a partner launch link to the
 * authorization web page, checking its URL and bearer header, and check that the partner service
 * page opens with a one-time token.
 */
package jp.co.lanvonor.fincapp.ui.oauth;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.util.Set;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.partner.PartnerServicePageRedirectActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** A partner's integration token links the account and sends the user back to the partner app. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PartnerOAuthJobTest {
    /**
     * Both fields are set anew in setUp for each test; userId is what partner links are read by.
     */
    private BackendServer backend;
    private int userId;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        // Set before signing in and before any activity is built, so that every request goes to
        // this backend; cleared in tearDown so it does not carry into later tests.
        System.setProperty("finc.backend.url", backend.url());
        userId = signedIn(backend.url(), "sora@mail.example", "secret123");
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /**
     * This reads the dialog's body text; it throws if the dialog has no message view.
     */
    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private OAuthActivity open(String token) {
        return Robolectric.buildActivity(OAuthActivity.class,
                OAuthActivity.createIntent(RuntimeEnvironment.getApplication(), token)).setup().get();
    }

    @Test
    public void integrationTokenLinksAccountAndOpensPartnerApp() throws Exception {
        OAuthActivity screen = open(backend.store.issueIntegrationToken("walkpartner"));
        // The confirmation dialog is already showing once setup returns, so the latest dialog is
        // taken without waiting.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.dialog_message_oauth_app), message(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // until polls until a different dialog is the latest, which means the server's answer has
        // been handled.
        assertTrue("no result", until(() -> ShadowDialog.getLatestDialog() != ask));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // The success text is formatted with the partner's display name that the store holds for
        // this client id.
        assertEquals(screen.getString(R.string.dialog_message_start_client_app, "Walk Partner"), message(done));
        // Set.of compares exactly, so the user must have this one link and no other.
        assertEquals(Set.of("walkpartner"), backend.store.partnerLinks(userId));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent partnerApp = nextStarted();
        assertEquals(Intent.ACTION_VIEW, partnerApp.getAction());
        assertEquals(Uri.parse("walkpartner://integration/done"), partnerApp.getData());
        // The screen finishes as it hands off to the partner app.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void usedTokenIsRefusedWithRetry() throws Exception {
        String token = backend.store.issueIntegrationToken("walkpartner");
        open(token);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Linked, and told so, before the token comes again.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != first && !backend.store.partnerLinks(userId).isEmpty()));

        OAuthActivity again = open(token);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no error", until(() -> ShadowDialog.getLatestDialog() != ask));
        AlertDialog fail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.dialog_message_oauth_fail), message(fail));
        // On failure the positive button is relabelled so that it retries.
        assertEquals(again.getString(R.string.resend), fail.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void partnerAppRequestIsShownForApprovalSignedIn() throws Exception {
        // The partner app opens the app with its client id and scope; the launch screen keeps them.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://user_invitation?client_id=walkpartner&scope=read_steps"))
                .setClassName(RuntimeEnvironment.getApplication(), jp.co.lanvonor.fincapp.ui.launch.LaunchActivity.class.getName());
        Robolectric.buildActivity(jp.co.lanvonor.fincapp.ui.launch.LaunchActivity.class, link).setup();
        // The launch screen does not open the authorization page itself; it hands off to the main
        // screen.
        assertEquals(jp.co.lanvonor.fincapp.ui.MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Main then opens the authorisation page with the user's token.
        OAuthAuthenticationActivity page = Robolectric.buildActivity(OAuthAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAuthAuthenticationActivity.class)).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.web);
        assertTrue(until(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null));
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://partners-api.app.example/partners/oauth/authorize2?client_id=walkpartner"));
        // The redirect URI is built from the client id, and the scope must be the last parameter.
        assertTrue(url, url.contains("&redirect_uri=finc-walkpartner://oauth/callback") && url.endsWith("&scope=read_steps"));
        // The page must be loaded with the signed-in user's access token as a bearer header.
        assertEquals("Bearer " + jp.co.lanvonor.fincapp.ui.BackgroundRequests.accessToken(),
                org.robolectric.Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void partnerServicePageOpensWithOneTimeToken() throws Exception {
        PartnerServicePageRedirectActivity redirect = Robolectric.buildActivity(PartnerServicePageRedirectActivity.class,
                PartnerServicePageRedirectActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "walkpartner"))
                .setup().get();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the prefix is checked; the token's value is whatever the backend issued.
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://walk.partner.example/service?onetime_token="));
        assertTrue(redirect.isFinishing());
    }
}
