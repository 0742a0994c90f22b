/*
 * Runs mission program flows against a backend started for each test in signIn and closed in
 * close. The tab test picks the PROGRAM item, clicks the program's carousel card, joins on the
 * detail screen and sends a message through the Compose chat field. It then reads the chat
 * ViewModel by reflection to count collectors of the oldest unread message, and opens the chat a
 * second time to see the message read back. The deep-link test joins a program and reports an
 * action, and the photo test writes a rotated JPEG and checks the uploaded size is swapped.
 * Helpers find the Compose text field by walking views and then their semantics trees.
 */
package jp.co.lanvonor.fincapp.ui.program.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvonor.domain.newchat.S3Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import javax.imageio.ImageIO;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.newchat.ChatImageHandlerKt;
import jp.co.lanvonor.fincapp.ui.program.chat.ProgramGroupChatFragment;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * A mission program joined from the PROGRAM tab and chatted in; and one opened by its deep link,
 * joined, its actions listed, and one achieved; a turned photo sent to the chat upright.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MissionProgramJobTest {
    /**
     * One signed-in session per test, opened before it and closed after it, so no test sees
     * another's backend data.
     */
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
    public void programJoinedFromTheProgramTabIsChattedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        // The bottom menu fills in asynchronously; selecting an item before it exists would do
        // nothing.
        assertTrue(OnScreen.waitFor(() -> nav.getMenu().size() > 0, 10));
        nav.setSelectedItemId(R.id.item_program);
        // Not joined yet, the second program is in the carousel of programs to join.
        View tab = main.getWindow().getDecorView();
        assertTrue(OnScreen.texts(tab), OnScreen.waitFor(() -> OnScreen.findText(tab, "Sleep well for a week") != null, 15));
        // Climbs from the title text to the list's direct child, the item view, and clicks that.
        View card = OnScreen.findText(tab, "Sleep well for a week");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        // The detail intent is captured rather than run, so the same intent can build the detail
        // screen twice.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MissionProgramDetailActivity.class.getName(), detail.getComponent().getClassName());

        View root = joinAndOpenChat(detail);
        SemanticsNode field = editable(root);
        // Types through the Compose SetText semantics action, as accessibility tools do, with an
        // AnnotatedString carrying no spans.
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString("Good morning, everyone!", List.of(), List.of()));
        // The send button counts as enabled once its semantics no longer carry the Disabled
        // property.
        assertTrue("the send button is enabled", OnScreen.waitFor(() -> !OnScreen.composeText(root, "送信")
                .getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()), 10));
        assertTrue(OnScreen.click(OnScreen.composeText(root, "送信")));
        assertTrue("the sent message shows in the chat", OnScreen.waitFor(() -> PartE.text(root).contains("Good morning, everyone!"), 15));
        // The lists of messages that came add no watcher of the oldest unread: the screen's and the chat's own stay.
        assertEquals(2, unreadWatchers(root));
        // Opened again, the chat reads the message back from the room.
        View again = openChat(detail);
        assertTrue("the message shows when the chat is opened again", OnScreen.waitFor(() -> PartE.text(again).contains("Good morning, everyone!"), 15));
    }

    /** Opens the program's detail, joins it and opens its chat; returns the screen. */
    private static View joinAndOpenChat(Intent detail) throws Exception {
        // The title showing is the signal that the program has loaded and the join button will
        // act.
        MissionProgramDetailActivity activity = Robolectric.buildActivity(MissionProgramDetailActivity.class, detail).setup().get();
        View root = activity.getWindow().getDecorView();
        // The join button does nothing until the program has loaded (its title shows).
        assertTrue("the program is shown", OnScreen.waitFor(() -> OnScreen.findText(root, "Sleep well for a week") != null, 15));
        root.findViewById(R.id.primary_button).performClick();
        return chat(root);
    }

    /** Opens the joined program's detail and its chat; returns the screen. */
    private static View openChat(Intent detail) throws Exception {
        // Builds a fresh detail screen from the same intent; the program is already joined, so the
        // chat button appears without joining again.
        return chat(Robolectric.buildActivity(MissionProgramDetailActivity.class, detail).setup().get().getWindow().getDecorView());
    }

    /**
     * Waits for the chat button to exist and be visible, which happens only once joined, clicks
     * it, then waits for an editable Compose node; it returns the same root it was given.
     */
    private static View chat(View root) throws Exception {
        assertTrue("joined, the program's chat opens", OnScreen.waitFor(() -> root.findViewById(R.id.move_chat_button) != null
                && root.findViewById(R.id.move_chat_button).getVisibility() == View.VISIBLE, 15));
        root.findViewById(R.id.move_chat_button).performClick();
        assertTrue("the chat's message field", OnScreen.waitFor(() -> editable(root) != null, 15));
        return root;
    }

    /** How many collectors watch the open group chat's oldest unread message. */
    private static int unreadWatchers(View root) throws Exception {
        // View contexts can be wrappers, so base contexts are unwrapped until the hosting
        // FragmentActivity is reached.
        Context screen = root.findViewById(R.id.container).getContext();
        while (!(screen instanceof FragmentActivity)) screen = ((ContextWrapper) screen).getBaseContext();
        // Reads the Lazy behind the fragment's viewModel$delegate field, takes its value and then
        // its chatDefaultHandler field; renaming any of these fields breaks this lookup with
        // NoSuchFieldException.
        Object handler = field(((Lazy<?>) field(groupChat(((FragmentActivity) screen).getSupportFragmentManager()),
                "viewModel$delegate")).getValue(), "chatDefaultHandler");
        // The StateFlow's subscription count holds the number of collectors active at this moment.
        return ((MutableStateFlow<?>) field(handler, "unreadOldestMessageFlow")).getSubscriptionCount().getValue();
    }

    /**
     * Depth-first search through each fragment and its child fragments; returns the first
     * ProgramGroupChatFragment found, or null.
     */
    private static Fragment groupChat(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            Fragment found = f instanceof ProgramGroupChatFragment ? f : groupChat(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /**
     * getDeclaredField sees only fields declared on the owner's exact runtime class, not inherited
     * ones, and setAccessible lets private fields be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * For a Compose host, searches its unmerged semantics tree so nodes merged into a parent are
     * still seen; otherwise it recurses into child views, returning the first match depth-first or
     * null.
     */
    private static SemanticsNode editable(View root) {
        if (root instanceof ViewRootForTest compose) {
            SemanticsNode found = editable(compose.getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (found != null) return found;
        }
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = editable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode editable(SemanticsNode node) {
        // A node offering the SetText action is taken to be the text field.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void programIsJoinedAndAnActionAchieved() throws Exception {
        // finc://mission_program/... reaches MainActivity, which hands the link to FincUrlSchemeUtils.
        Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(RuntimeEnvironment.getApplication(),
                "finc://mission_program/program_detail?id=walk-2w");
        // The helper maps the link to an explicit intent for the detail screen, which is then
        // started directly rather than through MainActivity.
        assertEquals(MissionProgramDetailActivity.class.getName(), intent.getComponent().getClassName());
        MissionProgramDetailActivity activity =
                Robolectric.buildActivity(MissionProgramDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue("the program is shown", OnScreen.waitFor(() -> OnScreen.findText(root, "Walk for two weeks") != null, 15));
        // Its presentation's heading (the title) shows centred, as the presentation asks.
        TextView heading = root.findViewById(R.id.main_recycler_view).findViewById(R.id.text_view);
        // The heading is the first text_view found inside the main list, which must be the program
        // title.
        assertEquals("Walk for two weeks", heading.getText().toString());
        assertEquals(Gravity.CENTER, heading.getGravity());
        // Before joining, the chat button exists but is gone.
        assertTrue(OnScreen.waitFor(() -> root.findViewById(R.id.move_chat_button) != null
                && root.findViewById(R.id.move_chat_button).getVisibility() == View.GONE, 5));

        // The primary button joins the program.
        root.findViewById(R.id.primary_button).performClick();
        assertTrue("joined, the program lists its actions: " + OnScreen.texts(root),
                OnScreen.waitFor(() -> OnScreen.findText(root, "Walk 20 minutes") != null, 15));
        assertTrue("joined, the program's chat opens", OnScreen.waitFor(() -> root.findViewById(R.id.move_chat_button).getVisibility() == View.VISIBLE, 5));

        // The day's first action is reported done; the program, fetched again, offers its reward.
        root.findViewById(R.id.action_button).performClick();
        String accept = activity.getString(R.string.mission_program_action_list_accept_reward);
        assertTrue("the achieved action offers its reward: " + OnScreen.texts(root),
                OnScreen.waitFor(() -> OnScreen.findText(root, accept) != null, 15));
    }

    /** A photo the camera took turned (its EXIF: rotate 90) is sent upright to the program chat, with its upright size. */
    @Test
    public void turnedPhotoIsSentWithItsUprightSize() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        // Writes a 60 by 40 JPEG with the JVM's ImageIO, which is available under Robolectric.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Marks the image as rotated 90 degrees; saveAttributes writes the tag back into the file.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        S3Image[] sent = new S3Image[1];
        // The one-element array lets the callback store its result, since a lambda can only
        // capture effectively final locals.
        ChatImageHandlerKt.uploadPhotoUri(RuntimeEnvironment.getApplication(), Uri.fromFile(photo)).subscribe(image -> sent[0] = image);
        assertTrue("the photo is uploaded", OnScreen.waitFor(() -> sent[0] != null, 15));
        // Rotating 60 by 40 by 90 degrees swaps the sides, so the upload must report 40 wide and
        // 60 high.
        assertEquals(40, sent[0].getWidth());
        assertEquals(60, sent[0].getHeight());
    }
}
