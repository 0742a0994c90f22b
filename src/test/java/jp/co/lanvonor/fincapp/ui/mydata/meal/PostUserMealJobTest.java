package jp.co.lanvonor.fincapp.ui.mydata.meal;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import java.time.LocalDate;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.mypage.SignedIn;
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
    public void skippingBreakfastRecordsIt() throws Exception {
        SignedIn.user(backend, "{\"sex\":1}");
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), "breakfast"))
                .setup().get();
        assertTrue("the form shows", SignedIn.await(() -> {
            View skip = form.findViewById(R.id.meal_skipp);
            return skip != null && skip.isShown();
        }));
        form.findViewById(R.id.meal_skipp).performClick();
        assertTrue("a skipped breakfast is saved", SignedIn.await(() -> {
            try {
                String meals = SignedIn.get(backend, "front.service.example", "/lifelog/v1/users/me/meals");
                return meals.contains("\"meal_type\":\"breakfast\"") && meals.contains("\"skipped\":true");
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    /** J16: my foods are a paid feature; on the free plan the form offers the locked button leading to the plan page. */
    @Test
    public void myFoodsButtonIsLockedOnTheFreePlan() throws Exception {
        SignedIn.user(backend, "{\"sex\":1}");
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), "lunch"))
                .setup().get();
        PostUserMealViewModel viewModel = new ViewModelProvider(form, form.getViewModelFactory()).get(PostUserMealViewModel.class);
        assertTrue("the form's buttons hold the my-foods lock leading to the plan page", SignedIn.await(() -> {
            String buttons = String.valueOf(viewModel.getEditMealButtonList().getValue());
            return buttons.contains("LockButton") && buttons.contains("ShowFincPlusLP") && !buttons.contains("MyFoodButton(");
        }));
    }
}
