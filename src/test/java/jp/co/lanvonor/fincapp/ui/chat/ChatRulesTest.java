/*
 * Runs ChatRoomActivity under Robolectric with a paused main looper, using a session from
 * SignedIn.start() that is taken before each test and closed after it. The test opens a direct
 * room for a user id that differs from the signed-in one, waits for the activity to finish by
 * itself, then compares the latest toast with the not-found room text.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** A direct chat whose room can't be made (the other user is not there) closes with a message. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatRulesTest {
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

    /**
     * Builds the activity from the intent that createIntent gives for a user room, and runs
     * setup(), so create, start and resume have all run before it returns.
     */
    private ChatRoomActivity openRoomWith(int userId) {
        return Robolectric.buildActivity(ChatRoomActivity.class, ChatRoomActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), new FiChatRoomUniqueIdentifier.UserRoomUniqueIdentifier(userId)))
                .setup().get();
    }

    @Test
    public void roomWithAUserWhoIsNotThereClosesWithAMessage() throws Exception {
        // The offset gives an id other than the session's own: with user 7, the room is asked for
        // user 1007.
        ChatRoomActivity room = openRoomWith(session.userId + 1000);
        assertTrue(OnScreen.waitFor(room::isFinishing, 10));
        // ShadowToast reports only the latest toast, so it is read after finishing has been
        // observed.
        assertEquals(room.getString(R.string.error_not_found_chat_room_message), ShadowToast.getTextOfLatestToast());
    }
}
