package jp.co.lanvonor.fincapp.ui.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartB;
import jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListActivity;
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
 * J32: the user's mission list (opened from My Space) with the campaign missions the server runs,
 * and a community group's mission list opened by its deep link.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MissionJobTest {
    private SignedIn session;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void missionListSaysThereAreNoMissionsYet() throws Exception {
        MissionListActivity activity = Robolectric.buildActivity(MissionListActivity.class,
                MissionListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        String empty = activity.getString(R.string.mission_empty_1);
        assertTrue(PartB.texts(activity.getWindow().getDecorView()),
                PartB.waitFor(() -> PartB.findText(activity.getWindow().getDecorView(), empty) != null, 10));
    }

    /** The group is not known to the server (the stand-in keeps no community groups): none found. */
    @Test
    public void missionsOfAnUnknownGroupAreNotFound() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mission_statuses?community_group_id=5"));
        assertEquals(MissionStatusListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        link.setClassName(RuntimeEnvironment.getApplication(), MissionStatusListActivity.class.getName());
        MissionStatusListActivity activity = Robolectric.buildActivity(MissionStatusListActivity.class, link).setup().get();
        assertTrue(PartB.waitFor(() -> {
            View error = activity.findViewById(R.id.not_found_error);
            return error != null && error.getVisibility() == View.VISIBLE;
        }, 10));
    }
}
