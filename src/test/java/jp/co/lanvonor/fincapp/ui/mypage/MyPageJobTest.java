/*
 * Exercises the My Data tab and the record screens it leads to, under Robolectric with a paused
 * looper, against the session's test backend. Tests either host MyPageFragment in a bare
 * AppCompatActivity with a MyDataPath, or go through MainActivity with openAllRecords, which taps
 * the My Data item and then the all-records tab, and tapRow, which taps a navigation row and
 * returns the intent that tap started. Records are seeded through PartE.request before the screens
 * load, and assertions poll with VitalsTesting.await or OnScreen.waitFor because data arrives
 * asynchronously. Robolectric records started intents rather than launching them, so each next
 * screen is read from the shadow's queue and built by hand.
 */
package jp.co.lanvonor.fincapp.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.graph.SleepGraphView;
import jp.co.lanvonor.fincapp.ui.graph.StepCountGraphView;
import jp.co.lanvonor.fincapp.ui.graph.WeightGraphView;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.mydata.MyDataSleepActivity;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitConnectionClientActivity;
import jp.co.lanvonor.fincapp.ui.mydata.step.StepsActivity;
import jp.co.lanvonor.fincapp.ui.mydata.weight.WeightActivity;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The My Data tab as MainActivity opens it for finc://mypage/weight (MyPageFragment with the path), whose + opens
 * the weight form; its "すべての記録" page lists the record screens, each opened by tapping its row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPageJobTest {
    /**
     * The weight path selects the weight tab, and the board shows the goal stored for the user.
     */
    @Test
    public void weightPathOpensTheWeightTabWithTheUsersGoal() throws Exception {
        // goal_weight 58 is expected on the board with one decimal, "58.0".
        try (SignedIn session = SignedIn.start(Map.of("sex", 1, "goal_weight", 58)).withMe()) {
            // A bare host activity keeps MainActivity's own navigation out of this test.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    MyPageFragment.Companion.newInstance(new MyDataPath("weight"), null, Sex.MALE)).commitNow();

            // A male user gets no menstruation tab; the path picks WEIGHT, the fourth of six.
            TabLayout tabs = host.findViewById(R.id.tab_layout);
            // Six tabs for Sex.MALE; the menstruation tab is left out.
            assertEquals(6, tabs.getTabCount());
            ViewPager2 pager = host.findViewById(R.id.view_pager);
            // Zero-based index 3 is the fourth tab, WEIGHT.
            assertEquals(3, pager.getCurrentItem());
            // The goal comes from the backend after the board loads, so it is polled.
            assertTrue("the weight board shows the goal from the backend", VitalsTesting.await(() -> {
                TextView goal = host.findViewById(R.id.goal_weight);
                // Substring check, so extra text such as a unit around "58.0" still passes.
                return goal != null && goal.getText().toString().contains("58.0");
            }, 10_000));
            // Its + opens the weight form.
            View plus = host.findViewById(R.id.floating_action_button);
            // The + button must lie inside the window before it is tapped.
            assertTrue("+ shows inside the window", VitalsTesting.await(() -> OnScreen.shownInWindow(plus), 5_000));
            // The click starts the weight form.
            plus.performClick();
            // Read from the shadow's queue; the form itself is not built here.
            Intent next = Shadows.shadowOf(host).getNextStartedActivity();
            assertEquals(PostActivity.class.getName(), next.getComponent().getClassName());
            // The postType extra is the same "weight" post type PostWeightJobTest opens the form
            // with.
            assertEquals("weight", next.getStringExtra("postType"));
        }
    }

    /**
     * A weight seeded before navigation must appear on the history screen opened from its row.
     */
    @Test
    public void allRecordsPageOpensTheWeightHistoryByItsRow() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1))) {
            // Seeded through the backend so the history has one record to list.
            PartE.request(session.backend, "POST", "api-dietcoach", "/v2/users/" + session.userId + "/weights", session.token(),
                    "weight=61.3&date=" + OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
            // Reaches the all-records page as a user does.
            MainActivity main = openAllRecords();
            // menu_weight is the navigation item whose title identifies the row.
            Intent next = tapRow(main, R.id.menu_weight);
            assertEquals(WeightActivity.class.getName(), next.getComponent().getClassName());
            // Built from the captured intent, since the click only recorded it.
            WeightActivity weights = Robolectric.buildActivity(WeightActivity.class, next).setup().get();
            // texts() collects every text in the window, and contains checks for the exact "61.3"
            // entry.
            assertTrue("the weight recorded before is listed", OnScreen.waitFor(
                    () -> OnScreen.texts(weights.getWindow().getDecorView()).contains("61.3"), 10));
            // The graph draws in white, with today's point in mint or pink, on an area of its own.
            WeightGraphView graph = weights.findViewById(R.id.graph_view);
            // Text needs a contrast ratio of at least 4.5 against the graph area; the two
            // today-point colours need at least 3.
            assertTrue("the graph shows on its area", OnScreen.contrast(graph.TEXT_COLOR, graph) >= 4.5
                    && OnScreen.contrast(graph.TODAY_POINT_GOOD_COLOR, graph) >= 3 && OnScreen.contrast(graph.TODAY_POINT_BAD_COLOR, graph) >= 3);
        }
    }

    /**
     * The steps screen's picker names the current source and lists three sources in a fixed order.
     */
    @Test
    public void allRecordsPageOpensTheStepsScreenWithItsDataSourcePicker() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1))) {
            // No steps are seeded; only the picker is checked.
            MainActivity main = openAllRecords();
            // The steps row starts StepsActivity.
            Intent next = tapRow(main, R.id.menu_steps);
            assertEquals(StepsActivity.class.getName(), next.getComponent().getClassName());
            // Built from the recorded intent.
            StepsActivity steps = Robolectric.buildActivity(StepsActivity.class, next).setup().get();
            // The toolbar's picker names the source chosen (the phone's step counter, the first) and,
            // opened, lists each source the steps can come from.
            assertTrue("the picker shows the source", OnScreen.waitFor(() -> {
                // spinner_text_view holds the label of the selected source, and may not exist
                // until the toolbar is built.
                TextView shown = steps.findViewById(R.id.spinner_text_view);
                // The default device source is the first one and is selected from the start.
                return shown != null && steps.getString(R.string.device_default).contentEquals(shown.getText());
            }, 10));
            // The label view's parent is the Spinner itself, which supplies the count and adapter.
            Spinner picker = (Spinner) steps.findViewById(R.id.spinner_text_view).getParent();
            // Each dropdown label is followed by a comma, so three sources give a string ending in
            // ",".
            StringBuilder sources = new StringBuilder();
            for (int i = 0; i < picker.getCount(); i++) {
                // getDropDownView is given a null convertView, so each label comes from a fresh
                // dropdown view.
                sources.append(((TextView) picker.getAdapter().getDropDownView(i, null, picker)).getText()).append(',');
            }
            // The expected order is device default, then the two other sources, each followed by a
            // comma.
            assertEquals(steps.getString(R.string.device_default) + "," + steps.getString(R.string.google_fit) + ","
                    + steps.getString(R.string.datasource_fitbit_title) + ",", sources.toString());
        }
    }

    /**
     * Checks the average and total for two periods from two days of hourly counts.
     */
    @Test
    public void stepsScreenShowsTheAverageTotalAndDaysPostedForEachPeriod() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1))) {
            // Today in the default zone, matching the dates sent below.
            LocalDate today = LocalDate.now();
            // Hourly counts, as the app posts them: 4,100 today and 8,000 yesterday.
            PartE.request(session.backend, "POST", "api-dietcoach", "/v3/steps_counts", session.token(),
                    "{\"steps_counts\":[{\"date\":\"" + today + "\",\"hourly_steps_counts\":[4100]},"
                            + "{\"date\":\"" + today.minusDays(1) + "\",\"hourly_steps_counts\":[3000,5000]}]}");
            // Reaches the steps screen through the all-records page.
            MainActivity main = openAllRecords();
            // The row's intent goes straight into buildActivity.
            StepsActivity steps = Robolectric.buildActivity(StepsActivity.class, tapRow(main, R.id.menu_steps)).setup().get();
            // The decor view is searched for the per-day lines and the date.
            View screen = steps.getWindow().getDecorView();
            // Yesterday's date as the list shows it, e.g. year/month/day with slashes.
            String yesterday = today.minusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            // 10日 (the first period): 12,100 steps over the 11 days from 10 days ago to today.
            assertTrue(OnScreen.texts(screen), OnScreen.waitFor(() -> shows(steps, "1,100", "12,100")
                    && OnScreen.findText(screen, "4100歩") != null && OnScreen.findText(screen, "8000歩") != null
                    && OnScreen.findText(screen, yesterday) != null, 10));
            // The steps graph is checked with the same 4.5 contrast rule as the other graphs.
            StepCountGraphView graph = steps.findViewById(R.id.graph_view);
            assertTrue("the white bars, axes and dates show on the graph's area", OnScreen.contrast(graph.TEXT_COLOR, graph) >= 4.5);
            // Switches the period to 30 days.
            steps.findViewById(R.id.days_30).performClick();
            // The same 12,100 steps over the 31 days from 30 days ago to today give 12,100 / 31 ≈
            // 390.3, shown as 390; the total is unchanged.
            assertTrue(OnScreen.texts(screen), OnScreen.waitFor(() -> shows(steps, "390", "12,100")
                    && OnScreen.findText(screen, "8000歩") != null, 10));
        }
    }

    /**
     * One night's sleep must appear as hours on the sleep history.
     */
    @Test
    public void allRecordsPageOpensTheSleepHistoryOverItsGraph() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1))) {
            LocalDate today = LocalDate.now();
            // 22:00 yesterday to 06:30 today at +09:00 is 8 h 30 min, which the screen shows as
            // 8.5h.
            PartE.request(session.backend, "POST", "front", "/lifelog/v1/users/me/sleeps/records", session.token(),
                    "{\"started_at\":\"" + today.minusDays(1) + "T22:00:00+09:00\",\"ended_at\":\"" + today + "T06:30:00+09:00\",\"feeling\":1}");
            MainActivity main = openAllRecords();
            // The sleep row starts MyDataSleepActivity.
            Intent next = tapRow(main, R.id.menu_sleep);
            assertEquals(MyDataSleepActivity.class.getName(), next.getComponent().getClassName());
            MyDataSleepActivity sleeps = Robolectric.buildActivity(MyDataSleepActivity.class, next).setup().get();
            // On failure the message lists every text in the window.
            assertTrue(OnScreen.texts(sleeps.getWindow().getDecorView()), OnScreen.waitFor(
                    () -> OnScreen.findText(sleeps.getWindow().getDecorView(), "8.5h") != null, 10));
            SleepGraphView graph = sleeps.findViewById(R.id.graph_view);
            // Same contrast rule as the other graphs.
            assertTrue("the white bars, axes and dates show on the graph's area", OnScreen.contrast(graph.TEXT_COLOR, graph) >= 4.5);
        }
    }

    /**
     * Exact text matches: value_1 holds the period's average and value_3 its total.
     */
    private static boolean shows(StepsActivity steps, String average, String total) {
        return average.contentEquals(((TextView) steps.findViewById(R.id.value_1)).getText())
                && total.contentEquals(((TextView) steps.findViewById(R.id.value_3)).getText());
    }

    /** With Fitbit linked and chosen as the weight's source, the weight screen shows Fitbit's weights: none. */
    @Test
    public void fitbitChosenForTheWeightShowsItHoldsNone() throws Exception {
        // A linked source is chosen on the weight board; the weight entered by hand must then
        // disappear from the board and the history.
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // Fitbit linked: what its authorize page's redirect posts (LifeLogDataSourceSettingJobTest links it through the app).
            PartE.request(session.backend, "POST", "api-dietcoach", "/fitbit/auth/post_auth_code?code=c1", session.token(), "");
            // A weight entered by hand, which Fitbit does not hold.
            PartE.request(session.backend, "POST", "api-dietcoach", "/v2/users/" + session.userId + "/weights", session.token(),
                    "weight=61.3&date=" + OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
            // The board is hosted without MainActivity, as in the goal test.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    MyPageFragment.Companion.newInstance(new MyDataPath("weight"), null, Sex.MALE)).commitNow();
            // A one-element array lets the polling lambda hand the board's view back to the test.
            View[] board = new View[1];
            // The WeightFragment is found among the host's fragments once its view and source
            // picker exist.
            assertTrue("the board shows", VitalsTesting.await(() -> {
                for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
                    // If several match, the last one iterated is kept.
                    if (f instanceof jp.co.lanvonor.fincapp.ui.mypage.weight.WeightFragment) board[0] = f.getView();
                }
                // Requires the picker, not only the view, before continuing.
                return board[0] != null && board[0].findViewById(R.id.data_source_spinner) != null;
            }, 10_000));
            Spinner picker = board[0].findViewById(R.id.data_source_spinner);
            // Choosing the linked source starts a connection check for a result instead of
            // switching at once.
            VitalsTesting.choose(picker, host.getString(R.string.datasource_fitbit_title));
            // For-result starts are queued separately from plain starts, so this reads that queue.
            Intent check = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(FitbitConnectionClientActivity.class.getName(), check.getComponent().getClassName());
            // The check activity runs and finishes on its own.
            FitbitConnectionClientActivity client = VitalsTesting.open(FitbitConnectionClientActivity.class, check);
            // Waits until it has set its result and is finishing.
            assertTrue(VitalsTesting.await(client::isFinishing, 10_000));
            // The host receives the client's result code with no data, matched to the request by
            // the same intent.
            Shadows.shadowOf(host).receiveResult(check, Shadows.shadowOf(client).getResultCode(), null);
            // With the linked source chosen, the empty view shows in place of the graph.
            assertTrue("the board graphs no weight", VitalsTesting.await(() -> board[0].findViewById(R.id.tab_weight_graph_empty_view).isShown()
                    && !board[0].findViewById(R.id.tab_weight_graph_view).isShown(), 10_000));

            // The first row opens the weight history.
            board[0].findViewById(R.id.tab_weight_row_1).performClick();
            Intent next = Shadows.shadowOf(host).getNextStartedActivity();
            // Same WeightActivity as on the all-records page.
            assertEquals(WeightActivity.class.getName(), next.getComponent().getClassName());
            WeightActivity weights = VitalsTesting.open(WeightActivity.class, next);
            // The history reports that there are no records with a toast.
            assertTrue("no records", VitalsTesting.await(() ->
                    weights.getString(R.string.my_data_empty_data).equals(ShadowToast.getTextOfLatestToast()), 10_000));
            // With no records, the header shows "-" as its weight.
            assertTrue("the graph's header has no weight", VitalsTesting.await(() ->
                    "-".contentEquals(((TextView) weights.findViewById(R.id.value_3)).getText()), 10_000));
            // The hand-entered weight must not be listed under the linked source.
            assertTrue(!OnScreen.texts(weights.getWindow().getDecorView()).contains("61.3"));
        }
    }

    /** MainActivity -> MYDATA -> すべての記録, as the user goes. */
    private static MainActivity openAllRecords() throws Exception {
        // MainActivity's own intent, with no link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Taps the bottom navigation's My Data item.
        main.findViewById(R.id.item_mypage).performClick();
        // The all-records tab is found by its title, not its index.
        String title = main.getString(R.string.mypage_tab_title_all);
        // Tapped again until it stays selected: the tabs are rebuilt once the user's sex is known.
        assertTrue("My Data has the page", VitalsTesting.await(() -> {
            // The tab layout may not exist yet, hence the null-safe loop below.
            TabLayout pages = main.findViewById(R.id.tab_layout);
            // Tabs can be rebuilt between passes, so each pass looks them up again.
            for (int i = 0; pages != null && i < pages.getTabCount(); i++) {
                TabLayout.Tab page = pages.getTabAt(i);
                // If selected, the wait ends; otherwise the tab is clicked, and a handled click
                // returns false so the next pass checks whether the selection stuck, while an
                // unhandled click ends the wait.
                if (title.contentEquals(page.getText())) return page.isSelected() || !page.view.performClick();
            }
            // Tab not found yet; keep polling.
            return false;
        }, 10_000));
        // The all-records page is now selected.
        return main;
    }

    /** Taps the page's row of the given menu item; the screen it starts. */
    private static Intent tapRow(MainActivity main, int item) throws Exception {
        // A one-element array lets the polling lambda pass the found row out.
        TextView[] row = new TextView[1];
        // Polls until the navigation list shows the item's row.
        assertTrue("the page lists its rows", OnScreen.waitFor(() -> {
            // The rows belong to this NavigationView.
            NavigationView list = main.findViewById(R.id.navigation_view);
            // The item's title from the menu is the text searched for on screen.
            MenuItem title = list == null ? null : list.getMenu().findItem(item);
            // Stores the matched text view; its parent is clicked next as the row.
            return title != null && (row[0] = OnScreen.findText(list, title.getTitle().toString())) != null;
        }, 10));
        ((View) row[0].getParent()).performClick();
        // Returns the intent the row's click started, or null if it started none.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }
}
