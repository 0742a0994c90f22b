package jp.co.lanvonor.fincapp.ui.user;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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

/** J38: the followers list, from its link, shows who follows the user, who is followed back from it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendConnectionJobTest {

    @Test
    public void followerIsListed() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject other = PartE.signUp(user.backend);
            int otherId = other.get("finc_user_id").getAsInt();
            String otherName = "user" + otherId;
            PartE.request(user.backend, "POST", "api-dietcoach", "/v4/users/follows",
                    other.get("access_token").getAsString(), "target_finc_user_id=" + user.userId);

            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://followers?finc_user_id=" + user.userId))
                    .setClass(RuntimeEnvironment.getApplication(), FriendConnectionActivity.class);
            FriendConnectionActivity activity = Robolectric.buildActivity(FriendConnectionActivity.class, link).setup().get();
            View root = activity.getWindow().getDecorView();
            waitFor(() -> text(root).contains(otherName), 10);
            assertTrue(text(root), text(root).contains(otherName));

            // Following back from the list.
            root.findViewById(jp.co.fincapp.R.id.follow_button).performClick();
            assertTrue(waitFor(() -> user.backend.store.user(user.userId).followees.contains(otherId), 10));
        }
    }
}
