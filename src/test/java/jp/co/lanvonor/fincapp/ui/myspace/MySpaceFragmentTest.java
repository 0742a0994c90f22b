package jp.co.lanvonor.fincapp.ui.myspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * J40: the my-space link shows the user's profile with the follower another user made, the chat room they
 * opened, and (the user being anonymous) the prompt to register.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MySpaceFragmentTest {

    /** Frames come as the test's clock moves, as in MainActivityTest. */
    @Before
    public void framesWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void mySpaceShowsProfileFollowersAndChatRoom() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // Another user follows this one and opens a chat with them.
            JsonObject friend = post(s.backend, "api-dietcoach", "/v4/users/registration/anonymous_sign_up", null, "{}");
            String token = friend.get("access_token").getAsString();
            post(s.backend, "api-dietcoach", "/v4/users/follows", token, "target_finc_user_id=" + s.userId);
            post(s.backend, "fi-chat-server", "/v1/rooms", token, "user_id=" + s.userId);
            String friendName = "user" + friend.get("finc_user_id").getAsInt();

            Application app = RuntimeEnvironment.getApplication();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("finc://my_space")).setClass(app, MainActivity.class)).setup().get();
            View[] root = new View[1];
            assertTrue("my space shows the user's profile", waitFor(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MySpaceFragment && f.isVisible()) root[0] = f.requireView();
                }
                return root[0] != null && findText(root[0], "user" + s.userId) != null;
            }, 20));
            TextView followers = root[0].findViewById(R.id.follower_info_num);
            assertEquals("1", followers.getText().toString());
            assertEquals("0", ((TextView) root[0].findViewById(R.id.following_info_num)).getText().toString());
            assertTrue("the room the other user opened is listed", waitFor(() -> findText(root[0], friendName) != null, 10));
            assertTrue("an anonymous user is asked to register", waitFor(() ->
                    findText(root[0], main.getString(R.string.need_sign_up_message)) != null, 10));
        }
    }

    /** Sends a request to the stand-in as another user's app would (JSON or form body); returns the JSON answer. */
    private static JsonObject post(BackendServer backend, String host, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Original-Host", host + ".service.example");
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return true;
    }

    /** The first shown text view under root whose text is the given text, or null. */
    private static TextView findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView tv && text.contentEquals(tv.getText())) return tv;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
