package jp.co.lanvonor.fincapp.ui.mypage;

import co.jp.lanvonor.data.oauth.Authorization;
import co.jp.lanvonor.data.oauth.FincAccessToken;
import co.jp.lanvonor.data.oauth.FincRefreshToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.OffsetDateTime;

/** A user signed up anonymously on the backend stand-in, whose tokens the app keeps as after its own sign-up. */
public final class SignedIn {
    private SignedIn() {
    }

    /** The access token of the last user signed in, for the test's own requests to the stand-in. */
    public static String token;

    /** GET of a path on the stand-in as the signed-in user, with the app's host; the body as text. */
    public static String get(BackendServer backend, String host, String path) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestProperty("X-Original-Host", host);
        http.setRequestProperty("Authorization", "Bearer " + token);
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** POST of a JSON body to a path on the stand-in as the signed-in user; the body as text. */
    public static String post(BackendServer backend, String host, String path, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("X-Original-Host", host);
        http.setRequestProperty("Authorization", "Bearer " + token);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds or 10 s pass; returns whether it held. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return true;
    }

    /** Signs up with the given sign-up answers (e.g. {"sex":2}) and stores the tokens in the app; returns the user id. */
    public static int user(BackendServer backend, String answersJson) throws IOException {
        // The app's static caches outlive a test's Application: its service clients and the cached me.
        jp.co.lanvonor.fincapp.api.FincServiceFactory.clearCache();
        jp.co.lanvonor.fincapp.domain.network.MeHandler.clear();
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/v4/users/registration/anonymous_sign_up").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("X-Original-Host", "api-dietcoach.example");
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"user\":{},\"answers\":[" + answersJson + "]}").getBytes(StandardCharsets.UTF_8));
        JsonObject auth = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("auth");
        int id = auth.get("finc_user_id").getAsInt();
        String access = auth.get("access_token").getAsString();
        token = access;
        FincApplication app = (FincApplication) RuntimeEnvironment.getApplication();
        // The account the app's authenticator adds on a device; the app then writes the tokens on it.
        org.robolectric.Shadows.shadowOf(android.accounts.AccountManager.get(app))
                .addAccount(new android.accounts.Account("user" + id, app.getPackageName()));
        app.authDataStore.setAuthorization(new Authorization(id,
                new Authorization.Holder(new FincAccessToken(access), OffsetDateTime.now().plusHours(2)),
                new FincRefreshToken(auth.get("refresh_token").getAsString()), access));
        jp.co.lanvonor.fincapp.domain.network.MeHandler.getFincMe(app).blockingFirst();
        return id;
    }
}
