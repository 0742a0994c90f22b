/*
 * Walks the e-learning chain from the course list to a course's chapters to the page viewer. Each
 * screen is built from the intent the previous one started. Every test gets a fresh signed-in
 * session in @Before, closed in @After, and the backend field gives direct access to that
 * session's server. The second test destroys the chapter screen while a chapter's read is still
 * being saved, and records any exception that nothing catches on the main thread instead of
 * letting it end the run.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.viewpager.widget.ViewPager;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** The e-learning courses, a course's chapters, and reading a chapter's pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ELearningJobTest {
    /**
     * One session per test, created in signIn and closed in close.
     */
    private SignedIn session;
    /**
     * This is the same server the session uses, kept here for direct access to its store.
     */
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        // A new session for each test keeps reads saved by one test from showing up as already
        // read in another.
        session = SignedIn.start();
        backend = session.backend;
    }

    @After
    public void close() {
        // @After runs even when the test fails, so the session is always closed.
        session.close();
    }

    @Test
    public void chapterIsReadAndItsPagesShown() throws Exception {
        // As the information list and the ELEARNING push open it.
        Intent intent = ELearningChapterActivity.createIntent(RuntimeEnvironment.getApplication());
        ELearningChapterActivity courses = Robolectric.buildActivity(ELearningChapterActivity.class, intent).setup().get();
        View root = courses.getWindow().getDecorView();
        assertTrue("the courses are listed", OnScreen.waitFor(() -> OnScreen.findText(root, "Sleeping well") != null, 15));
        ListView list = root.findViewById(android.R.id.list);
        // performItemClick on the first attached row, with position 0 and id 0, goes through the
        // list's item click listener just as a tap would.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent detailIntent = shadowOf(courses).getNextStartedActivity();
        assertEquals(ELearningChapterDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ELearningChapterDetailActivity detail =
                Robolectric.buildActivity(ELearningChapterDetailActivity.class, detailIntent).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(detailRoot, "Reading food labels") != null, 5));
        ListView chapters = detailRoot.findViewById(android.R.id.list);
        // The second chapter (position 1) is the one whose read gets saved.
        chapters.performItemClick(chapters.getChildAt(1), 1, 0);

        // The viewer opens only after the read is saved, so the test polls for the started intent
        // instead of checking straight away.
        assertTrue("the page viewer opens once the read is saved",
                OnScreen.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 15));
        Intent pagesIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ELearningViewPagerActivity.class.getName(), pagesIntent.getComponent().getClassName());
        ELearningViewPagerActivity pages =
                Robolectric.buildActivity(ELearningViewPagerActivity.class, pagesIntent).setup().get();
        ViewPager pager = pages.findViewById(R.id.viewpager);
        // The served chapter has two pages, so the pager adapter must report 2.
        assertEquals(2, pager.getAdapter().getCount());

        // The server keeps the read: opened afresh, the course lists the chapter as read.
        ELearningChapterActivity again = Robolectric.buildActivity(ELearningChapterActivity.class, intent).setup().get();
        View againRoot = again.getWindow().getDecorView();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(againRoot, "Eating well") != null, 15));
        ListView againList = againRoot.findViewById(android.R.id.list);
        againList.performItemClick(againList.getChildAt(0), 0, 0);
        ELearningChapterDetailActivity reread = Robolectric.buildActivity(ELearningChapterDetailActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // A read chapter's title is shown with the already-read resource text appended, so the
        // expected label is built the same way.
        String read = "Reading food labels" + reread.getString(R.string.others_e_learning_already_read);
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(reread.getWindow().getDecorView(), read) != null, 5));
        assertNotNull(OnScreen.findText(reread.getWindow().getDecorView(), "Why breakfast matters"));
    }

    /** The user goes back from a course while a chapter's read is being saved; the app stays up. */
    @Test
    public void leavingWhileTheReadIsSavedOpensNothing() throws Exception {
        ELearningChapterActivity courses = Robolectric.buildActivity(ELearningChapterActivity.class,
                ELearningChapterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = courses.getWindow().getDecorView();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(root, "Sleeping well") != null, 15));
        ListView list = root.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<ELearningChapterDetailActivity> controller = Robolectric.buildActivity(
                ELearningChapterDetailActivity.class, shadowOf(courses).getNextStartedActivity()).setup();
        ELearningChapterDetailActivity detail = controller.get();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(detail.getWindow().getDecorView(), "Reading food labels") != null, 5));
        ListView chapters = detail.findViewById(android.R.id.list);
        chapters.performItemClick(chapters.getChildAt(1), 1, 0);

        // What a device does with an exception nothing catches on the main thread: the app closes.
        Throwable[] crash = new Throwable[1];
        // The thread's current handler is saved so it can be put back in finally; otherwise later
        // tests would run with this recording handler.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The lambda writes into a one-element array, because a captured local variable must be
        // effectively final.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // pause, stop, destroy runs the activity's lifecycle in the same order as a user
            // leaving the screen.
            controller.pause().stop().destroy();
            // The always-false condition makes waitFor spend the full 3 units, giving the pending
            // save time to answer after the screen is gone.
            OnScreen.waitFor(() -> false, 3);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull("the app crashed", crash[0]);
        assertNull("no page viewer opens from the closed screen", shadowOf(detail).peekNextStartedActivity());
    }
}
