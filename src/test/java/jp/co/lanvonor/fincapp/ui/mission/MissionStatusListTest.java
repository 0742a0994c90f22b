package jp.co.lanvonor.fincapp.ui.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.ui.PartD;
import jp.co.lanvonor.fincapp.ui.mission.missionstatuslist.MissionStatusListActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * J32, community-group missions: the mission list of a group opened by its deep link. The group
 * is not known to the server, so the screen says none was found. (The personal mission screens read
 * their GraphQL queries from the app's assets, which the build does not package.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MissionStatusListTest {
    private PartD.Session session;

    @Before
    public void signIn() throws Exception {
        session = PartD.signIn();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void missionsOfAnUnknownGroupAreNotFound() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mission_statuses?community_group_id=5"));
        assertEquals(MissionStatusListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        link.setClassName(RuntimeEnvironment.getApplication(), MissionStatusListActivity.class.getName());
        MissionStatusListActivity activity = Robolectric.buildActivity(MissionStatusListActivity.class, link).setup().get();
        assertTrue(PartD.waitFor(() -> {
            View error = activity.findViewById(R.id.not_found_error);
            return error != null && error.getVisibility() == View.VISIBLE;
        }, 10));
    }
}
