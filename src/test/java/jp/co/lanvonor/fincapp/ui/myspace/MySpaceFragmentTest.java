package jp.co.lanvonor.fincapp.ui.myspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lanvonor.domain.common.ImageUrl;
import com.lanvonor.domain.fichat.FiChatRoomSummary;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId;
import java.util.Date;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.chat.ChatActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The my-space link shows the user's profile with the follower another user made, the chat room they
 * opened (a tap opens it), and (the user being anonymous) the prompt to register; the chat carousel
 * refreshed with no rooms.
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
            JsonObject friend = PartE.signUp(s.backend);
            // The friend's own token is used, so the follow and the room are made by the friend
            // toward the session user.
            String token = friend.get("access_token").getAsString();
            PartE.request(s.backend, "POST", "api-dietcoach", "/v4/users/follows", token, "target_finc_user_id=" + s.userId);
            // The room id is read from chat_room.chat_room_id in the response, for comparison with
            // the intent a tap starts.
            int room = com.google.gson.JsonParser.parseString(PartE.request(s.backend, "POST", "fi-chat-server", "/v1/rooms",
                    token, "user_id=" + s.userId)).getAsJsonObject().getAsJsonObject("chat_room").get("chat_room_id").getAsInt();
            // The listed room is expected under the friend's default display name, "user" followed
            // by the id, for example "user7" for id 7.
            String friendName = "user" + friend.get("finc_user_id").getAsInt();

            Application app = RuntimeEnvironment.getApplication();
            // An ACTION_VIEW intent carrying the my_space URI, sent explicitly to MainActivity, so
            // the screen opens as a link would open it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("finc://my_space")).setClass(app, MainActivity.class)).setup().get();
            View[] root = new View[1];
            assertTrue("my space shows the user's profile", OnScreen.waitFor(() -> {
                // Fragments are scanned on every poll because the my-space fragment may be added
                // after the activity starts.
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MySpaceFragment && f.isVisible()) root[0] = f.requireView();
                }
                TextView name = root[0] == null ? null : root[0].findViewById(R.id.display_name);
                return name != null && ("user" + s.userId).contentEquals(name.getText());
            }, 20));
            TextView followers = root[0].findViewById(R.id.follower_info_num);
            // Exactly one follower, the friend, and no users followed by the session user.
            assertEquals("1", followers.getText().toString());
            assertEquals("0", ((TextView) root[0].findViewById(R.id.following_info_num)).getText().toString());
            RecyclerView list = root[0].findViewById(R.id.my_space_components);
            assertTrue("the room the other user opened is listed", OnScreen.waitFor(() -> {
                if (OnScreen.findText(root[0], friendName) != null) return true;
                // A finger scrolls the list down to it (back to the top once at the end, while the rooms load).
                if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
                else list.scrollToPosition(0);
                return false;
            }, 10));
            ((View) OnScreen.findText(root[0], friendName).getParent()).performClick();
            Intent chat = shadowOf(main).getNextStartedActivity();
            // Started intents are drained until one is for ChatActivity or none remain, so intents
            // for other activities are skipped.
            while (chat != null && (chat.getComponent() == null || !ChatActivity.class.getName().equals(chat.getComponent().getClassName()))) {
                chat = shadowOf(main).getNextStartedActivity();
            }
            assertNotNull("a tap opens the room", chat);
            // The default of -1 makes a missing room id extra fail the comparison.
            assertEquals(room, chat.getIntExtra("extra_chat_room_id", -1));
            assertTrue("an anonymous user is asked to register", OnScreen.waitFor(() ->
                    OnScreen.findText(root[0], main.getString(R.string.need_sign_up_message)) != null, 10));
        }
    }

    /** The chat carousel, refreshed once the user's rooms are gone, shows its empty text and none of the rooms it showed. */
    @Test
    public void chatCarouselRefreshedWithNoRoomsShowsNone() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        // The listener's callbacks do nothing, because this test exercises only binding, not
        // clicks.
        MySpaceChatRoomListViewHolder row = MySpaceChatRoomListViewHolder.Companion.create(LayoutInflater.from(screen), list,
                new MySpaceChatRoomListViewHolder.MySpaceChatListListener() {
                    public void onReloadClick() {}
                    public void onCarouselClick(FiChatRoomSummary room, int position) {}
                    public void sendPVLog(FiChatRoomSummary room, int position) {}
                });
        list.addView(row.itemView);
        row.bind(new MySpaceChatListViewObject(Status.Success, List.of(room("Morning walkers"))));
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(row.itemView, "Morning walkers") != null, 5));
        // Rebinding the same holder with a successful empty list is the refresh that must clear
        // the rows shown before.
        row.bind(new MySpaceChatListViewObject(Status.Success, List.of()));
        // The wait's result is ignored; assertNull then reports the failure if the old title is
        // still on screen.
        OnScreen.waitFor(() -> OnScreen.findText(row.itemView, "Morning walkers") == null, 5);
        assertNull(OnScreen.findText(row.itemView, "Morning walkers"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.empty_text).getVisibility());
    }

    /**
     * Stub room summary in which only the title carries data; the id is a group room and the other
     * fields are null or zero.
     */
    private static FiChatRoomSummary room(String title) {
        return new FiChatRoomSummary() {
            public FiChatRoomId getChatRoomId() { return new FiChatRoomId.GroupChatRoomId(1); }
            public int getUnreadCount() { return 0; }
            public String getLabel() { return null; }
            public ImageUrl getIconImage() { return null; }
            public String getTitle() { return title; }
            public String getSubtitle() { return null; }
            public String getLatestSentMessage() { return null; }
            public Date getLatestSentAt() { return null; }
        };
    }

    /** With the server out of reach (no network), my space opens and the account status it cannot fetch crashes nothing. */
    @Test
    public void unreachableServerCrashesNothing() throws Exception {
        // A copy-on-write list, because the error handler can run on Rx threads while the test
        // thread reads the list.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        // What a device's process would die of: an Rx error that no subscriber handles.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> {
            // Only OnErrorNotImplementedException is recorded, the error Rx raises when a
            // subscriber has no error callback; other errors pass through.
            if (e instanceof io.reactivex.exceptions.OnErrorNotImplementedException) crashes.add(e);
        });
        try (SignedIn s = SignedIn.start()) {
            // The backend is stopped before the fragment is created, so every request it makes
            // fails.
            s.backend.stop();
            androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MySpaceFragment.Companion.newInstance()).commitNow();
            // The wait returns early once a crash is recorded; otherwise it only gives the failed
            // requests time to surface.
            OnScreen.waitFor(() -> !crashes.isEmpty(), 5);
            assertTrue(String.valueOf(crashes), crashes.isEmpty());
        } finally {
            // The global handler is reset even when the test fails, so later tests in the same
            // process keep Rx's default handling.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }
}
