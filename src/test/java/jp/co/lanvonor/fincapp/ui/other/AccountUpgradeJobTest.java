/*
 * Robolectric tests of the account-upgrade form for a user signed in without an e-mail or
 * password, each against a fresh backend. fill types the three fields, taps the upgrade button and
 * drains the main looper, after which either a confirmation dialog or a toast exists. Success is
 * checked from outside by logging in through the token endpoint with the new credentials, and by
 * the account settings screen showing the e-mail. Refusals are checked by that same endpoint
 * answering 400.
 */
package jp.co.lanvonor.fincapp.ui.other;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.send;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An anonymous user registers a login e-mail and password on the upgrade form. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountUpgradeJobTest {
    private BackendServer backend;
    private AccountUpgradeFormActivity form;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        // Null e-mail and password sign in an account with no login credentials, which is what the
        // form upgrades.
        signedIn(backend.url(), null, null);
        form = Robolectric.buildActivity(AccountUpgradeFormActivity.class,
                AccountUpgradeFormActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Draining the looper lets the form's start-up work finish before any field is filled.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    private void fill(String email, String password, String confirm) {
        ((EditText) form.findViewById(R.id.email_text)).setText(email);
        ((EditText) form.findViewById(R.id.password_text)).setText(password);
        ((EditText) form.findViewById(R.id.confirm_password_text)).setText(confirm);
        form.findViewById(R.id.upgrade_button).performClick();
        // Draining after the click means the dialog or toast the click produces exists when fill
        // returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * This returns the HTTP status of a password grant; 200 means the pair is accepted, and these
     * tests see 400 when it is not.
     */
    private static int logInStatus(BackendServer backend, String email, String password) throws Exception {
        return send(backend.url() + "/v3/auth/token", "POST",
                "{\"grant_type\":\"password\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    }

    @Test
    public void anonymousUserRegistersEmailAndPassword() throws Exception {
        fill("aoi@mail.example", "secret123", "secret123");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog shows the e-mail entered as its title.
        assertEquals("aoi@mail.example", ((android.widget.TextView) confirm.findViewById(
                R.id.alertTitle)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("no success", until(() -> ShadowDialog.getLatestDialog() != confirm));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.upgrade_register_success),
                ((android.widget.TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The negative button both closes the success dialog and ends the form, as the next check
        // shows.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFinishing());
        // The account now logs in with them.
        assertEquals(200, logInStatus(backend, "aoi@mail.example", "secret123"));
        // Its account settings load the login e-mail the server keeps.
        jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity settings = Robolectric.buildActivity(
                jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity.class,
                jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity.Companion.createIntent(
                        RuntimeEnvironment.getApplication())).setup().get();
        EditText email = settings.findViewById(R.id.user_account_email);
        // The settings screen fetches the e-mail from the server, so the field is polled rather
        // than read once.
        assertTrue("the settings load", until(() -> "aoi@mail.example".equals(email.getText().toString())));
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void mismatchedConfirmationIsRefusedOnTheForm() throws Exception {
        fill("aoi@mail.example", "secret123", "secret124");
        // The mismatch is caught before any request: a toast, no dialog, and below a failed login
        // shows nothing was registered.
        assertEquals(form.getString(R.string.password_mismatch_error_message), ShadowToast.getTextOfLatestToast());
        assertNull("nothing to confirm", ShadowDialog.getLatestDialog());
        assertEquals(400, logInStatus(backend, "aoi@mail.example", "secret123"));
    }

    @Test
    public void emailTakenByAnotherAccountIsShownAsError() throws Exception {
        // A separate account claims the e-mail first through sign-up.
        assertEquals(200, send(backend.url() + "/v4/users/registration/sign_up", "POST",
                "{\"user\":{\"email\":\"taken@mail.example\",\"password\":\"other1234\"}}"));
        fill("taken@mail.example", "secret123", "secret123");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no error shown", until(() -> ShadowDialog.getLatestDialog() != confirm));
        // The dialog that replaced the confirmation is still showing, as the error.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The form's password does not log in to the existing account, so the upgrade did not take
        // it over.
        assertEquals("the other account keeps its password", 400, logInStatus(backend, "taken@mail.example", "secret123"));
        assertTrue(!form.isFinishing());
    }
}
