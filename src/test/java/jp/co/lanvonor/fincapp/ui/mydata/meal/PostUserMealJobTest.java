package jp.co.lanvonor.fincapp.ui.mydata.meal;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import java.time.LocalDate;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J14: the meal form (as the meal tab and the food_post link open it) records a skipped breakfast. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostUserMealJobTest {
    private SignedIn session;

    @Before
    public void setUp() throws Exception {
        session = SignedIn.start(Map.of("sex", 1)).withMe();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void skippingBreakfastRecordsIt() throws Exception {
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), "breakfast"))
                .setup().get();
        assertTrue("the form shows", VitalsTesting.await(() -> {
            View skip = form.findViewById(R.id.meal_skipp);
            return skip != null && skip.isShown();
        }, 10_000));
        form.findViewById(R.id.meal_skipp).performClick();
        assertTrue("a skipped breakfast is saved", VitalsTesting.await(() -> {
            try {
                String meals = PartE.request(session.backend, "GET", "front", "/lifelog/v1/users/me/meals", session.token(), null);
                return meals.contains("\"meal_type\":\"breakfast\"") && meals.contains("\"skipped\":true");
            } catch (Exception e) {
                return false;
            }
        }, 10_000));
    }

    /** J16: my foods are a paid feature; on the free plan the form offers the locked button leading to the plan page. */
    @Test
    public void myFoodsButtonIsLockedOnTheFreePlan() throws Exception {
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), "lunch"))
                .setup().get();
        PostUserMealViewModel viewModel = new ViewModelProvider(form, form.getViewModelFactory()).get(PostUserMealViewModel.class);
        assertTrue("the form's buttons hold the my-foods lock leading to the plan page", VitalsTesting.await(() -> {
            String buttons = String.valueOf(viewModel.getEditMealButtonList().getValue());
            return buttons.contains("LockButton") && buttons.contains("ShowFincPlusLP") && !buttons.contains("MyFoodButton(");
        }, 10_000));
    }
}
