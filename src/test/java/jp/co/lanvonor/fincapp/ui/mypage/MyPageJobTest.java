package jp.co.lanvonor.fincapp.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J11: the My Data tab as MainActivity opens it for finc://mypage/weight (MyPageFragment with the path). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPageJobTest {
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
    public void weightPathOpensTheWeightTabWithTheUsersGoal() throws Exception {
        SignedIn.user(backend, "{\"sex\":1,\"goal_weight\":58}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyPageFragment.Companion.newInstance(new MyDataPath("weight"), null, Sex.MALE)).commitNow();

        // A male user gets no menstruation tab; the path picks WEIGHT, the fourth of six.
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        ViewPager2 pager = host.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem());
        assertTrue("the weight board shows the goal from the backend", SignedIn.await(() -> {
            TextView goal = host.findViewById(R.id.goal_weight);
            return goal != null && goal.getText().toString().contains("58.0");
        }));
    }
}
