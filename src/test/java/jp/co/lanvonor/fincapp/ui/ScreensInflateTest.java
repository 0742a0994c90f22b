/*
 * Checks that four screens opened by no other test put a layout on screen. Each test runs under
 * one signed-in session, opened in @Before and closed in @After. open builds and starts an
 * activity, idles the main looper for one second, and asserts that the content frame has at least
 * one child. The last case opens the program detail screen and commits a chat image viewer
 * fragment into its container directly. It then checks that the fragment built a view.
 */
package jp.co.lanvonor.fincapp.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.ui.chat.StampSelectorActivity;
import jp.co.lanvonor.fincapp.ui.conciergetaglist.ConciergeTagListActivity;
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity;
import jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailFragment;
import jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailViewData;
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Screens that no job test opens (the concierge tag list, the movie player, the stamp selector, the program screen
 * with the chat image viewer) inflate their layouts. The group ranking screen reads its GraphQL query from the
 * app's assets, which the build does not package.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreensInflateTest {
    /**
     * Owns the server and the signed-in user for one test; closed in close() after each test.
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

    /**
     * Starts the activity through its full setup lifecycle (create, start, resume, visible) before
     * checking its content.
     */
    private static <T extends Activity> T open(Class<T> type, android.content.Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The condition is never true, so waitFor always runs its whole second: about three rounds
        // of 300 ms looper idling with 50 ms sleeps, letting posted layout work and early requests
        // run.
        OnScreen.waitFor(() -> false, 1);
        View content = activity.findViewById(android.R.id.content);
        // android.R.id.content is the frame that setContentView fills, so at least one child means
        // a layout was placed; the simple class name in the message tells which screen failed.
        assertTrue(type.getSimpleName() + " shows its layout", ((android.view.ViewGroup) content).getChildCount() > 0);
        return activity;
    }

    @Test
    public void screensInflate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty tag list is enough to build this screen.
        open(ConciergeTagListActivity.class, ConciergeTagListActivity.Companion.createIntent(app, new ArrayList<>()));
        open(FincMoviePlayerActivity.class, FincMoviePlayerActivity.createIntent(app, "1", "movie",
                "https://movies.service.example/1.mp4", new Screen.ConciergeChat()));
        open(StampSelectorActivity.class, StampSelectorActivity.Companion.createIntent(app));

        // The program screen adds the chat image viewer over its container (onImageMessageClicked).
        FragmentActivity host = open(MissionProgramDetailActivity.class,
                MissionProgramDetailActivity.Companion.createIntent(app, 0L, false));
        // commitNow runs the transaction at once, so the fragment's view exists when the next line
        // reads it; if R.id.container were not in the program screen's layout the add would throw.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, ChatImageDetailFragment.Companion.newInstance(
                new ChatImageDetailViewData(1L, 2L, "coach", null, "https://images.service.example/1.png", false))).commitNow();
        // The fragment just added is last in the manager's list, so a non-null view there shows
        // the image viewer inflated.
        assertNotNull(host.getSupportFragmentManager().getFragments().get(host.getSupportFragmentManager().getFragments().size() - 1).getView());
    }
}
