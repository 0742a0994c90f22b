package jp.co.lanvonor.fincapp.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J11: the My Data tab as MainActivity opens it for finc://mypage/weight (MyPageFragment with the path). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPageJobTest {
    @Test
    public void weightPathOpensTheWeightTabWithTheUsersGoal() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1, "goal_weight", 58)).withMe()) {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    MyPageFragment.Companion.newInstance(new MyDataPath("weight"), null, Sex.MALE)).commitNow();

            // A male user gets no menstruation tab; the path picks WEIGHT, the fourth of six.
            TabLayout tabs = host.findViewById(R.id.tab_layout);
            assertEquals(6, tabs.getTabCount());
            ViewPager2 pager = host.findViewById(R.id.view_pager);
            assertEquals(3, pager.getCurrentItem());
            assertTrue("the weight board shows the goal from the backend", VitalsTesting.await(() -> {
                TextView goal = host.findViewById(R.id.goal_weight);
                return goal != null && goal.getText().toString().contains("58.0");
            }, 10_000));
        }
    }
}
