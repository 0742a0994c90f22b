package jp.co.lanvonor.fincapp.ui.mypage.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J17: the STEPS sub-tab (finc://mypage/steps) opens and lays out the steps board. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepsBoardJobTest {
    private SignedIn session;

    @Before
    public void setUp() throws Exception {
        session = SignedIn.start(Map.of("sex", 1, "goal_step_counts", 8500)).withMe();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void stepsPathOpensTheStepsBoardWithItsGraph() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyPageFragment.Companion.newInstance(new MyDataPath("steps"), null, Sex.MALE)).commitNow();
        ViewPager2 pager = host.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // The board loads (GraphQL step board, today's hourly steps, rankings) and lays out its graph.
        assertTrue("the steps board lays out its graph", VitalsTesting.await(() -> {
            View graph = host.findViewById(R.id.step_chart);
            return graph != null && graph.isShown() && graph.getHeight() > 0;
        }, 10_000));
    }
}
