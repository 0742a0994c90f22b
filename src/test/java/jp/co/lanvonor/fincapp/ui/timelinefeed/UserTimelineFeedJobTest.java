package jp.co.lanvonor.fincapp.ui.timelinefeed;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.JsonObject;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J35: a user's timeline page, opened from their icon, shows their profile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserTimelineFeedJobTest {

    @Test
    public void otherUsersTimelineShowsTheirProfile() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject other = PartE.signUp(user.backend);
            int otherId = other.get("finc_user_id").getAsInt();
            UserTimelineFeedActivity activity = Robolectric.buildActivity(UserTimelineFeedActivity.class,
                    UserTimelineFeedActivity.createIntent(RuntimeEnvironment.getApplication(), otherId)).setup().get();
            View root = activity.getWindow().getDecorView();
            waitFor(() -> text(root).contains("user" + otherId), 10);
            assertTrue(text(root), text(root).contains("user" + otherId));
        }
    }
}
