package jp.co.lanvonor.fincapp.ui.mypage.steps;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.lanvonor.data.devicesensor.StepBulkDTO;
import com.lanvonor.data.devicesensor.StepCountDTO;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** J17: the STEPS sub-tab (finc://mypage/steps) shows the steps posted for today. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepsBoardJobTest {
    @Test
    public void stepsBoardShowsTodaysPostedSteps() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // Today's steps as the step workers post them.
            String hour = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            FincServiceFactory.getInstance(RuntimeEnvironment.getApplication()).createLifeLogService()
                    .postBulk(new StepBulkDTO("sensors", List.of(new StepCountDTO(hour, 4321)))).blockingAwait();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    MyPageFragment.Companion.newInstance(new MyDataPath("steps"), null, Sex.MALE)).commitNow();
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
}
