/*
 * Drives the company-directory SAML screen against a local backend with a one-time token the
 * backend never issued. It checks that a refusal alert appears, that confirming it starts the
 * launch screen, and that the app holds no authorization afterwards.
 */
package jp.co.lanvonor.fincapp.ui.auth;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Company directory: a SAML one-time token the server does not take signs nobody in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AuthSamlTokenTest {

    @Test
    public void refusedTokenIsReportedAndTheAppStartsOver() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // Set before the activity is built so the screen's requests can see it, and cleared in the
        // finally block so a failing assertion doesn't leave it for later tests.
        System.setProperty("finc.backend.url", backend.url());
        try {
            Robolectric.buildActivity(AuthSamlTokenActivity.class,
                    AuthSamlTokenActivity.createIntent(RuntimeEnvironment.getApplication(), "not-issued")).setup();
            // The looper is paused, so the refusal arrives only after background work runs; until
            // polls for it and returns false if no alert appears in time.
            assertTrue("no refusal shown", until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The next activity started must be the launch screen, which is how the app starts
            // over.
            assertEquals(LaunchActivity.class.getName(), nextStarted().getComponent().getClassName());
            // The refused token must leave no sign-in behind.
            assertFalse(FincApplication.getInstance().authDataStore.isAuthorized());
        } finally {
            System.clearProperty("finc.backend.url");
            backend.stop();
        }
    }
}
