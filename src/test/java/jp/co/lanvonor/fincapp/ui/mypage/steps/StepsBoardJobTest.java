package jp.co.lanvonor.fincapp.ui.mypage.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.Spinner;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvonor.data.devicesensor.StepBulkDTO;
import com.lanvonor.data.devicesensor.StepCountDTO;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitConnectionClientActivity;
import jp.co.lanvonor.fincapp.ui.mydata.step.StepsActivity;
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The STEPS sub-tab (finc://mypage/steps) shows the steps posted for today. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepsBoardJobTest {
    @Test
    public void stepsBoardShowsTodaysPostedSteps() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            AppCompatActivity host = boardAfterPhoneSteps();
            long end = System.currentTimeMillis() + 15_000;
            TextView steps;
            while (((steps = host.findViewById(R.id.steps_current_steps)) == null || !"4,321".contentEquals(steps.getText()))
                    && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals("4,321", steps == null ? null : steps.getText().toString());
        }
    }

    /** With the phone's notifications off (Android 13 and later, until the user allows them), the board asks to allow them. */
    @Test
    public void boardAsksToAllowNotificationsWhileTheyAreOff() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
            AppCompatActivity host = boardAfterPhoneSteps();
            String ask = host.getString(R.string.snackbar_step_need_notification_permission);
            assertTrue(ask, VitalsTesting.await(() -> jp.co.lanvonor.fincapp.ui.OnScreen.findText(host.getWindow().getDecorView(), ask) != null, 10_000));
        }
    }

    /** With one group, the board's ranking list holds the group's ranking and the create-a-group row, each announced to the list as an inserted row. */
    @Test
    public void groupRankingRowsAreAnnouncedAsInserted() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            PartE.request(s.backend, "POST", "grouper", "/v1/social_groups", s.token(), "name=Morning+walkers");
            AppCompatActivity host = stepsBoard().get();
            // One task at a time, so that the list is watched before the rankings reach it.
            ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
            for (long end = System.currentTimeMillis() + 10_000; host.findViewById(R.id.steps_ranking_list) == null && System.currentTimeMillis() < end; ) {
                if (main.getNextScheduledTaskTime().isZero()) Thread.sleep(10); else main.runOneTask();
            }
            RecyclerView.Adapter<?> rows = ((RecyclerView) host.findViewById(R.id.steps_ranking_list)).getAdapter();
            int[] announced = {rows.getItemCount()};
            rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onItemRangeInserted(int start, int count) { announced[0] += count; }
                @Override public void onItemRangeRemoved(int start, int count) { announced[0] -= count; }
            });
            assertTrue(VitalsTesting.await(() -> rows.getItemCount() == 2, 10_000));
            assertEquals(2, announced[0]);
        }
    }

    /** On a phone with a step counter, the board follows the counter while it is open and lets go of it once closed. */
    @Test
    public void boardLetsGoOfTheStepCounterOnceClosed() throws Exception {
        // A man's board: no menstruation tab, whose calendar (caldroid) fails when its screen is destroyed.
        try (SignedIn s = SignedIn.start(Map.of("sex", 1)).withMe()) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
            SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
            ActivityController<AppCompatActivity> app = stepsBoard();
            assertTrue("followed while open", VitalsTesting.await(() -> !shadowOf(sensors).getListeners().isEmpty(), 10_000));
            app.pause().stop().destroy();
            assertEquals("let go once closed", List.of(), shadowOf(sensors).getListeners());
        }
    }

    /** The STEPS board in a screen of its own. */
    private static ActivityController<AppCompatActivity> stepsBoard() {
        ActivityController<AppCompatActivity> app = Robolectric.buildActivity(AppCompatActivity.class).setup();
        app.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyPageFragment.Companion.newInstance(new MyDataPath("steps"), null, Sex.MALE)).commitNow();
        return app;
    }

    /** 4,321 steps this hour, posted as the step workers post the phone's count; then the STEPS board. */
    private static AppCompatActivity boardAfterPhoneSteps() {
        String hour = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        FincServiceFactory.getInstance(RuntimeEnvironment.getApplication()).createLifeLogService()
                .postBulk(new StepBulkDTO("sensors", List.of(new StepCountDTO(hour, 4321)))).blockingAwait();
        return stepsBoard().get();
    }

    /** With Fitbit linked and chosen on the board, the steps come from Fitbit, which holds none. */
    @Test
    public void fitbitChosenAsTheSourceShowsItsEmptySteps() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // Fitbit linked: what its authorize page's redirect posts (LifeLogDataSourceSettingJobTest links it through the app).
            PartE.request(s.backend, "POST", "api-dietcoach", "/fitbit/auth/post_auth_code?code=c1", s.token(), "");
            // Steps the phone counted, which Fitbit does not hold.
            AppCompatActivity host = boardAfterPhoneSteps();
            assertTrue("the board shows the phone's steps", VitalsTesting.await(() -> host.findViewById(R.id.steps_current_steps) != null
                    && "4,321".contentEquals(((TextView) host.findViewById(R.id.steps_current_steps)).getText()), 10_000));
            Spinner picker = host.findViewById(R.id.data_source_spinner);
            VitalsTesting.choose(picker, host.getString(R.string.datasource_fitbit_title));
            // Fitbit's link is checked (as again on the steps screen); it holds, so the source is taken at once.
            Intent check = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(FitbitConnectionClientActivity.class.getName(), check.getComponent().getClassName());
            FitbitConnectionClientActivity client = VitalsTesting.open(FitbitConnectionClientActivity.class, check);
            assertTrue(VitalsTesting.await(client::isFinishing, 10_000));
            shadowOf(host).receiveResult(check, shadowOf(client).getResultCode(), null);

            // The board's own label, beside the picker (whose rows have one of the same id).
            android.view.ViewGroup row = (android.view.ViewGroup) picker.getParent();
            TextView updated = null;
            for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i).getId() == R.id.updated_at_text) updated = (TextView) row.getChildAt(i);
            String linkedAt = VitalsTesting.user(s).vitals.fitbitLinkedAt.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
            TextView label = updated;
            assertTrue("the board names when Fitbit's data was fetched", VitalsTesting.await(() ->
                    label.isShown() && label.getText().toString().equals(host.getString(R.string.content_updated_at, linkedAt)), 10_000));
            assertTrue("none of the phone's steps", VitalsTesting.await(() ->
                    "0".contentEquals(((TextView) host.findViewById(R.id.steps_current_steps)).getText()), 10_000));

            // The steps screen, from the board, graphs Fitbit's days (none with steps) and lists no records.
            host.findViewById(R.id.steps_header).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(StepsActivity.class.getName(), next.getComponent().getClassName());
            StepsActivity steps = VitalsTesting.open(StepsActivity.class, next);
            assertTrue(VitalsTesting.await(() -> shadowOf(steps).peekNextStartedActivityForResult() != null, 10_000));
            Intent again = shadowOf(steps).getNextStartedActivityForResult().intent;
            FitbitConnectionClientActivity recheck = VitalsTesting.open(FitbitConnectionClientActivity.class, again);
            assertTrue(VitalsTesting.await(recheck::isFinishing, 10_000));
            shadowOf(steps).receiveResult(again, shadowOf(recheck).getResultCode(), null);
            assertTrue("no records", VitalsTesting.await(() ->
                    steps.getString(R.string.mydata_empty_data_title).equals(ShadowToast.getTextOfLatestToast()), 10_000));
            // (The screen adds the phone's own count to today's total, whatever the source.)
            assertTrue("Fitbit's daily average", VitalsTesting.await(() ->
                    "0".contentEquals(((TextView) steps.findViewById(R.id.value_1)).getText()), 10_000));
            assertTrue("each day graphed as a share of the graph's height", VitalsTesting.await(() -> {
                java.util.Map<?, Float> points = org.robolectric.util.ReflectionHelpers.getField(steps.findViewById(R.id.graph_view), "dataPoints");
                return points != null && !points.isEmpty() && points.values().stream().allMatch(Float::isFinite);
            }, 10_000));
        }
    }
}
