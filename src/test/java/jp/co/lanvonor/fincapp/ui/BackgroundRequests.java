package jp.co.lanvonor.fincapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import co.jp.lanvonor.data.oauth.Authorization;
import co.jp.lanvonor.data.oauth.FincAccessToken;
import co.jp.lanvonor.data.oauth.FincRefreshToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.threeten.bp.OffsetDateTime;
import jp.co.lanvonor.fincapp.FincApplication;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for the app's requests, which run on background threads, and for the activity it starts next; a user
 * signed in on this device; requests straight to the backend stand-in.
 */
public final class BackgroundRequests {
    private BackgroundRequests() {
    }

    /** Runs the main looper until the condition holds (at most 30 s); returns whether it did. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The next activity the app starts (from any context), or null after 30 s. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * A user of the stand-in signed in on this device: signs up on the stand-in (anonymously when
     * email is null) and keeps the tokens it answers in the app's account store, as the app's
     * sign-up does. Returns the user's id.
     */
    public static int signedIn(String backendUrl, String email, String password) throws Exception {
        String path = email == null ? "/v4/users/registration/anonymous_sign_up" : "/v4/users/registration/sign_up";
        String body = email == null ? "{}" : "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        JsonObject auth = JsonParser.parseString(request(backendUrl + path, "POST", body)).getAsJsonObject()
                .getAsJsonObject("auth");
        int id = auth.get("finc_user_id").getAsInt();
        FincApplication.getInstance().authDataStore.setAuthorization(new Authorization(id,
                new Authorization.Holder(new FincAccessToken(auth.get("access_token").getAsString()),
                        OffsetDateTime.now().plusSeconds(auth.get("expires_in").getAsLong())),
                new FincRefreshToken(auth.get("refresh_token").getAsString()),
                auth.get("legacy_access_token").getAsString()));
        return id;
    }

    /** The signed-in user's access token, as the app keeps it. */
    public static String accessToken() {
        return FincApplication.getInstance().authDataStore.getAuthorization().getAccessToken().getToken().getRawValue();
    }

    /** Sends a JSON request straight to the backend stand-in; returns the body of a 2xx answer. */
    public static String request(String url, String method, String json) throws Exception {
        return request(url, method, "application/json", json, null);
    }

    /** The same with a body of the given type and, when given, the user's access token. */
    public static String request(String url, String method, String type, String body, String bearer) throws Exception {
        String json = body;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", type);
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends a JSON request straight to the backend stand-in (as another device would); returns the status. */
    public static int send(String url, String method, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }
}
