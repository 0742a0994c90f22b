package jp.co.lanvonor.fincapp.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import co.jp.lanvonor.domain.common.Image;
import co.jp.lanvonor.domain.common.ImageAggregate;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvonor.data.userblock.BlockedUsersRemoteDataStore;
import com.lanvonor.data.userblock.BlockedUsersRepositoryImpl;
import com.lanvonor.domain.common.ImageUrl;
import com.lanvonor.domain.common.Video;
import com.lanvonor.domain.common.VideoData;
import com.lanvonor.domain.common.VideoUrl;
import com.lanvonor.domain.common.model.FincChatPostMessage;
import com.lanvonor.domain.common.model.FincImageUrl;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier;
import com.lanvonor.domain.fichat.VerticalComponent;
import com.lanvonor.domain.users.domainobject.FincUserId;
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity;
import evmero.MessageId;
import evmero.OGP;
import evmero.OGPHolder;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.network.BlockUserUtil;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.chat.holder.FoodPostViewHolder;
import jp.co.lanvonor.fincapp.ui.settings.SettingActivity;
import jp.co.lanvonor.fincapp.ui.settings.SettingsJobTest;
import jp.co.lanvonor.fincapp.ui.socialgroup.blocklist.BlockUserListActivity;
import jp.co.lanvonor.fincapp.utils.CameraManager;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import retrofit2.HttpException;

