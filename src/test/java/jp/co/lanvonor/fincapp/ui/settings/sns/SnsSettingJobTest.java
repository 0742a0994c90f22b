/*
 * Runs the SNS settings screen against a local backend. setUp starts the server, points the app at
 * it through the finc.backend.url system property, and signs in. It then links a LINE account
 * through the connect endpoint before the activity is built, so the LINE switch starts checked.
 * Each test flips that switch and checks both the switch and the server; lineLinked reads the
 * server side from the social profiles endpoint. tearDown clears the property and stops the
 * server, so each test gets its own backend.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.accessToken;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.request;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The SNS switches show the linked accounts; switching one off disconnects it on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SnsSettingJobTest {
    private BackendServer backend;
    private SnsSettingActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        // Sign-in must come first: the connect request below is sent with accessToken().
        signedIn(backend.url(), "yui@mail.example", "secret123");
        // LINE was linked earlier (on another device).
        request(backend.url() + "/v4/users/account/connect_with_line", "POST", "application/json",
                "{\"line_auth\":{\"user_id\":\"U42\",\"display_name\":\"Yui\",\"access_token\":\"line-token\"}}", accessToken());
        // The activity is built only after the link exists, so the switches it loads show a linked
        // account.
        screen = Robolectric.buildActivity(SnsSettingActivity.class,
                SnsSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The preference fragment may not be attached right after setup(), so line() is polled
        // until it returns a switch.
        assertTrue("switches not shown", until(() -> line() != null));
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    private SwitchPreferenceCompat line() {
        // Yields null while R.id.content holds no fragment, which lets callers poll until the
        // screen is ready.
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        return f == null ? null : f.findPreference(screen.getString(R.string.preference_sns_line));
    }

    /** Whether the server holds the user's LINE link. */
    private boolean lineLinked() {
        try {
            // Any body containing the quoted key "line" counts as linked; it is a substring match,
            // not a JSON parse.
            return request(backend.url() + "/v4/social_profiles/users", "GET", "application/json", null, accessToken())
                    .contains("\"line\"");
        } catch (Exception e) {
            // Rethrown unchecked so the method can be called inside the condition lambdas passed
            // to until.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void switchingLinkedLineOffDisconnectsIt() throws Exception {
        assertTrue(line().isChecked());
        line().performClick();
        // The server is polled rather than checked once, because the disconnect finishes after the
        // click returns.
        assertTrue("still linked", until(() -> !lineLinked()));
        assertFalse(line().isChecked());
    }

    @Test
    public void connectingStopsAtLineLoginWhenItIsCancelled() throws Exception {
        line().performClick();
        // The existing link is removed first, so the next click is a connect attempt rather than a
        // disconnect.
        assertTrue(until(() -> !lineLinked()));
        // Switching on again opens LINE's login; the SDK answers that it was cancelled.
        line().performClick();
        Intent login = nextStarted();
        assertEquals("com.linecorp.linesdk.auth.internal.LineAuthenticationActivity", login.getComponent().getClassName());
        // Returning RESULT_CANCELED with no data to the screen stands for the user backing out of
        // the login.
        shadowOf(screen).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(until(() -> !line().isChecked()));
        // After the cancel, no link may have been created on the server.
        assertFalse(lineLinked());
    }
}
