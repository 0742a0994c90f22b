/*
 * Posts one breakfast to the signed-in user's test backend and checks the meal board of My Page,
 * hosted alone in a bare activity, for the calories it adds up. The meal goes in through a raw
 * POST, and the check polls the board's calorie text until it reads the expected total.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.time.LocalDate;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The MEAL sub-tab (finc://mypage/meal) shows the day's intake from the meals recorded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MealBoardJobTest {
    @Test
    public void todaysBoardShowsTheCaloriesOfTheRecordedMeal() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // The meal has one course holding one food: an amount of 2 of a food whose detail
            // gives 210 kcal, so the expected total is 2 × 210 = 420; eat_date is today's date so
            // the meal lands on the board's day.
            PartE.request(session.backend, "POST", "front", "/lifelog/v1/users/me/meals", session.token(),
                    "{\"meal_type\":\"breakfast\",\"eat_date\":\"" + LocalDate.now() + "\",\"user_meal_courses\":[{"
                            + "\"user_meal_course_to_foods\":[{\"amount\":2,\"food\":{\"detail\":{\"kilo_calorie\":210}}}]}]}");
            // A plain AppCompatActivity hosts the fragment, so no app navigation is involved;
            // commitNow attaches the fragment before the polling starts.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    MyPageFragment.Companion.newInstance(new MyDataPath("meal"), null, Sex.MALE)).commitNow();

            // The view is null until the fragment's layout is inflated, so the check tolerates a
            // missing view and keeps polling, with a limit of 10_000, instead of failing at once.
            assertTrue("the meal board shows 420 kcal taken today", VitalsTesting.await(() -> {
                TextView intake = host.findViewById(R.id.cal_text);
                return intake != null && intake.getText().toString().equals("420");
            }, 10_000));
        }
    }
}
