/*
 * Runs the login flows from the top page against a local server started for each test, with one
 * account registered over HTTP before the screen opens. setUp opens the top page, taps the log-in
 * link and waits for the form, so every test starts on the form. Outcomes are read from the next
 * started intent, the latest dialog and the app's auth store. The Facebook case chains the SDK's
 * activities by hand and passes each result back with receiveResult, because Robolectric never
 * launches a started activity by itself.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.send;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.lanvonor.domain.appleSignIn.FetchUrlUseCase;
import com.lanvonor.domain.common.legacy.Resource;
import com.lanvonor.domain.util.InPlaceSchedulers;
import io.reactivex.Single;
import io.reactivex.subscribers.TestSubscriber;
import java.io.IOException;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The top page's "log in" opens the login form; e-mail and password sign in and open Main; Facebook's
 * log-in opens the SDK's screen and its page, and gives the form back when the user returns without logging in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobTest {
    private BackendServer backend;
    private AppTopActivity top;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        // An account made earlier on another device.
        assertEquals(200, send(backend.url() + "/v4/users/registration/sign_up", "POST",
                "{\"user\":{\"email\":\"hana@mail.example\",\"password\":\"secret123\"}}"));
        top = Robolectric.buildActivity(AppTopActivity.class,
                AppTopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // until polls for the view; the form's login button appears only after navigate_to_signIn
        // is tapped on the next line.
        assertTrue("top page shown", until(() -> top.findViewById(R.id.navigate_to_signIn) != null));
        top.findViewById(R.id.navigate_to_signIn).performClick();
        assertTrue("login form shown", until(() -> top.findViewById(R.id.login_button) != null));
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /**
     * Sets both fields through the views, as typing would, then taps the button; no wait, so
     * callers wait for the outcome.
     */
    private void logIn(String email, String password) {
        ((EditText) top.findViewById(R.id.email_text)).setText(email);
        ((EditText) top.findViewById(R.id.password_text)).setText(password);
        top.findViewById(R.id.login_button).performClick();
    }

    /**
     * Returns null when there is no dialog or it has no view with this id.
     */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null ? null : d.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    @Test
    public void emailLoginSignsInAndOpensMain() throws Exception {
        logIn("hana@mail.example", "secret123");
        // nextStarted waits for an activity start; null means the login opened nothing.
        Intent next = nextStarted();
        assertNotNull("nothing opened after login", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Signed in means the auth store holds credentials, not only that Main was started.
        assertTrue(FincApplication.getInstance().authDataStore.isAuthorized());
    }

    @Test
    public void wrongPasswordIsRefusedWithDialog() throws Exception {
        logIn("hana@mail.example", "wrongpass1");
        assertTrue("no refusal shown", until(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(top.getString(R.string.sign_in_confirmation_message), dialogText(android.R.id.message));
        assertFalse(FincApplication.getInstance().authDataStore.isAuthorized());
        // After a refusal the password field is emptied so it must be typed again.
        assertEquals("", ((EditText) top.findViewById(R.id.password_text)).getText().toString());
    }

    @Test
    public void shortPasswordIsCaughtBeforeAnyRequest() throws Exception {
        // "short" has five characters, while the accepted "secret123" has nine; the dialog must
        // carry the screen's own password message, not the server's refusal.
        logIn("hana@mail.example", "short");
        // The wait result is dropped; the next line fails if no dialog came.
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(top.getString(R.string.password_invalid_error_message), dialogText(android.R.id.message));
        assertTrue("input unlocked", top.findViewById(R.id.login_button).isEnabled());
        // shadowNext reads without waiting; null shows the rejected input started no screen.
        assertNull(shadowNext());
    }

    @Test
    public void appleButtonOpensApplesAuthorizationPage() throws Exception {
        top.findViewById(R.id.apple_login_button).performClick();
        Intent apple = nextStarted();
        assertEquals(jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivity.class.getName(),
                apple.getComponent().getClassName());
        // Built from the exact intent the button started, so the screen receives the same extras.
        android.app.Activity screen = Robolectric.buildActivity(
                jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivity.class, apple).setup().get();
        android.webkit.WebView web = screen.findViewById(R.id.webview);
        // String.valueOf turns a not-yet-loaded null URL into "null", so startsWith is safe to
        // call while polling.
        assertTrue(until(() -> String.valueOf(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl())
                .startsWith("https://appleid.apple.com/auth/authorize")));
    }

    @Test
    public void appleUrlThatCannotBeFetchedEndsAsFailure() {
        // The source fails at once with an IOException, and the in-place schedulers keep
        // everything on the test thread, so no server is involved.
        FetchUrlUseCase useCase = new FetchUrlUseCase(
                () -> Single.error(new IOException("offline")),
                InPlaceSchedulers.INSTANCE);
        // Subscribing before the fetch records every state the use case emits.
        TestSubscriber<?> states = useCase.getAppleSignInAuthUrl().test();
        useCase.fetchAuthorizationUrl();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last emitted state must be a failure; the message lists all of them.
        assertTrue(states.values().toString(),
                states.values().get(states.values().size() - 1) instanceof Resource.Failure);
    }

    @Test
    public void facebookLogInOpensTheSdksPageAndComesBackToTheFormWhenTheUserReturns() throws Exception {
        top.findViewById(R.id.facebook_login_button).performClick();
        Intent facebook = nextStarted();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // Started for a result, as Android starts them: the SDK's screens check who called them.
        FacebookActivity sdk = startedForResult(FacebookActivity.class, facebook, top);
        Intent tabIntent = nextStarted();
        assertEquals(CustomTabMainActivity.class.getName(), tabIntent.getComponent().getClassName());
        // Built but not set up, so the calling activity can be set before its lifecycle runs.
        ActivityController<CustomTabMainActivity> tab = Robolectric.buildActivity(CustomTabMainActivity.class, tabIntent);
        shadowOf(tab.get()).setCallingActivity(sdk.getComponentName());
        tab.setup();
        Intent page = nextStarted();
        // The Custom Tab screen hands off to a browser intent whose host must be Facebook's mobile
        // site.
        assertEquals("Facebook's log-in page opens in the browser", "m.facebook.com", page.getData().getHost());

        // With no network the page never loads; the user comes back to the app: the SDK cancels.
        tab.pause().resume();
        assertTrue(tab.get().isFinishing());
        // Gives the SDK screen the tab's result code and intent, as Android would deliver them to
        // onActivityResult.
        shadowOf(sdk).receiveResult(tabIntent, shadowOf(tab.get()).getResultCode(), shadowOf(tab.get()).getResultIntent());
        assertTrue(until(sdk::isFinishing));
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
        // The original Facebook intent is passed back, so the top page treats the cancelled result
        // as the answer to that start.
        shadowOf(top).receiveResult(facebook, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        // Runs what the top page posted in response before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse("the log-in form stays", top.isFinishing());
        // The browser intent was already taken by nextStarted, so anything found here would be a
        // further start.
        assertNull("nothing else opens", shadowNext());
        assertFalse(FincApplication.getInstance().authDataStore.isAuthorized());
    }

    @Test
    public void companyLoginPageGivesTheFormBackWhenTheUserReturns() throws Exception {
        top.findViewById(R.id.active_directory_login_text).performClick();
        Intent page = nextStarted();
        assertEquals(jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity.class.getName(),
                page.getComponent().getClassName());
        // While the company page is open, the e-mail field is locked.
        assertFalse(top.findViewById(R.id.email_text).isEnabled());

        // The user comes back from the company page without signing in.
        shadowOf(top).receiveResult(page, android.app.Activity.RESULT_CANCELED, null);
        // Runs the top page's handling of the cancelled result before its fields are checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("e-mail can be typed again", top.findViewById(R.id.email_text).isEnabled());
        assertTrue("Facebook can be used again", top.findViewById(R.id.facebook_login_button).isEnabled());
    }

    private static <T extends android.app.Activity> T startedForResult(Class<T> type, Intent intent,
            android.app.Activity caller) {
        // setCallingActivity must come before setup, so the activity sees its caller from onCreate
        // on.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        return controller.setup().get();
    }

    private static Intent shadowNext() {
        // Unlike nextStarted, reads the application's next started intent at once, without
        // waiting.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
