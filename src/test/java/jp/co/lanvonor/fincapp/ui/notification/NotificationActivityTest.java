/*
 * Robolectric tests cover the notifications screen against the test backend, plus one test of the
 * navigator network data store against a local HTTP server. The first test seeds two notices, one
 * through the store and one produced by a second user's follow request. It opens the list, taps
 * the follow notice's row, and checks that the notice is marked read on the server, that its link
 * opens, and that the other notice stays unread. The second test stops the backend first and
 * expects the error view with a reload button. The third shows that the page number given to fetch
 * reaches the request's query string.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.lanvonor.data.navigator.NavigatorNetworkDataStore;
import com.lanvonor.data.service.FincNavigatorApiService;
import com.lanvonor.data.util.AlwaysValidStrategy;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The notifications list shows what the server sent (a new follower's notice among them); a tap opens its link and marks it read. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationActivityTest {

    /** The view under the text that takes the tap (the list row). */
    private static View row(View text) {
        // The walk goes up through the parents until one has a click listener, since the tap is
        // taken by the row and not by the text; it returns null if the chain of View parents ends
        // first.
        View v = text;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    @Test
    public void listShowsNotificationsAndATapOpensAndReadsIt() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Store store = user.backend.store;
            Store.User me = store.user(user.userId);
            // Seeded before the follow so that the follow's notice is the second entry, read below
            // at index 1.
            store.notify(me, "campaign", "Spring campaign", "Walk with us this spring", "finc://mypage", 0);
            // Another user follows this one: the server tells them so.
            com.google.gson.JsonObject other = PartE.signUp(user.backend);
            // The follower acts with its own access token, and the followed user's id goes as a
            // form field.
            PartE.request(user.backend, "POST", "api-dietcoach", "/v4/users/follows", other.get("access_token").getAsString(),
                    "target_finc_user_id=" + user.userId);
            Store.Notice follow = me.notices.get(1);

            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                    NotificationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            // The follow text comes from the server, not from the test, so seeing it proves the
            // server-made notice reached the list.
            assertTrue("the list loads", OnScreen.waitFor(() -> OnScreen.findText(root, "あなたをフォローしました") != null, 15));
            assertNotNull(OnScreen.findText(root, "Spring campaign"));

            row(OnScreen.findText(root, "あなたをフォローしました")).performClick();
            assertTrue("the tap marks it read", OnScreen.waitFor(() -> follow.read, 10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the notification's link opens", next);
            // The expected link carries the follower's numeric id from its sign-up response.
            assertEquals("finc://user_profile?finc_user_id=" + other.get("finc_user_id").getAsInt(), String.valueOf(next.getData()));
            // The campaign notice stays unread, so a tap marks only the notice tapped.
            assertFalse(me.notices.get(0).read);
        }
    }

    @Test
    public void unreachableServerShowsTheErrorWithReload() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Stopping the backend before the activity is built makes the very first load fail.
            user.backend.stop();
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                    NotificationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View error = activity.findViewById(jp.co.fincapp.R.id.error_content);
            // The null check turns a layout without this view into a failed wait instead of an
            // exception inside the poll.
            assertTrue("the error shows", OnScreen.waitFor(() -> error != null && error.isShown(), 15));
            assertTrue(activity.findViewById(jp.co.fincapp.R.id.reload_button).isShown());
        }
    }

    @Test
    public void aLaterPageAsksTheServerForThatPage() throws Exception {
        // The server answers one item whose id is the page asked for (1 when no page is sent).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String page = "1";
            // String.valueOf turns a missing query into "null", which holds no page= pair, so the
            // id stays 1.
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                // substring(5) drops the "page=" prefix; for example "page=3" yields "3", the id
                // of the single item returned.
                if (pair.startsWith("page=")) page = pair.substring(5);
            }
            byte[] body = ("{\"items\":[{\"id\":" + page + "}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The RxJava2 adapter lets fetch return a result that is blocked on below, and Gson
            // parses the items array into objects with ids.
            FincNavigatorApiService service = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(FincNavigatorApiService.class);
            NavigatorNetworkDataStore store = new NavigatorNetworkDataStore(service);
            // An empty second argument with page 2 gets id 2, and "news" with page 3 gets id 3, so
            // the page reaches the server whatever the second argument is.
            assertEquals(2L, store.fetch(AlwaysValidStrategy.INSTANCE, "", 2).blockingGet().get(0).getId());
            assertEquals(3L, store.fetch(AlwaysValidStrategy.INSTANCE, "news", 3).blockingGet().get(0).getId());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