/**
 * The chat room list, starting a chat with another user, sending messages in it and reading them back; a social group's
 * chat; the room's menu; unread messages counted and shown; a group room's tasks and chat bots; with no camera app,
 * a photo request starts no capture and offers the picker alone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatJobTest {
    private SignedIn session;
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
        backend = session.backend;
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void messageSentInANewRoomIsListedAndReadBack() throws Exception {
        int friend = PartE.signUp(backend).get("finc_user_id").getAsInt();

        // The toolbar's chat icon opens the room list; its add button opens the user search.
        ChatRoomListActivity list = Robolectric.buildActivity(ChatRoomListActivity.class,
                ChatRoomListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        OnScreen.waitFor(() -> false, 1);
        shadowOf(list).clickMenuItem(R.id.add_room_icon);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        ChatAddRoomActivity add = Robolectric.buildActivity(ChatAddRoomActivity.class, addIntent).setup().get();
        EditText search = find(add.getWindow().getDecorView(), EditText.class);
        search.setText("user" + friend);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = find(add.getWindow().getDecorView(), RecyclerView.class);
        // Until the answer comes the list shows its one empty-state row.
        assertTrue("the other user is found", OnScreen.waitFor(() -> OnScreen.findText(results, "user" + friend) != null, 10));
        results.getChildAt(0).performClick();

        Intent roomIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, roomIntent).setup().get();
        View roomView = room.getWindow().getDecorView();
        assertTrue("the room is opened with the other user",
                OnScreen.waitFor(() -> OnScreen.findText(roomView, "user" + friend) != null, 10));

        // The room list, opened afresh, lists the room; its row opens the room (ChatActivity, read by its id).
        ChatActivity chat = openRoomFromList("user" + friend, null);
        View chatView = chat.getWindow().getDecorView();
        View send = chatView.findViewById(R.id.send_button);
        EditText text = chatView.findViewById(R.id.chat_edit);
        assertTrue("an empty message can't be sent", OnScreen.waitFor(() -> text.isEnabled() && !send.isEnabled(), 10));
        // A message is posted through the opened room: give the room its first read before typing.
        OnScreen.waitFor(() -> false, 2);
        for (String message : new String[] {"Shall we walk tomorrow?", "At seven?"}) {
            text.setText(message);
            assertTrue(send.isEnabled());
            send.performClick();
            assertTrue("the sent message shows in the room",
                    OnScreen.waitFor(() -> OnScreen.findText(chatView, message) != null, 10));
        }
        assertShownOnce(chatView, "Shall we walk tomorrow?", "At seven?");
        assertTrue(OnScreen.texts(chatView), OnScreen.waitFor(() -> inItsCard(chatView, "At seven?"), 5));

        // Reopened from the list, which shows its last message, the room lists both, read from the server.
        View again = openRoomFromList("user" + friend, "At seven?").getWindow().getDecorView();
        assertTrue(OnScreen.texts(again), OnScreen.waitFor(() -> OnScreen.findText(again, "Shall we walk tomorrow?") != null
                && OnScreen.findText(again, "At seven?") != null, 10));
        assertShownOnce(again, "Shall we walk tomorrow?", "At seven?");
    }

    /** The 1-on-1 room that the user of the token opens with the signed-in user; its id. */
    private int roomWithMe(String token) throws Exception {
        return JsonParser.parseString(PartE.request(backend, "POST", "fi-chat-server", "/v1/rooms", token,
                "user_id=" + session.userId)).getAsJsonObject().getAsJsonObject("chat_room").get("chat_room_id").getAsInt();
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp") // a phone's height: the log shows the first two messages
    public void olderMessagesShowOnceTheRoomIsScrolledUp() throws Exception {
        // The other user writes 25 messages in a room with the user: more than the room's first page (20).
        JsonObject friend = PartE.signUp(backend);
        String token = friend.get("access_token").getAsString();
        int roomId = roomWithMe(token);
        for (int i = 1; i <= 25; i++) {
            PartE.request(backend, "POST", "fi-chat-server", "/v1/posts", token, "room_id=" + roomId + "&text=Walk+" + i);
        }

        View room = openRoomFromList("user" + friend.get("finc_user_id").getAsInt(), "Walk 25").getWindow().getDecorView();
        RecyclerView log = room.findViewById(R.id.recycler_view);
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(() -> OnScreen.findText(room, "Walk 25") != null, 10));
        // Scrolled up to the top of the log, the room asks for its older messages: they show above the newer ones, each once.
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(() -> {
            log.scrollBy(0, -100000);
            return shown(room, "Walk 1") > 0;
        }, 15));
        assertShownOnce(room, "Walk 1", "Walk 2");
        assertTrue(OnScreen.texts(room), top(room, "Walk 1") < top(room, "Walk 2"));
    }

    @Test
    public void groupMembersReadEachOtherInTheGroupChat() throws Exception {
        // The other user's group, which the user joined by its invitation.
        String token = PartE.signUp(backend).get("access_token").getAsString();
        int group = joinedGroup(token);
        View room = openGroupChat(group).getWindow().getDecorView();
        EditText text = room.findViewById(R.id.chat_edit);
        text.setText("Shall we walk tomorrow?");
        room.findViewById(R.id.send_button).performClick();

        // Each reads the other's message: the other user in the room's messages, the user in the room on the screen.
        String messages = "/v2/group_chat_rooms/" + groupRoomId(group, token) + "/messages";
        assertTrue(OnScreen.waitFor(() -> {
            try {
                return PartE.request(backend, "GET", "fi-chat-server", messages, token, null).contains("Shall we walk tomorrow?");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10));
        PartE.request(backend, "POST", "fi-chat-server", messages, token, "text=Yes%2C+at+seven");
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(() -> OnScreen.findText(room, "Yes, at seven") != null, 15));
        assertShownOnce(room, "Shall we walk tomorrow?", "Yes, at seven");
    }

    @Test
    public void unreadMessagesAreCountedAndTheRoomLeadsToThem() throws Exception {
        // The other user writes twice in their group's room, the second time at length (more lines than the log holds),
        // and twice to the user.
        JsonObject friend = PartE.signUp(backend);
        String token = friend.get("access_token").getAsString(), name = "user" + friend.get("finc_user_id").getAsInt();
        int roomId = roomWithMe(token);
        String messages = "/v2/group_chat_rooms/" + groupRoomId(joinedGroup(token), token) + "/messages";
        PartE.request(backend, "POST", "fi-chat-server", messages, token, "text=Shall+we+walk+tomorrow%3F");
        PartE.request(backend, "POST", "fi-chat-server", messages, token, "text=" + "Along+the+river%0A".repeat(40));
        for (String text : new String[] {"Walk+today%3F", "Or+tomorrow%3F"}) {
            PartE.request(backend, "POST", "fi-chat-server", "/v1/posts", token, "room_id=" + roomId + "&text=" + text);
        }

        // My Space's tab counts the four; the room list, 2 beside each room.
        BottomNavigationView nav = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get().findViewById(R.id.bottom_navigation_view);
        assertTrue(OnScreen.waitFor(() -> nav.getBadge(R.id.item_myspace) != null && nav.getBadge(R.id.item_myspace).getNumber() == 4, 10));
        assertEquals("2", unreadIn(rowInList(name, "Or tomorrow?")));
        View row = rowInList("Morning walkers", null);
        assertEquals("2", unreadIn(row));

        // The group's room: the long message fills the log, and the popup leads up to the first unread one.
        row.performClick();
        View room = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        View past = room.findViewById(R.id.past_unread_popup), news = room.findViewById(R.id.new_message_popup);
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(past::isShown, 10));
        assertTrue(top(room, "Shall we walk tomorrow?") < 0);
        past.performClick();
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(() -> top(room, "Shall we walk tomorrow?") >= 0 && !past.isShown(), 10));
        // While the user reads it, the other user answers: the new-message popup leads down to the answer.
        PartE.request(backend, "POST", "fi-chat-server", messages, token, "text=Yes%2C+at+seven");
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(news::isShown, 15));
        news.performClick();
        assertTrue(OnScreen.texts(room), OnScreen.waitFor(() -> top(room, "Yes, at seven") >= 0 && !news.isShown(), 10));

        // The user's room read too, neither room counts any more.
        openRoomFromList(name, "Or tomorrow?");
        assertEquals("", unreadIn(rowInList(name, null)));
        assertEquals("", unreadIn(rowInList("Morning walkers", "Yes, at seven")));
    }

    @Test
    public void groupRoomOffersTheTasksAndChatBotsPublishedForIt() throws Exception {
        int group = joinedGroup(PartE.signUp(backend).get("access_token").getAsString());
        backend.store.publishGroupTask(group, "体重を記録する", Map.of("type", "deeplink", "url", "finc://mypage/weight"));
        int bot = backend.store.publishGroupChatBot(group, "ウォーキングBot");
        ChatRoomActivity room = openGroupChat(group);
        View view = room.getWindow().getDecorView();

        // The task's row opens its screen; the bot's row, in the input's bot list, calls the bot into the room.
        assertTrue(OnScreen.texts(view), OnScreen.waitFor(() -> OnScreen.findText(view, "体重を記録する") != null, 10));
        OnScreen.findText(view, "体重を記録する").performClick();
        assertEquals("finc://mypage/weight", shadowOf(room).getNextStartedActivity().getDataString());
        room.findViewById(R.id.chat_bot_selection_button).performClick();
        assertTrue(OnScreen.texts(view), OnScreen.waitFor(() -> OnScreen.findText(view, "ウォーキングBot") != null, 10));
        View item = OnScreen.findText(view, "ウォーキングBot");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        assertTrue(OnScreen.waitFor(() -> backend.store.chatBotCalls.stream().anyMatch(c -> c.botId() == bot && c.userId() == session.userId), 10));
    }

    @Test
    public void userBlocksAndUnblocksTheOtherUserFromTheRoomMenu() throws Exception {
        // The other user opened a room with the user; the user opens it from the room list.
        JsonObject friend = PartE.signUp(backend);
        int friendId = friend.get("finc_user_id").getAsInt();
        PartE.request(backend, "POST", "fi-chat-server", "/v1/rooms", friend.get("access_token").getAsString(),
                "user_id=" + session.userId);
        ChatActivity room = openRoomFromList("user" + friendId, null);
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(room.getWindow().getDecorView(), "user" + friendId) != null, 10));

        // The room's menu: ブロックする; 設定 -> ブロックしたユーザー lists the other user.
        tapMenuItem(room, "ブロックする");
        assertTrue(OnScreen.waitFor(() -> backend.store.user(session.userId).blocked.contains(friendId), 10));
        View blocked = openBlockedList();
        assertTrue(OnScreen.texts(blocked), OnScreen.waitFor(() -> OnScreen.findText(blocked, "user" + friendId) != null, 10));

        // The same menu now offers ブロックを解除: the list is empty again.
        tapMenuItem(room, "ブロックを解除");
        assertTrue(OnScreen.waitFor(() -> backend.store.user(session.userId).blocked.isEmpty(), 10));
        View empty = openBlockedList().findViewById(R.id.empty_state_text);
        assertTrue(OnScreen.waitFor(() -> empty.getVisibility() == View.VISIBLE, 10));
    }

    /**
     * A block or unblock that the server refuses (no such user: 404) fails, from the room's menu as from the blocked-users
     * page, instead of passing for done.
     */
    @Test
    public void refusedBlockAndUnblockFail() throws Exception {
        int nobody = 9999;
        BlockedUsersRepositoryImpl blockedUsers = new BlockedUsersRepositoryImpl(new BlockedUsersRemoteDataStore(
                FincServiceFactory.getInstance(RuntimeEnvironment.getApplication()).createDietCoachService()));
        assertTrue(blockedUsers.blockUser(nobody).materialize().blockingFirst().getError() instanceof HttpException);
        assertTrue(blockedUsers.unblockUser(nobody).materialize().blockingFirst().getError() instanceof HttpException);

        // The blocked-users page's unblock is told unblocked at once, then blocked again.
        List<Object> statuses = new ArrayList<>();
        Disposable bus = RxBusProvider.getInstance().toObservable().subscribe(statuses::add);
        BlockUserUtil.unBlockUser(new FincUserId(nobody));
        assertTrue(OnScreen.waitFor(() -> statuses.size() == 2 && ((BlockUserUtil.BlockStatus) statuses.get(1)).isBlocked, 10));
        bus.dispose();
    }

    @Test
    public void photoPickedFromTheLibraryIsPostedToTheRoom() throws Exception {
        JsonObject friend = PartE.signUp(backend);
        String token = friend.get("access_token").getAsString();
        int roomId = roomWithMe(token);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatActivity room = openRoomFromList("user" + friend.get("finc_user_id").getAsInt(), null);
        assertTrue(OnScreen.waitFor(() -> room.findViewById(R.id.option_chooser).isEnabled(), 10));
        OnScreen.waitFor(() -> false, 2); // the room's first read, before posting

        // The image button's sheet: アルバムから選ぶ; the user allows the photos, and the picker hands back the photo.
        room.findViewById(R.id.option_chooser).performClick();
        tapInSheet(room.getString(R.string.camera_photo_select_title));
        assertTrue(OnScreen.waitFor(() -> shadowOf(room).getLastRequestedPermission() != null, 10));
        ShadowActivity.PermissionsRequest ask = shadowOf(room).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        room.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]); // all granted
        assertTrue(OnScreen.waitFor(() -> shadowOf(room).peekNextStartedActivityForResult() != null, 10));
        Intent picker = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue("the room has the user's photo", OnScreen.waitFor(() -> {
            try {
                return PartE.request(backend, "GET", "fi-chat-server", "/v1/rooms/" + roomId + "/latest_posts", token, null)
                        .contains("\"post_type\":\"image\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 15));
    }

    @Test
    public void withNoCameraAppAnActivityStartsNoCaptureAndAChooserWithoutIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri path = Uri.parse("content://media/external/images/media/1");
        CameraManager.startCameraOrImagePick(activity, path, 100);
        assertNull(shadowOf(activity).getNextStartedActivity());
        CameraManager.startCameraOrImagePick(activity, path, 300);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertFalse(Arrays.asList(chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)).contains(null));
    }

    @Test
    public void foodPostInTheLogShowsItsPhoto() throws Exception {
        File photo = photo("lunch.jpg");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout log = new FrameLayout(screen);
        screen.setContentView(log);
        FoodPostViewHolder row = FoodPostViewHolder.create(LayoutInflater.from(screen), log, false);
        FincChatPostMessage.FoodPost lunch = new FincChatPostMessage.FoodPost("Lunch", "Rice and miso soup", new Date(),
                new FincImageUrl(Uri.fromFile(photo).toString(), null, null, 60, 40), 1, null, null);
        // A new row is bound before it is added and laid out, as a chat's list does.
        row.bind(new FincChatPostMessage(1, null, null, null, null, null, "food_post", null, 0, null, null, null, 0, null, 1,
                null, null, null, lunch, null, null, null, null, new Date(), new Date(), null, null, null));
        log.addView(row.itemView);
        ImageView image = row.itemView.findViewById(R.id.image);
        assertTrue("the photo shows, not the placeholder",
                OnScreen.waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 10));
    }

    @Test
    public void imageInAMessageLoadsOnceNotAtEveryLayout() throws Exception {
        File photo = photo("banner.jpg");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout log = new FrameLayout(screen);
        screen.setContentView(log);
        ImageContentViewHolder piece = ImageContentViewHolder.Companion.create(LayoutInflater.from(screen), log,
                action -> Unit.INSTANCE, url -> Unit.INSTANCE);
        log.addView(piece.getItemView());
        piece.bind(new VerticalComponent.Content.ImageContent(new ImageUrl(Uri.fromFile(photo).toString(), null, null), 1.5f, null));
        ImageView image = piece.getItemView().findViewById(R.id.image);
        assertTrue("the image shows", OnScreen.waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 10));
        // The log lays out again (a row below grows): the image shown stays, nothing loads it again.
        Drawable shown = image.getDrawable();
        log.requestLayout();
        OnScreen.waitFor(() -> image.getDrawable() != shown, 3);
        assertSame(shown, image.getDrawable());
    }

    @Test
    public void linkPreviewShowsItsImage() throws Exception {
        File photo = photo("preview.jpg");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout log = new FrameLayout(screen);
        screen.setContentView(log);
        OGPViewHolder row = OGPViewHolder.Companion.create(log, url -> Unit.INSTANCE);
        log.addView(row.itemView);
        OGPHolder message = new OGPHolder() {
            public MessageId getUuid() { return new FiChatRoomUniqueIdentifier.FiChatMessageUuid("m1"); }
            public Date getDate() { return new Date(); }
            public List<String> getUrls() { return Arrays.asList("https://example.com/walk"); }
            public boolean isMine() { return false; }
        };
        row.bind(new FiChatContentViewData.OGPViewData(new OGP.ReceivedOGP("https://example.com/walk", "Morning walk",
                "Along the river", Uri.fromFile(photo).toString()), message, false));
        ImageView image = row.itemView.findViewById(R.id.place_holder);
        assertTrue("the preview's image shows, not the grey placeholder",
                OnScreen.waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 10));
    }

    @Test
    public void rowReboundToAnotherMessageReleasesItsVideosPlayer() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout log = new FrameLayout(screen);
        screen.setContentView(log);
        VerticalComponentMessageViewHolder row = VerticalComponentMessageViewHolder.Companion.create(log, (action, container) -> Unit.INSTANCE,
                url -> Unit.INSTANCE, id -> Unit.INSTANCE, video -> Unit.INSTANCE, (view, url) -> Unit.INSTANCE, () -> Unit.INSTANCE,
                url -> Unit.INSTANCE);
        log.addView(row.itemView);
        long before = players();
        // The list reuses the row for one message after another, each with a video.
        for (int i = 1; i <= 3; i++) {
            String walk = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk" + i)).toString();
            Video video = new Video(10, new VideoData(new VideoUrl(walk + ".mp4", 1280, 720)),
                    new ImageAggregate(new Image(walk + ".jpg", 1280, 720), null, null));
            row.bind(new FiChatContentViewData.VerticalComponentMessageViewData(new VerticalComponent(List.of(
                    new VerticalComponent.Content.VideoContent(video, null))), new FiChatRoomUniqueIdentifier.FiChatMessageUuid("m" + i),
                    new Date(), null, false));
        }
        assertTrue("only the video shown holds a player", OnScreen.waitFor(() -> players() - before <= 1, 10));
    }

    /** A small JPEG in the app's cache, as a picture the chat links to. */
    private static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** The video players alive: each has its own playback thread. */
    private static long players() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals("ExoPlayer:Playback")).count();
    }

    @Test
    public void memberSwitchesTheGroupChatsNotificationsOff() throws Exception {
        int group = joinedGroup(PartE.signUp(backend).get("access_token").getAsString());
        tapMenuItem(openGroupChat(group), "通知をオフ");
        assertTrue(OnScreen.waitFor(() -> {
            try {
                return !JsonParser.parseString(PartE.request(backend, "GET", "fi-chat-server", "/v1/social_group/rooms/" + group,
                        session.token(), null)).getAsJsonObject().getAsJsonObject("chat_room").get("push_notifiable").getAsBoolean();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10));
        // Reopened, the room's menu offers to switch them on.
        tapMenuItem(openGroupChat(group), "通知をオン");
    }

    /** The other user's group "Morning walkers", which the user joined by its invitation. */
    private int joinedGroup(String ownerToken) throws Exception {
        PartE.request(backend, "POST", "grouper", "/v1/social_groups", ownerToken, "name=Morning+walkers");
        int group = backend.store.social.groups.keySet().iterator().next();
        PartE.request(backend, "POST", "grouper", "/v1/social_groups/" + group + "/invitations", ownerToken,
                "invited_finc_user_ids[]=" + session.userId);
        PartE.request(backend, "POST", "grouper", "/v1/social_groups/" + group + "/invitations/" + session.userId + "/acceptance",
                session.token(), "");
        return group;
    }

    /** The group's page (as its link opens it), then its チャット tile: the group's room, once it shows the group. */
    private static ChatRoomActivity openGroupChat(int group) throws InterruptedException {
        GroupTopActivity top = Robolectric.buildActivity(GroupTopActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("finc://social_group?social_group_id=" + group))).setup().get();
        String chatTile = top.getString(R.string.title_chat_feature);
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(top.getWindow().getDecorView(), chatTile) != null, 15));
        View tile = OnScreen.findText(top.getWindow().getDecorView(), chatTile);
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(top).getNextStartedActivity())
                .setup().get();
        View view = room.getWindow().getDecorView();
        assertTrue(OnScreen.texts(view), OnScreen.waitFor(() -> OnScreen.findText(view, "Morning walkers") != null, 10));
        return room;
    }

    /** The room's menu button in its toolbar, then the item with this label in the menu sheet. */
    private static void tapMenuItem(android.app.Activity room, String label) throws InterruptedException {
        assertTrue("the room shows its menu button", OnScreen.waitFor(() -> room.findViewById(R.id.ranking_menu) != null, 10));
        room.findViewById(R.id.ranking_menu).performClick();
        tapInSheet(label);
    }

    /** The item with this label in the sheet that shows. */
    private static void tapInSheet(String label) throws InterruptedException {
        assertTrue(label, OnScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && OnScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null, 10));
        View item = OnScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
    }

    /** 設定 -> ブロックしたユーザー: the blocked-users page. */
    private static View openBlockedList() throws Exception {
        SettingActivity[] hub = new SettingActivity[1];
        SettingsJobTest.openHub(hub);
        SettingsJobTest.tap(hub[0], "BLOCK_LIST");
        return Robolectric.buildActivity(BlockUserListActivity.class, jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted())
                .setup().get().getWindow().getDecorView();
    }

    /** Each message shows exactly once, also once the room has polled for newer messages and asked for older ones. */
    private static void assertShownOnce(View room, String... messages) throws InterruptedException {
        OnScreen.waitFor(() -> Arrays.stream(messages).anyMatch(m -> shown(room, m) > 1), 5);
        for (String message : messages) assertEquals(OnScreen.texts(room), 1, shown(room, message));
    }

    private static int shown(View room, String message) {
        return OnScreen.texts(room).split(Pattern.quote("[" + message + "]"), -1).length - 1;
    }

    /** Whether the message's bubble, its card (the user's own one coloured, its text white), has a size and holds its text. */
    private static boolean inItsCard(View room, String message) {
        View text = OnScreen.findText(room, message);
        View row = text;
        while (row.findViewById(R.id.message_card_view) == null) row = (View) row.getParent();
        View card = row.findViewById(R.id.message_card_view);
        int[] t = new int[2];
        int[] c = new int[2];
        text.getLocationInWindow(t);
        card.getLocationInWindow(c);
        return card.getWidth() > 0 && card.getHeight() > 0 && t[0] >= c[0] && t[1] >= c[1]
                && t[0] + text.getWidth() <= c[0] + card.getWidth() && t[1] + text.getHeight() <= c[1] + card.getHeight();
    }

    /** The top of the message's text on the screen, or -1 when it doesn't show. */
    private static int top(View root, String message) {
        if (root instanceof TextView text && message.contentEquals(text.getText())) {
            int[] at = new int[2];
            text.getLocationOnScreen(at);
            return at[1];
        }
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                int top = top(group.getChildAt(i), message);
                if (top >= 0) return top;
            }
        }
        return -1;
    }

    /** The group's room id, as the member with this token looks it up. */
    private int groupRoomId(int group, String token) throws Exception {
        return JsonParser.parseString(PartE.request(backend, "GET", "fi-chat-server", "/v1/social_group/rooms/" + group, token, null))
                .getAsJsonObject().getAsJsonObject("chat_room").get("chat_room_id").getAsInt();
    }

    /** The room list, opened afresh, once it shows the room with this name (and its last message): the room's row. */
    private static View rowInList(String name, String lastMessage) throws Exception {
        ChatRoomListActivity list = Robolectric.buildActivity(ChatRoomListActivity.class,
                ChatRoomListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View listView = list.getWindow().getDecorView();
        assertTrue(OnScreen.texts(listView), OnScreen.waitFor(() -> OnScreen.findText(listView, name) != null
                && (lastMessage == null || OnScreen.findText(listView, lastMessage) != null), 10));
        View row = OnScreen.findText(listView, name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The unread count a room list row shows, "" when it shows none. */
    private static String unreadIn(View row) {
        TextView count = row.findViewById(R.id.unread_count);
        return count.isShown() ? count.getText().toString() : "";
    }

    private ChatActivity openRoomFromList(String name, String lastMessage) throws Exception {
        rowInList(name, lastMessage).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
