package jp.co.lanvonor.fincapp.ui.socialgroup;

import static jp.co.lanvonor.fincapp.ui.PartB.findText;
import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity;
import com.lanvonor.socialgroup.grouplist.view.GroupListActivity;
import jp.co.lanvonor.backend.SocialApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J39: the user's groups and invitations (front GraphQL), a group's page and its members. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupListJobTest {

    /** Taps the row or button that holds the view. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View parent
                && !(parent instanceof androidx.recyclerview.widget.RecyclerView)) view = parent;
        view.performClick();
    }

    @Test
    public void groupsInvitationsAndMembersShow() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject owner = PartE.signUp(user.backend);
            String token = owner.get("access_token").getAsString();
            String ownerName = "user" + owner.get("finc_user_id").getAsInt();
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token, "name=Morning+walkers");
            SocialApi.Group joined = user.backend.store.social.groups.values().iterator().next();
            joined.members.add(user.userId);
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token,
                    "name=Evening+runners&invited_finc_user_ids[]=" + user.userId);

            Activity list = Robolectric.buildActivity(GroupListActivity.class,
                    GroupListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = list.getWindow().getDecorView();
            assertTrue("the joined group and the invitation are listed", waitFor(() ->
                    findText(root, "Morning walkers") != null && findText(root, "Evening runners") != null, 15));
            tap(findText(root, "Morning walkers"));
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(GroupTopActivity.class.getName(), next.getComponent().getClassName());

            Activity top = Robolectric.buildActivity(GroupTopActivity.class, next).setup().get();
            View topRoot = top.getWindow().getDecorView();
            String members = top.getString(jp.co.fincapp.R.string.group_member_list, 2);
            assertTrue("the group's page counts its members", waitFor(() -> findText(topRoot, members) != null, 15));
            // The link to all members sits below the members: scrolled to, as a user does.
            String detail = top.getString(jp.co.fincapp.R.string.group_member_detail);
            RecyclerView page = top.findViewById(com.lanvonor.data.R.id.recycler_view);
            for (int i = 0; findText(topRoot, detail) == null && i < page.getAdapter().getItemCount(); i++) {
                page.scrollToPosition(i);
                PartE.settle(100);
            }
            tap(findText(topRoot, detail));
            next = shadowOf(top).getNextStartedActivity();
            assertEquals(GroupUserListActivity.class.getName(), next.getComponent().getClassName());

            Activity users = Robolectric.buildActivity(GroupUserListActivity.class, next).setup().get();
            assertTrue("its members are listed", waitFor(() ->
                    findText(users.getWindow().getDecorView(), ownerName) != null, 15));
        }
    }
}
