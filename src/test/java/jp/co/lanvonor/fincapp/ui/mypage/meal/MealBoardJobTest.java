package jp.co.lanvonor.fincapp.ui.mypage.meal;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.time.LocalDate;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment;
import jp.co.lanvonor.fincapp.ui.mypage.SignedIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J15: the MEAL sub-tab (finc://mypage/meal) shows the day's intake from the meals recorded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MealBoardJobTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    @Test
    public void todaysBoardShowsTheCaloriesOfTheRecordedMeal() throws Exception {
        SignedIn.user(backend, "{\"sex\":1}");
        SignedIn.post(backend, "front.service.example", "/lifelog/v1/users/me/meals",
                "{\"meal_type\":\"breakfast\",\"eat_date\":\"" + LocalDate.now() + "\",\"user_meal_courses\":[{"
                        + "\"user_meal_course_to_foods\":[{\"amount\":2,\"food\":{\"detail\":{\"kilo_calorie\":210}}}]}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyPageFragment.Companion.newInstance(new MyDataPath("meal"), null, Sex.MALE)).commitNow();

        assertTrue("the meal board shows 420 kcal taken today", SignedIn.await(() -> {
            TextView intake = host.findViewById(R.id.cal_text);
            return intake != null && intake.getText().toString().equals("420");
        }));
    }
}
