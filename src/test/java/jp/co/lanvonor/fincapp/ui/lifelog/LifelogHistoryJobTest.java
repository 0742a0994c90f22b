package jp.co.lanvonor.fincapp.ui.lifelog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import com.lanvonor.data.service.FincTryApiWithFlowService;
import com.lanvonor.domain.common.Cursor;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.di.DomainModule;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The meal history (opened by the MEAL sub-tab's history button) shows the meals the user posted, by day. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LifelogHistoryJobTest {

    /** Frames come as the test's clock moves: the endless loading spinner would otherwise keep setup() from returning. */
    @Before
    public void framesWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void historyShowsThePostedMealOfItsDay() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            FincApplication app = (FincApplication) RuntimeEnvironment.getApplication();
            PartE.request(user.backend, "POST", "front", "/lifelog/v1/users/me/meals", user.token(),
                    "{\"meal_type\":\"lunch\",\"eat_date\":\"" + LocalDate.now().minusDays(2) + "\",\"user_meal_courses\":[{"
                    + "\"user_meal_course_to_foods\":[{\"amount\":3,\"food\":{\"detail\":{\"kilo_calorie\":215}}}]}]}");

            // As UserMealFragment's history button starts it.
            View root = Robolectric.buildActivity(LifelogHistoryActivity.class, new Intent(app, LifelogHistoryActivity.class))
                    .setup().get().getWindow().getDecorView();
            long end = System.currentTimeMillis() + 20_000; // a loaded machine answers later
            while (!(shows(root, "昼食") && shows(root, "645kcal")) && System.currentTimeMillis() < end) {
                layOut(root);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue("the history shows the lunch of 645 kcal", shows(root, "昼食") && shows(root, "645kcal"));
        }
    }

    /** A refusal (asked without the user's token, the server answers 401) comes back as a failure, not as no meals. */
    @Test
    @SuppressWarnings("unchecked")
    public void refusedHistoryIsAFailure() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            FincTryApiWithFlowService service = new Retrofit.Builder().baseUrl(user.backend.url() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(FincTryApiWithFlowService.class);
            Flow<?> history = DomainModule.INSTANCE.provideLifelogHistoryRepository(service).fetch((Cursor) Cursor.First.INSTANCE);
            Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(history, c));
            assertTrue(String.valueOf(first), String.valueOf(first).startsWith("Failure(retrofit2.HttpException: HTTP 401"));
        }
    }

    /**
     * Compose lays out changed content when its view is drawn, and Robolectric draws nothing:
     * this asks for the layout a drawn frame would do.
     */
    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) view.requestLayout();
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) layOut(group.getChildAt(i));
        }
    }

    private static boolean shows(View root, String text) {
        return OnScreen.composeText(root, text) != null;
    }
}
