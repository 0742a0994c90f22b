package jp.co.lanvonor.fincapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.lanvonor.backend.BackendServer;
import co.jp.lanvonor.data.oauth.Authorization;
import co.jp.lanvonor.data.oauth.FincAccessToken;
import co.jp.lanvonor.data.oauth.FincRefreshToken;
import jp.co.lanvonor.fincapp.FincApplication;
import org.threeten.bp.OffsetDateTime;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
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

    /** Signs another (anonymous) user up on the stand-in, as their own device would, and returns its id. */
    public static int signUp(BackendServer backend) throws IOException {
        return post(backend, "/v4/users/registration/anonymous_sign_up").get("finc_user_id").getAsInt();
    }

    private static JsonObject post(BackendServer backend, String path) throws IOException {
        URL url = new URL(backend.url() + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Original-Host", "api-dietcoach.service.example");
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The stand-in, pointed at by the app, and the user the app is signed in as. */
    public static final class Session implements AutoCloseable {
        public final BackendServer backend;
        public final int userId;

        Session(BackendServer backend, int userId) {
            this.backend = backend;
            this.userId = userId;
        }

        /** Also drops the service factory this test's application made, so the next test makes its own. */
        @Override
        public void close() {
            System.clearProperty("finc.backend.url");
            backend.stop();
            dropServiceFactory();
        }
    }

    /**
     * Starts the stand-in and signs a new user up there, then stores the tokens in the app's
     * AuthDataStore as the app's sign-up does. (SignedIn signs up through the app's AuthorizingUseCase,
     * whose trigger is subscribed to on an io thread: a sign-up sent at once can be lost, as it is
     * when tests run one after another in one JVM.) The app's service factory is a process-wide
     * singleton whose signed-in services hold the FincApplication they were made with; a test run
     * makes a new application per test, so the factory is dropped first and made again for this one.
     */
    public static Session signIn() throws Exception {
        dropServiceFactory();
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        JsonObject auth = post(backend, "/v4/users/registration/anonymous_sign_up").getAsJsonObject("auth");
        int id = auth.get("finc_user_id").getAsInt();
        FincApplication.getInstance().getAuthDataStore().setAuthorization(new Authorization(id,
                new Authorization.Holder(new FincAccessToken(auth.get("access_token").getAsString()),
                        OffsetDateTime.now().plusSeconds(auth.get("expires_in").getAsLong())),
                new FincRefreshToken(auth.get("refresh_token").getAsString()),
                auth.get("legacy_access_token").getAsString()));
        return new Session(backend, id);
    }

    private static void dropServiceFactory() {
        try {
            java.lang.reflect.Field instance = FincServiceFactory.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts under root, for failure messages. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView tv && tv.getText() != null && tv.length() > 0) out.append('[').append(tv.getText()).append(']');
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }
}
