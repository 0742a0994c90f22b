package jp.co.lanvonor.fincapp.ui.mydata.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.mydata.MyDataSleepActivity;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardFragment;
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepInfoView;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J19: a night's sleep recorded from the sleep_record link is saved, shown back when the form opens again listed in My Data and on the SLEEP tab's board. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SleepRecordTest {

    private static PostActivity openSleepForm() throws InterruptedException {
        PostActivity activity = VitalsTesting.open(PostActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("finc://sleep_record")));
        assertTrue("the form loads the day's record",
                VitalsTesting.await(() -> activity.findViewById(R.id.ok_button).isEnabled(), 10_000));
        return activity;
    }

    /** The first record row of the board, or null. */
    private static SleepInfoView nightOn(View view) {
        if (view instanceof SleepInfoView) return (SleepInfoView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SleepInfoView found = nightOn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recordIsSavedAndLoadedBack() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            PostActivity first = openSleepForm();
            first.findViewById(R.id.sleep_quality_good).performClick();
            first.findViewById(R.id.ok_button).performClick();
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

            // The SLEEP tab of My Data (its board, as the tab pager builds it) lists the night too.
            ActivityController<AppCompatActivity> tab = Robolectric.buildActivity(AppCompatActivity.class);
            tab.get().setTheme(R.style.FincTheme);
            tab.setup();
            tab.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SleepBoardFragment.Companion.newInstance()).commitNow();
            View board = tab.get().findViewById(android.R.id.content);
            assertTrue("the board shows the night", VitalsTesting.await(() -> nightOn(board) != null, 10_000));
            assertEquals("7:30", nightOn(board).getEndTimeText().toString());
        }
    }
}
