package jp.co.lanvonor.fincapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import android.accounts.Account;
import android.accounts.AccountManager;
import co.jp.lanvonor.data.oauth.Authorization;
import co.jp.lanvonor.data.oauth.FincAccessToken;
import co.jp.lanvonor.data.oauth.FincRefreshToken;
import org.robolectric.Shadows;
import org.threeten.bp.OffsetDateTime;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import org.robolectric.shadows.ShadowLooper;

/** A user signed up at the backend stand-in whose tokens the app holds, and the helpers the part-E job tests share. */
public final class SignedInUser implements AutoCloseable {
    public final BackendServer backend;
    public final int id;
    private final String access;

    public SignedInUser() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        JsonObject auth = signUp(backend);
        id = auth.get("finc_user_id").getAsInt();
        access = auth.get("access_token").getAsString();
        // The app keeps its service clients in a singleton across tests: built again for this stand-in.
        FincServiceFactory.clearCache();
        // The account is added before the tokens are stored, as the app's authenticator would, so that
        // storing them does not start AppsFlyer (its static set-up fails on the JVM and would break
        // the sign-ins of the tests after it).
        FincApplication app = FincApplication.getInstance();
        Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account("finc", "jp.co.fincapp"));
        app.authDataStore.setAuthorization(new Authorization(id,
                new Authorization.Holder(new FincAccessToken(access), OffsetDateTime.now().plusHours(2)),
                new FincRefreshToken(auth.get("refresh_token").getAsString()), access));
    }

    /** The user's access token, for requests the test makes as the user. */
    public String token() {
        return access;
    }

    /** Signs another user up anonymously; returns the answer's auth object (finc_user_id, access_token). */
    public static JsonObject signUp(BackendServer backend) throws Exception {
        JsonObject answer = request(backend, "POST", "api-dietcoach", "/v4/users/registration/anonymous_sign_up", null, "{}");
        return answer.getAsJsonObject("auth");
    }

    /** Sends a request to the stand-in as the app would reach the given host; returns the JSON answer. */
    public static JsonObject request(BackendServer backend, String method, String host, String path, String token,
            String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Original-Host", host + ".service.example");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Lets the main looper and the background requests run for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** The texts of the visible text views under the view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            composeText(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void composeText(androidx.compose.ui.semantics.SemanticsNode node, StringBuilder out) {
        for (java.util.Map.Entry<? extends androidx.compose.ui.semantics.SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals("Text")) out.append(e.getValue()).append('\n');
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) composeText(child, out);
    }

    @Override
    public void close() {
        System.clearProperty("finc.backend.url");
        backend.stop();
        // Nor does this test leave its clients (bound to its Application and token) to the tests after it.
        FincServiceFactory.clearCache();
    }
}
