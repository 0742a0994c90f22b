package jp.co.lanvonor.fincapp.ui.mydata.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.graph.SleepGraphView;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.mydata.MyDataSleepActivity;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mypage.graph.BarGraphColumnTitleView;
import jp.co.lanvonor.fincapp.ui.mypage.graph.BarGraphValueView;
import jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardFragment;
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepEmptyView;
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepInfoView;
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * A night's sleep recorded from the sleep_record link is saved, shown back when the form opens again listed in
 * My Data and on the SLEEP tab's board; with a second night, the board's graph shows the term's nights as bars
 * (tapping one shows that night) for the week and the month, and the tab shows the popup published for it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SleepRecordTest {

    /** The SLEEP tab of My Data: its board, as the tab pager builds it, in a themed activity. */
    private static ActivityController<AppCompatActivity> openSleepBoard() {
        ActivityController<AppCompatActivity> tab = Robolectric.buildActivity(AppCompatActivity.class);
        tab.get().setTheme(R.style.FincTheme);
        tab.setup();
        tab.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SleepBoardFragment.Companion.newInstance()).commitNow();
        return tab;
    }

    private static PostActivity openSleepForm() throws InterruptedException {
        return openSleepForm("finc://sleep_record");
    }

    private static PostActivity openSleepForm(String link) throws InterruptedException {
        PostActivity activity = VitalsTesting.open(PostActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue("the form loads the day's record",
                VitalsTesting.await(() -> activity.findViewById(R.id.ok_button).isEnabled(), 10_000));
        return activity;
    }

    /** The first record row of the board, or null. */
    private static SleepInfoView nightOn(View view) {
        return first(view, SleepInfoView.class);
    }

    /** The first view of the type under the view, or null. */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The bars of the graph page the board shows. */
    private static List<BarGraphValueView.GraphValue> bars(View board) {
        ViewPager pager = board.findViewById(R.id.sleep_graph_pager);
        BarGraphValueView page = pager.findViewWithTag(pager.getCurrentItem());
        List<BarGraphValueView.GraphValue> bars = new ArrayList<>();
        if (page != null) page.getValues().forEach(bars::addAll);
        return bars;
    }

    @Test
    public void recordIsSavedAndLoadedBack() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            PostActivity first = openSleepForm();
            View ok = first.findViewById(R.id.ok_button);
            assertTrue("記録する shows inside the window", VitalsTesting.await(() -> OnScreen.shownInWindow(ok), 5_000));
            first.findViewById(R.id.sleep_quality_good).performClick();
            ok.performClick();
            assertTrue("the form closes once saved", VitalsTesting.await(first::isFinishing, 10_000));

            PostActivity second = openSleepForm();
            RadioButton good = second.findViewById(R.id.sleep_quality_good);
            assertTrue("the saved quality is shown", VitalsTesting.await(good::isChecked, 5_000));

            // The sleep records of My Data (All Data) list the night with its length.
            MyDataSleepActivity records = VitalsTesting.open(MyDataSleepActivity.class,
                    MyDataSleepActivity.createIntent(RuntimeEnvironment.getApplication()));
            ListView rows = records.findViewById(R.id.list_view);
            assertTrue(VitalsTesting.await(() -> rows.getAdapter().getCount() == 1, 10_000));
            String row = String.valueOf(rows.getAdapter().getItem(0));
            assertTrue(row, row.contains("22:00〜07:30") && row.endsWith("9.5h"));
            assertTrue("the graph shows the average", VitalsTesting.await(
                    () -> "9:30".contentEquals(((TextView) records.findViewById(R.id.value_1)).getText()), 5_000));
            // Its graph draws the night as the screen does; on the 30-day tab its columns hold the 30 days.
            SleepGraphView graph = records.findViewById(R.id.graph_view);
            graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)));
            records.findViewById(R.id.days_30).performClick();
            assertTrue(VitalsTesting.await(() -> graph.getPointCount() >= 30, 5_000));

            // A second night, the one before; and a popup for the tab.
            LocalDate today = LocalDate.now();
            PostActivity before = openSleepForm("finc://sleep_record?date=" + today.minusDays(1));
            before.findViewById(R.id.ok_button).performClick();
            assertTrue(VitalsTesting.await(before::isFinishing, 10_000));
            session.backend.store.publishInformationView("sleep_board_shown", "よく眠れましたか", "見る", "finc://mypage/sleep");

            // The SLEEP tab of My Data (its board, as the tab pager builds it) lists the night too.
            ActivityController<AppCompatActivity> tab = openSleepBoard();
            View board = tab.get().findViewById(android.R.id.content);
            assertTrue("the board shows the night", VitalsTesting.await(() -> nightOn(board) != null, 10_000));
            assertEquals("7:30", nightOn(board).getEndTimeText().toString());
            assertTrue("the tab's popup shows", VitalsTesting.await(() -> tab.get().getSupportFragmentManager().getFragments()
                    .stream().anyMatch(f -> f instanceof InformationViewFragment i && i.getDialog() != null), 10_000));

            // With a goal wake time of 7:00, this week's graph shows its nights with the hours as labels.
            OnScreen.findText(board, "目標起床時刻").performClick();
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            BarGraphColumnTitleView hours = board.findViewById(R.id.sleep_graph_footer);
            int thisWeek = today.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 2;
            assertTrue(VitalsTesting.await(() -> bars(board).size() == thisWeek && !hours.getLabels().isEmpty(), 10_000));
            assertEquals(List.of("15:00", "19:00", "23:00", "3:00", "7:00", "11:00"), hours.getLabels());

            // Tapping tonight's bar (the last row with one) shows the night.
            ViewPager pager = board.findViewById(R.id.sleep_graph_pager);
            BarGraphValueView page = pager.findViewWithTag(pager.getCurrentItem());
            int day = page.getValues().size() - 1;
            while (page.getValues().get(day).isEmpty()) day--;
            BarGraphValueView.GraphValue bar = page.getValues().get(day).get(0);
            float x = bar.getOffset() + bar.getValue() / 2f;
            float y = (day + 0.5f) * page.getCellHeight();
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            View night = board.findViewById(R.id.sleep_detail_popup);
            assertEquals(View.VISIBLE, night.getVisibility());
            String shown = VitalsTesting.texts(night);
            assertTrue(shown, shown.contains(today.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))
                    && shown.contains("22:00〜07:30") && shown.contains("9時間30分"));
            assertEquals("a night entered by hand has no sleep phases to show", View.GONE,
                    night.findViewById(R.id.sleep_phases).getVisibility());

            // 月 shows this month's graph: a row a day.
            OnScreen.findText(board, "月").performClick();
            int thisMonth = today.getDayOfMonth() == 1 ? 1 : 2;
            assertTrue(VitalsTesting.await(() -> bars(board).size() == thisMonth
                    && ((BarGraphValueView) pager.findViewWithTag(pager.getCurrentItem())).getValues().size()
                    == today.lengthOfMonth(), 10_000));
        }
    }

    /** The sleep tab's source: with Fitbit linked and chosen there, the board shows Fitbit's nights (none), not the ones entered by hand. */
    @Test
    public void fitbitChosenOnTheBoardShowsItsNights() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            PartE.request(session.backend, "POST", "api-dietcoach", "/fitbit/auth/post_auth_code?code=c1", session.token(), "");
            PostActivity form = openSleepForm();
            form.findViewById(R.id.ok_button).performClick();
            assertTrue(VitalsTesting.await(form::isFinishing, 10_000));

            ActivityController<AppCompatActivity> tab = openSleepBoard();
            View board = tab.get().findViewById(android.R.id.content);
            String manual = tab.get().getString(R.string.datasource_manual_title);
            String fitbit = tab.get().getString(R.string.datasource_fitbit_title);
            Spinner picker = first(board, Spinner.class);
            assertTrue("the board shows the night entered by hand", VitalsTesting.await(() -> nightOn(board) != null
                    && VitalsTesting.texts(picker).contains(manual), 10_000));

            VitalsTesting.choose(picker, fitbit);
            assertTrue("the board shows Fitbit's nights: none", VitalsTesting.await(() -> nightOn(board) == null
                    && first(board, SleepEmptyView.class) != null, 10_000));
            assertTrue(VitalsTesting.texts(picker), VitalsTesting.texts(picker).contains(fitbit));
        }
    }
}
