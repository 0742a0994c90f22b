package jp.co.lanvonor.fincapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import co.jp.lanvonor.data.oauth.Authorization;
import co.jp.lanvonor.data.oauth.FincAccessToken;
import co.jp.lanvonor.data.oauth.FincRefreshToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.threeten.bp.OffsetDateTime;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import org.robolectric.shadows.ShadowLooper;

/** Test support for the concierge, chat, program, mission and e-learning jobs. */
public final class PartD {
    private PartD() {
    }

    /** Runs the main looper (and lets the app's background threads answer) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The first visible view under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView tv && tv.getText() != null && tv.getText().toString().contains(text)) return tv;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs a new anonymous user up on the stand-in and returns its user id; signIn also stores its tokens in the app. */
    public static int signUp(BackendServer backend) throws IOException {
        URL url = new URL(backend.url() + "/v4/users/registration/anonymous_sign_up");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Original-Host", "api-dietcoach.service.example");
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            lastAuth = body.getAsJsonObject("auth");
            return body.get("finc_user_id").getAsInt();
        }
    }

    private static JsonObject lastAuth;

    /** Signs a new anonymous user up and signs the app in as that user (as the app stores a sign-up). */
    public static int signIn(BackendServer backend) throws IOException {
        int id = signUp(backend);
        // The account the app's authenticator would add (Robolectric has none); the tokens go onto it.
        android.accounts.AccountManager.get(FincApplication.getInstance()).addAccountExplicitly(
                new android.accounts.Account("finc", FincApplication.getInstance().getPackageName()), null, null);
        FincApplication.getInstance().getAuthDataStore().setAuthorization(new Authorization(id,
                new Authorization.Holder(new FincAccessToken(lastAuth.get("access_token").getAsString()),
                        OffsetDateTime.now().plusHours(2)),
                new FincRefreshToken(lastAuth.get("refresh_token").getAsString()),
                lastAuth.get("legacy_access_token").getAsString()));
        return id;
    }
}
