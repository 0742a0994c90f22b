/*
 * Drives group creation end to end under Robolectric with a paused main looper. A second account
 * first follows the signed-in user. The creation screen then gets a name and its next button is
 * tapped. The invitation list is built from the exact intent the creation screen started, the
 * follower is ticked and the invitation is sent. Finally the group is read back from the backend
 * store, and through the API as the follower, to see the invited status.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.SocialApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A user creates a social group (name and the placeholder photo) and is led on to invite the users they know, and invites one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateGroupJobTest {

    /**
     * Depth-first search that checks view itself before its children, in index order, and returns
     * the first EditText found. It returns null when the tree holds none, which the wait below
     * relies on while the list has not yet bound its rows.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void groupIsCreatedAndInvitationsOpen() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            com.google.gson.JsonObject follower = PartE.signUp(user.backend);
            // The follow makes the new account one of the user's followers, the person the
            // invitation list is later expected to offer.
            PartE.request(user.backend, "POST", "api-dietcoach", "/v4/users/follows",
                    follower.get("access_token").getAsString(), "target_finc_user_id=" + user.userId);
            // An explicit intent is built so the redirect_to extra can be set; setup takes the
            // activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(CreateGroupActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class)
                            .putExtra("redirect_to", CreateGroupActivity.Redirection.GROUP_TOP)).setup().get();
            // The name field lives inside the list, so it is searched for again after the wait
            // rather than assumed present right after setup.
            waitFor(() -> firstEditText(activity.findViewById(R.id.list)) != null, 10);
            EditText name = firstEditText(activity.findViewById(R.id.list));
            assertNotNull("the group name field", name);
            name.setText("Morning walkers");
            settle(200);
            activity.findViewById(R.id.next_action).performClick();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can still take it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);

            // Takes the first group in the store's map; iterator().next() throws
            // NoSuchElementException if no group was saved.
            SocialApi.Group group = user.backend.store.social.groups.values().iterator().next();
            assertEquals("Morning walkers", group.name);
            assertEquals(user.userId, group.ownerId);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the invitation list opens", next);
            assertEquals(InvitableUserListActivity.class.getName(), next.getComponent().getClassName());

            Activity invitable = Robolectric.buildActivity(InvitableUserListActivity.class, next).setup().get();
            // The follower's shown name is "user" followed by its id, so id 7 gives "user7".
            String followerName = "user" + follower.get("finc_user_id").getAsInt();
            View list = invitable.getWindow().getDecorView();
            assertTrue("the user's follower may be invited", waitFor(() -> OnScreen.findText(list, followerName) != null, 15));
            // Ticked and invited: the invitation is kept for the follower, who sees the group as invited.
            View row = OnScreen.findText(list, followerName);
            while (!row.isClickable()) row = (View) row.getParent();
            // The matched text view may not take clicks itself, so the loop above climbs parents
            // until it reaches a clickable row; tapping that row ticks the follower.
            row.performClick();
            // The send button is found by its label, group_invite_text formatted with the count 1,
            // the number of ticked users.
            OnScreen.findText(list, invitable.getString(R.string.group_invite_text, 1)).performClick();
            int followerId = follower.get("finc_user_id").getAsInt();
            // Both must hold at once: the group's invited map has the follower's id, and the
            // invitation screen is finishing.
            assertTrue(waitFor(() -> group.invited.containsKey(followerId) && invitable.isFinishing(), 10));
            // Read with the follower's token, the group's JSON must report my_join_status as
            // invited.
            assertTrue(PartE.request(user.backend, "GET", "grouper", "/v1/social_groups/" + group.id,
                    follower.get("access_token").getAsString(), null).contains("\"my_join_status\":\"invited\""));
        }
    }
}
