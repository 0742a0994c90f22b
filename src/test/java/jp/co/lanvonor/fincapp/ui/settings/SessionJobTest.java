package jp.co.lanvonor.fincapp.ui.settings;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.request;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.send;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import co.jp.lanvonor.data.oauth.AuthDataStore;
import co.jp.lanvonor.data.oauth.Authorization;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotificationLocalDataSource;
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.OffsetDateTime;

/** An expired access token is refreshed silently; logging out revokes the session and restarts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SessionJobTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        System.clearProperty("finc.backend.token_lifetime");
        backend.stop();
    }

    @Test
    public void expiredTokenIsRefreshedThenLogoutRevokesSession() throws Exception {
        int id = signedIn(backend.url(), "ren@mail.example", "secret123");
        AuthDataStore store = FincApplication.getInstance().authDataStore;
        Authorization old = store.getAuthorization();
        // This device's push registration, made when the app got its messaging token.
        request(backend.url() + "/v3/gcm_registrations", "POST", "application/x-www-form-urlencoded",
                "registration_id=push-1", old.getAccessToken().getToken().getRawValue());
        PushNotificationLocalDataSource.savePushNotificationRegistrationId(FincApplication.getInstance(), "push-1");
        store.setAuthorization(new Authorization(old.getFincUserId(),
                new Authorization.Holder(old.getAccessToken().getToken(), OffsetDateTime.now().minusMinutes(1)),
                old.getRefreshAccessToken(), old.getLegacyAccessToken()));

        SettingActivity[] hub = new SettingActivity[1];
        SettingsJobTest.openHub(hub);
        // The hub's requests went out with a new token, got by the refresh token.
        assertTrue(until(() -> String.valueOf(id).equals(
                ((TextView) SettingsJobTest.list(hub[0]).findViewById(R.id.id)).getText().toString())));
        Authorization refreshed = store.getAuthorization();
        assertNotEquals(old.getAccessToken().getToken(), refreshed.getAccessToken().getToken());
        assertNotEquals(old.getRefreshAccessToken(), refreshed.getRefreshAccessToken());

        SettingsJobTest.tap(hub[0], "LOGOUT");
        assertTrue("no confirmation", until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = nextStarted();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(store.isAuthorized());
        // The server no longer takes the session's refresh token.
        assertEquals(400, send(backend.url() + "/v3/auth/token", "POST",
                "{\"grant_type\":\"refresh_token\",\"refresh_token\":\"" + refreshed.getRefreshAccessToken().getRawValue() + "\"}"));
    }

    @Test
    public void tokenTheServerRefusesIsRefreshedAfterItsFirst401() throws Exception {
        signedIn(backend.url(), "aoi@mail.example", "secret123");
        AuthDataStore store = FincApplication.getInstance().authDataStore;
        Authorization old = store.getAuthorization();
        // The server now takes a token for two seconds: the app's, alive by its own clock for two hours, is past it.
        Thread.sleep(3000);
        System.setProperty("finc.backend.token_lifetime", "2");

        // The hub's first request (its footer's /v3/me) gets 401, which marks the token expired: the
        // menu's requests then go with a token got by the refresh token, so its rows show.
        SettingsJobTest.openHub(new SettingActivity[1]);
        assertNotEquals(old.getAccessToken().getToken(), store.getAuthorization().getAccessToken().getToken());
        assertNotEquals(old.getRefreshAccessToken(), store.getAuthorization().getRefreshAccessToken());
    }
}
