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
import org.robolectric.shadows.ShadowLooper;

/** Test support: requests to the stand-in as another device, waits, the texts shown. */
public final class PartE {
    private PartE() {
    }

    /** Signs another user up anonymously; returns the answer's auth object (finc_user_id, access_token). */
    public static JsonObject signUp(BackendServer backend) throws Exception {
        return JsonParser.parseString(request(backend, "POST", "api-dietcoach", "/v4/users/registration/anonymous_sign_up",
                null, "{}")).getAsJsonObject().getAsJsonObject("auth");
    }

    /** Sends a request to the stand-in as the app would reach the given host (its first label); returns the body. */
    public static String request(BackendServer backend, String method, String host, String path, String token,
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
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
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
            // A device lays a changed Compose screen out when it draws the next frame; Robolectric draws none.
            ((androidx.compose.ui.platform.ViewRootForTest) view).measureAndLayoutForTest();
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
}
