package jp.co.lanvonor.fincapp.ui.program.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartB;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J31: a mission program opened by its deep link, joined, its actions listed, and one achieved. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MissionProgramJobTest {
    private SignedIn session;
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
        backend = session.backend;
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void programIsJoinedAndAnActionAchieved() throws Exception {
        // finc://mission_program/... reaches MainActivity, which hands the link to FincUrlSchemeUtils.
        Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(RuntimeEnvironment.getApplication(),
                "finc://mission_program/program_detail?id=walk-2w");
        assertEquals(MissionProgramDetailActivity.class.getName(), intent.getComponent().getClassName());
        MissionProgramDetailActivity activity =
                Robolectric.buildActivity(MissionProgramDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue("the program is shown", PartB.waitFor(() -> PartB.findText(root, "Walk for two weeks") != null, 15));
        assertTrue(PartB.waitFor(() -> root.findViewById(R.id.move_chat_button) != null
                && root.findViewById(R.id.move_chat_button).getVisibility() == View.GONE, 5));

        root.findViewById(R.id.primary_button).performClick();
        assertTrue("joined, the program lists its actions: " + PartB.texts(root),
                PartB.waitFor(() -> PartB.findText(root, "Walk 20 minutes") != null, 15));
        assertTrue("joined, the program's chat opens", PartB.waitFor(() -> root.findViewById(R.id.move_chat_button).getVisibility() == View.VISIBLE, 5));

        // The day's first action is reported done; the program, fetched again, offers its reward.
        root.findViewById(R.id.action_button).performClick();
        String accept = activity.getString(R.string.mission_program_action_list_accept_reward);
        assertTrue("the achieved action offers its reward: " + PartB.texts(root),
                PartB.waitFor(() -> PartB.findText(root, accept) != null, 15));
    }
}
