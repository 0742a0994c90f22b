/*
 * Tests the search flows against the test backend: the header deep link from the main screen,
 * hashtag and user search, the company user's search tab, the cancel button, the empty user result
 * and the feed display log. The looper is paused, so each test builds activities with Robolectric
 * and polls with OnScreen.waitFor until loads land. An intent an activity starts is read from its
 * shadow and the next screen is built from it by hand. fragment waits until the pager has made a
 * tab's fragment with a view. The log test reaches the tracker's recorder folder by reflection and
 * reads the line TryContentFeedLogger writes there.
 */
package jp.co.lanvonor.fincapp.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import co.jp.lanvonor.domain.trial.TryPartialContentCell;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import jp.co.fincapp.R;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.TryContentFeedLogger;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.search.defaultcontents.TrySearchFragment;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.trial.SearchTryHashTagFragment;
import jp.co.lanvonor.fincapp.ui.trial.SearchUsersFragment;
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The search header link opens the search; a hashtag typed in leads to its page, and a user is found by nickname. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchActivityTest {

    /** Frames come as the test's clock moves: the home tab's endless spinner would otherwise never let setup() return. */
    @Before
    public void framesWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void searchHeaderFindsHashTagsAndUsers() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // The friend exists only to be found: the backend's nickname for it is "user" plus its
            // id.
            int friend = PartE.signUp(s.backend).get("finc_user_id").getAsInt();
            Application app = RuntimeEnvironment.getApplication();
            // The deep link is set on MainActivity explicitly, so the main screen's own link
            // handling has to start the search.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("finc://try/search_header")).setClass(app, MainActivity.class)).setup().get();
            // A one-slot array lets the lambda keep the intent. getNextStartedActivity hands out
            // each started intent once, so the poll keeps the first search intent it sees and
            // drops any others.
            Intent[] opened = new Intent[1];
            assertTrue("the link opens the search", OnScreen.waitFor(() -> {
                Intent next = shadowOf(main).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && SearchActivity.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
                return opened[0] != null;
            }, 15));

            // Built from the captured intent, so the search gets whatever extras the main screen
            // put in it.
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened[0]).setup().get();
            View tags = fragment(search, SearchTryHashTagFragment.class).requireView();
            // With an empty query, the first tab shows recommended hashtags, blood_sugar among
            // them.
            assertTrue("recommended hashtags show", OnScreen.waitFor(() -> OnScreen.findText(tags, "blood_sugar") != null, 10));
            EditText query = search.findViewById(R.id.search_view).findViewById(R.id.search_src_text);
            query.setText("wal");
            // blood_sugar having gone proves the typed prefix replaced the list rather than adding
            // to it.
            assertTrue("the hashtags starting with what was typed show",
                    OnScreen.waitFor(() -> OnScreen.findText(tags, "walking") != null && OnScreen.findText(tags, "blood_sugar") == null, 10));
            // Matches the count line formatted with 1, the number of articles on the walking tag.
            assertNotNull(OnScreen.findText(tags, search.getString(R.string.exploration_hashtag_count, 1)));
            ((View) OnScreen.findText(tags, "walking").getParent()).performClick();
            // The tap starts the tag page at once, so its intent is read without waiting.
            Intent tagPage = shadowOf(search).getNextStartedActivity();
            assertEquals(UserHashTagsActivity.class.getName(), tagPage.getComponent().getClassName());
            UserHashTagsActivity page = Robolectric.buildActivity(UserHashTagsActivity.class, tagPage).setup().get();
            assertTrue("the hashtag's page lists its article", OnScreen.waitFor(() ->
                    OnScreen.findText(page.getWindow().getDecorView(), "Walk for ten minutes after each meal") != null, 10));

            ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(1);
            // The query field is shared by both tabs, so after the switch the same field drives
            // the user search.
            View users = fragment(search, SearchUsersFragment.class).requireView();
            query.setText("user" + friend);
            // Unlike hashtags, which filter as they are typed, the user search runs only on the
            // keyboard's search action.
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue("the user with that nickname is found", OnScreen.waitFor(() -> OnScreen.findText(users, "user" + friend) != null, 10));
            ((View) OnScreen.findText(users, "user" + friend).getParent()).performClick();
            Intent timeline = shadowOf(search).getNextStartedActivity();
            assertEquals(UserTimelineFeedActivity.class.getName(), timeline.getComponent().getClassName());
        }
    }

    @Test
    public void aCompanyUsersSearchTabShowsTheHashTagsAndArticles() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // The company is set in the backend's store before the main screen loads, so the
            // account it fetches is a company account.
            s.backend.store.user(s.userId).company = "Example Corp";
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
            assertTrue("a company user has the search tab", OnScreen.waitFor(() -> nav.getMenu().findItem(R.id.item_search) != null, 10));
            // A company user has the search tab in place of the program tab.
            assertEquals(null, nav.getMenu().findItem(R.id.item_program));
            nav.setSelectedItemId(R.id.item_search);
            Fragment[] tab = new Fragment[1];
            assertTrue("the search tab shows", OnScreen.waitFor(() -> {
                // Only a TrySearchFragment that is currently visible counts, so a fragment created
                // but hidden does not pass.
                for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TrySearchFragment && f.isVisible()) tab[0] = f;
                return tab[0] != null;
            }, 10));
            View contents = tab[0].requireView();
            assertTrue("the hashtags and the articles show", OnScreen.waitFor(() -> OnScreen.findText(contents, "walking") != null
                    && OnScreen.findText(contents, "Walk for ten minutes after each meal") != null, 10));
            ((View) OnScreen.findText(contents, "walking").getParent()).performClick();
            Intent tagPage = shadowOf(main).getNextStartedActivity();
            assertEquals(UserHashTagsActivity.class.getName(), tagPage.getComponent().getClassName());
        }
    }

    @Test
    public void cancelClearsTheQueryFirstThenCloses() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                    SearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            EditText query = search.findViewById(R.id.search_view).findViewById(R.id.search_src_text);
            query.setText("walk");
            // The first press with text present only empties the field.
            search.findViewById(R.id.search_cancel).performClick();
            assertEquals("", query.getText().toString());
            assertTrue(!search.isFinishing());
            search.findViewById(R.id.search_cancel).performClick();
            // The second press, with the field already empty, finishes the activity.
            assertTrue(search.isFinishing());
        }
    }

    @Test
    public void aUserSearchThatFindsNobodyShowsTheEmptyView() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                    SearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(1);
            View users = fragment(search, SearchUsersFragment.class).requireView();
            EditText query = search.findViewById(R.id.search_view).findViewById(R.id.search_src_text);
            query.setText("nobody by this name");
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue("the empty view shows", OnScreen.waitFor(() -> users.findViewById(R.id.view_search_empty).isShown(), 10));
            // The result list is hidden while the empty view shows.
            assertTrue(!users.findViewById(R.id.recycler_view).isShown());
        }
    }

    @Test
    public void anArticleHiddenBeforeTheSaveLogsWhenItsImageStoppedShowing() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // The proxy answers only the two getters the logger reads; any other call throws, so
            // the test fails if the logger comes to read more.
            TryPartialContentCell article = (TryPartialContentCell) Proxy.newProxyInstance(
                    TryPartialContentCell.class.getClassLoader(), new Class<?>[]{TryPartialContentCell.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getTryContentId": return 7;
                            case "getTryContentType": return "article";
                            default: throw new UnsupportedOperationException(method.getName());
                        }
                    });
            // The tracker keeps the recorder (and its folder) of the first test that started the app.
            Field recorderField = KinesisFirehoseTracker.class.getDeclaredField("firehoseRecorder");
            recorderField.setAccessible(true);
            Object recorder = recorderField.get(KinesisFirehoseTracker.getInstance());
            Field directoryField = recorder.getClass().getDeclaredField("directory");
            directoryField.setAccessible(true);
            File records = (File) directoryField.get(recorder);
            File[] before = records.listFiles((dir, name) -> name.startsWith("feed-content-logs"));
            // Counts the lines already in the first log file, so the new line is the one at that
            // index; this is 0 when no file exists yet.
            int earlier = before == null || before.length == 0 ? 0 : Files.readAllLines(before[0].toPath()).size();
            // What a hashtag page's list does: the article shows, scrolls away, and the page pauses.
            TryContentFeedLogger logger = new TryContentFeedLogger("hashtag");
            // Attaching, hiding and saving mirror what a hashtag page's list does.
            logger.onContentAttached(app, article, 0, 0, "", true);
            logger.logHidden(article, 0);
            logger.saveLog();
            String[] line = new String[1];
            assertTrue("the display log is recorded", OnScreen.waitFor(() -> {
                File[] streams = records.listFiles((dir, name) -> name.startsWith("feed-content-logs"));
                if (streams == null || streams.length == 0) return false;
                try {
                    // get(earlier) throws until the new line is written; the catch turns that into
                    // another poll.
                    line[0] = Files.readAllLines(streams[0].toPath()).get(earlier).trim();
                } catch (Exception e) {
                    return false;
                }
                return true;
            }, 10));
            // The limit of -1 keeps trailing empty columns, so a line with blank last fields still
            // splits into 17 parts.
            String[] columns = line[0].split("\\|", -1);
            assertEquals(line[0], 17, columns.length);
            assertFalse("the display's end: " + line[0], columns[5].isEmpty());
            assertFalse("the content image's end: " + line[0], columns[16].isEmpty());
        }
    }

    /** The tab's fragment, once the pager (at its first layout) has made it. */
    private static Fragment fragment(SearchActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        // One-slot array so the lambda can keep the match, which is the last fragment of the type
        // that already has a view.
        Fragment[] found = new Fragment[1];
        OnScreen.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        }, 10);
        // waitFor's result is not checked, so a fragment that never appears is reported here.
        if (found[0] == null) throw new AssertionError("no " + type.getSimpleName());
        return found[0];
    }
}
