/*
 * Creates a second user and that user's group through the backend API, then opens the join deep
 * link carrying the group's signature as the signed-in user. The test passes once the backend
 * lists the user as a member and the join screen has finished.
 */
package jp.co.lanvonor.fincapp.ui.group;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.google.gson.JsonObject;
import jp.co.lanvonor.backend.SocialApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A user joins another user's group by its invitation link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupJoinJobTest {

    @Test
    public void invitationLinkJoinsTheGroup() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // A separate account owns the group, so the signed-in user joins through the link
            // rather than as the group's creator.
            JsonObject owner = PartE.signUp(user.backend);
            // The owner's access token authorizes the request, and the form body encodes the space
            // in the name as "+".
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups",
                    owner.get("access_token").getAsString(), "name=Morning+walkers");
            // The test takes the first group the store yields and treats it as the one just
            // created.
            SocialApi.Group group = user.backend.store.social.groups.values().iterator().next();

            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://group_join?signature=" + group.signature))
                    .setClass(RuntimeEnvironment.getApplication(), GroupJoinActivity.class);
            GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, link).setup().get();
            // The wait stops only when both conditions hold; the assertions below check them again
            // so that a failure says which one is missing.
            waitFor(() -> group.members.contains(user.userId) && activity.isFinishing(), 10);
            assertTrue(group.members.contains(user.userId));
            assertTrue("the screen hands on to the group's page", activity.isFinishing());
        }
    }
}
