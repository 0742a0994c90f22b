package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.time.LocalDate;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.backend.VitalsApi;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mydata.menstruation.MyMenstruationDataActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** J20: the MENSTRUATION tab predicts the next period from the average of the recorded cycles; the period list shows each cycle. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MenstruationCalendarTest {

    @Test
    public void nextPeriodIsPredictedFromTheAverageCycle() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            LocalDate today = LocalDate.now();
            user.vitals.periods.add(new VitalsApi.Period(1, today.minusDays(48), today.minusDays(43)));
            user.vitals.periods.add(new VitalsApi.Period(2, today.minusDays(20), today.minusDays(15)));

            // The tab as the My Data pager builds it.
            ActivityController<AppCompatActivity> tab = Robolectric.buildActivity(AppCompatActivity.class);
            tab.get().setTheme(R.style.FincTheme);
            tab.setup();
            tab.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MenstruationCalendarFragment()).commitNow();

            TextView average = tab.get().findViewById(R.id.average_cycle);
            TextView daysLeft = tab.get().findViewById(R.id.days_to_next_period);
            assertTrue("the calendar loads", VitalsTesting.await(() -> "8".contentEquals(daysLeft.getText()), 10_000));
            assertTrue(average.getText().toString(), average.getText().toString().contains("28"));
        }
    }

    @Test
    public void periodListShowsEachCycle() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            LocalDate today = LocalDate.now();
            user.vitals.periods.add(new VitalsApi.Period(1, today.minusDays(48), today.minusDays(43)));
            user.vitals.periods.add(new VitalsApi.Period(2, today.minusDays(20), today.minusDays(15)));

            // The period list, as the tab's header and All Data open it.
            MyMenstruationDataActivity list = VitalsTesting.open(MyMenstruationDataActivity.class,
                    MyMenstruationDataActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
            View content = list.findViewById(android.R.id.content);
            String cycle = list.getString(R.string.menstruation_cycle, "28");
            assertTrue("the newer period shows the 28-day cycle since the one before",
                    VitalsTesting.await(() -> VitalsTesting.texts(content).contains(cycle), 10_000));
        }
    }
}
