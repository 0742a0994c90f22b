package jp.co.lanvonor.fincapp;

import static jp.co.lanvonor.fincapp.StartPathTest.nextStarted;
import static jp.co.lanvonor.fincapp.StartPathTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.lanvonor.domain.common.model.FincRegisterAccount;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The start of a user who has an account: the top page's sign-in form, by e-mail and password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathSignInTest {
    private BackendServer backend;
    private FincApplication app;
    private int userId;

    /** The account, made at the stand-in as another device would (the e-mail sign-up, with a password). */
    @Before
    public void accountExists() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        app = (FincApplication) RuntimeEnvironment.getApplication();
        userId = FincServiceFactory.getInstance(app).createDietCoachServiceWithoutHeader()
                .signUp(new FincRegisterAccount(new FincRegisterAccount.FincNewUserInfo("hana@b.example", "pass1234")))
                .blockingGet().getFincUserId();
    }

    @After
    public void stop() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    private AppTopActivity signIn(String password) throws InterruptedException {
        AppTopActivity top = Robolectric.buildActivity(AppTopActivity.class, AppTopActivity.createIntent(app)).setup().get();
        assertTrue(waitFor(() -> top.findViewById(R.id.navigate_to_signIn) != null));
        top.findViewById(R.id.navigate_to_signIn).performClick();
        assertTrue("the sign-in form shows", waitFor(() -> top.findViewById(R.id.email_text) != null));
        ((EditText) top.findViewById(R.id.email_text)).setText("hana@b.example");
        ((EditText) top.findViewById(R.id.password_text)).setText(password);
        top.findViewById(R.id.login_button).performClick();
        return top;
    }

    @Test
    public void signInLeadsToMain() throws Exception {
        AppTopActivity top = signIn("pass1234");
        Intent next = nextStarted(top);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, app.getAuthDataStore().getAuthorization().getFincUserId());
    }

    @Test
    public void wrongPasswordIsToldAndSignsNobodyIn() throws Exception {
        signIn("pass9999");
        assertTrue("the failure is told", waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null
                    && app.getString(R.string.sign_in_confirmation_message)
                            .contentEquals(((TextView) d.findViewById(android.R.id.message)).getText());
        }));
        assertFalse(app.getAuthDataStore().isAuthorized());
    }
}
