/*
 * Tests the social group screens end to end against the signed-in session's backend. Groups,
 * memberships and invitations are set up through PartE requests made as a second signed-up user,
 * or by editing the backend store's group objects directly. Each test opens GroupListActivity and
 * follows the intents it starts into the group page, edit, create and member list screens,
 * building every next activity from the recorded intent. Results that a child screen would return
 * to the list are delivered by hand with receiveResult. The helpers tap the clickable ancestor of
 * a found text, scroll a RecyclerView until a text is bound, and sum up the list's rows as a
 * string of T and G.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup;

import static jp.co.lanvonor.fincapp.ui.OnScreen.findText;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity;
import com.lanvonor.socialgroup.grouplist.view.GroupListAdapter;
import com.lanvonor.socialgroup.grouplist.view.GroupListActivity;
import jp.co.lanvonor.backend.SocialApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupedit.EditGroupActivity;
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The user's groups and invitations (front GraphQL), a group's page and its members; joining, leaving, renaming. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupListJobTest {

    /** Taps the row or button that holds the view. */
    private static void tap(View view) {
        // Climbs to the nearest clickable ancestor but stops below the RecyclerView, so the tap
        // lands on the row, never on the list. If nothing is clickable, the last view reached is
        // clicked.
        while (!view.isClickable() && view.getParent() instanceof View parent
                && !(parent instanceof androidx.recyclerview.widget.RecyclerView)) view = parent;
        view.performClick();
    }

    /** The row of the group's page that shows the text, scrolled to as a user does; null when none does. */
    private static View scrolledTo(Activity top, String text) throws InterruptedException {
        View root = top.getWindow().getDecorView();
        RecyclerView page = top.findViewById(com.lanvonor.data.R.id.recycler_view);
        // RecyclerView binds only rows near the viewport, so a text further down appears only once
        // its position is scrolled to. Positions are tried in order until the text shows or the
        // adapter runs out.
        for (int i = 0; findText(root, text) == null && i < page.getAdapter().getItemCount(); i++) {
            page.scrollToPosition(i);
            // Each scroll needs its layout pass to run before the next search can see the new
            // rows.
            PartE.settle(100);
        }
        // Null when no position bound the text, which callers assert on or tap.
        return findText(root, text);
    }

    /** The user's group list, opened afresh, once it shows the group; then its page, opened from its row. */
    private static Activity openGroup(String name) throws InterruptedException {
        Activity list = Robolectric.buildActivity(GroupListActivity.class,
                GroupListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(name + " is listed", waitFor(() -> findText(list.getWindow().getDecorView(), name) != null, 15));
        tap(findText(list.getWindow().getDecorView(), name));
        // The page is built from the intent that the row's tap recorded.
        Activity top = Robolectric.buildActivity(GroupTopActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Both the page's list and the group name must be present, since the page loads its
        // content after setup.
        assertTrue(waitFor(() -> top.findViewById(com.lanvonor.data.R.id.recycler_view) != null
                && findText(top.getWindow().getDecorView(), name) != null, 15));
        return top;
    }

    @Test
    public void invitedUserJoinsAndLeaves() throws Exception {
        // With the user's own profile loaded, as the app has it by then: joining sends the user's id.
        try (SignedIn user = SignedIn.start().withMe()) {
            // A second account signs up and owns both groups, so the session user is only ever a
            // member or an invitee of them.
            String token = PartE.signUp(user.backend).get("access_token").getAsString();
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token, "name=Morning+walkers");
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token, "name=Evening+runners");
            // groups[0] is used as the invited group and groups[1] as one already joined; this
            // holds when the store's values come in creation order.
            SocialApi.Group[] groups = user.backend.store.social.groups.values().toArray(new SocialApi.Group[0]);
            // Adding the user in the store makes Evening runners a joined group without any
            // invitation.
            groups[1].members.add(user.userId);
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups/" + groups[0].id + "/invitations", token,
                    "invited_finc_user_ids[]=" + user.userId);

            // The invitation's page: joined by its button; then left by グループを退会 and OK.
            Activity top = openGroup("Morning walkers");
            // The join button may lie below the first screenful, hence scrolledTo before the tap.
            tap(scrolledTo(top, top.getString(jp.co.fincapp.R.string.title_group_join)));
            assertTrue(waitFor(() -> groups[0].members.contains(user.userId), 10));
            View leave = scrolledTo(top, top.getString(jp.co.fincapp.R.string.title_group_leave));
            // On failure the message holds the page's text, to show what was on screen instead of
            // the leave button.
            assertTrue(PartE.text(top.getWindow().getDecorView()), leave != null);
            tap(leave);
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // The page closes after leaving, and the store no longer lists the user as a member.
            assertTrue(waitFor(() -> top.isFinishing() && !groups[0].members.contains(user.userId), 10));

            // Reloaded, the list shows the other group only.
            Activity list = Robolectric.buildActivity(GroupListActivity.class,
                    GroupListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            assertTrue(waitFor(() -> findText(list.getWindow().getDecorView(), "Evening runners") != null, 15));
            // Morning walkers must be gone entirely, neither joined nor still shown as an
            // invitation.
            assertEquals(null, findText(list.getWindow().getDecorView(), "Morning walkers"));
        }
    }

    @Test
    public void ownerRenamesTheGroup() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The session user creates this group itself, so it is the owner on its page.
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", user.token(), "name=Morning+walkers");
            Activity top = openGroup("Morning walkers");
            shadowOf(top).clickMenuItem(jp.co.fincapp.R.id.group_edition);
            Activity edit = Robolectric.buildActivity(EditGroupActivity.class, shadowOf(top).getNextStartedActivity()).setup().get();
            View form = edit.findViewById(jp.co.fincapp.R.id.list);
            assertTrue(waitFor(() -> findText(form, "Morning walkers") != null, 10));
            ((android.widget.EditText) findText(form, "Morning walkers")).setText("Evening walkers");
            // editGroupTextView acts as the submit; the screen finishes once the rename is saved.
            edit.findViewById(jp.co.fincapp.R.id.editGroupTextView).performClick();
            assertTrue(waitFor(edit::isFinishing, 10));
            // openGroup asserts the new name on a freshly loaded list and page, so it fails if the
            // rename was not kept.
            openGroup("Evening walkers");
        }
    }

    @Test
    public void failedLoadShowsTheEmptyState() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Stopping the backend inside the session makes the list's requests fail, which should
            // leave the empty state showing.
            user.backend.stop(); // the groups cannot be fetched
            Activity list = Robolectric.buildActivity(GroupListActivity.class,
                    GroupListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View create = list.findViewById(jp.co.fincapp.R.id.create_button);
            assertTrue("the empty state and its create button show", waitFor(create::isShown, 15));
        }
    }

    @Test
    public void groupsInvitationsAndMembersShow() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject owner = PartE.signUp(user.backend);
            String token = owner.get("access_token").getAsString();
            // The owner is expected in the member list under "user" followed by its numeric id.
            String ownerName = "user" + owner.get("finc_user_id").getAsInt();
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token, "name=Morning+walkers");
            // At this point the store holds only Morning walkers, and the user is made a member of
            // it directly.
            SocialApi.Group joined = user.backend.store.social.groups.values().iterator().next();
            joined.members.add(user.userId);
            // Evening runners is created with the user invited, so the list shows one joined group
            // and one invitation.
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
            // Two members: the owner and the session user.
            String members = top.getString(jp.co.fincapp.R.string.group_member_list, 2);
            assertTrue("the group's page counts its members", waitFor(() -> findText(topRoot, members) != null, 15));
            // The link to all members sits below the members: scrolled to, as a user does.
            tap(scrolledTo(top, top.getString(jp.co.fincapp.R.string.group_member_detail)));
            next = shadowOf(top).getNextStartedActivity();
            assertEquals(GroupUserListActivity.class.getName(), next.getComponent().getClassName());

            Activity users = Robolectric.buildActivity(GroupUserListActivity.class, next).setup().get();
            // Finding the owner's name shows that the member list came from the server.
            assertTrue("its members are listed", waitFor(() ->
                    findText(users.getWindow().getDecorView(), ownerName) != null, 15));
        }
    }

    /** The user's group list, once it shows the group. */
    private static Activity openList(String name) throws InterruptedException {
        Activity list = Robolectric.buildActivity(GroupListActivity.class,
                GroupListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(name + " is listed", waitFor(() -> findText(list.getWindow().getDecorView(), name) != null, 15));
        return list;
    }

    /** The list's rows, title (T) or group (G), top to bottom. */
    private static String rows(Activity list) {
        // Reads the adapter rather than the views, so rows outside the screen count too.
        RecyclerView rows = list.findViewById(com.lanvonor.data.R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Any view type other than the item type counts as a title.
            out.append(rows.getAdapter().getItemViewType(i) == GroupListAdapter.Companion.getVIEW_TYPE_ITEM() ? 'G' : 'T');
        }
        return out.toString();
    }

    /** With an invitation alone listed, a group the user makes shows below it under its own title, 参加しているグループ. */
    @Test
    public void createdGroupGetsItsTitleBelowAnInvitation() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            String token = PartE.signUp(user.backend).get("access_token").getAsString();
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token,
                    "name=Evening+runners&invited_finc_user_ids[]=" + user.userId);
            Activity list = openList("Evening runners");
            // "TG" means one title row followed by the invitation.
            assertEquals("TG", rows(list));

            // The list's menu: グループをつくる, named and made; the list gets the new group back.
            shadowOf(list).clickMenuItem(jp.co.fincapp.R.id.group_creation);
            Intent creation = shadowOf(list).getNextStartedActivity();
            Activity create = Robolectric.buildActivity(CreateGroupActivity.class, creation).setup().get();
            // The name field appears only after the form has loaded.
            assertTrue(waitFor(() -> create.findViewById(jp.co.fincapp.R.id.fincTextView) != null, 10));
            ((EditText) create.findViewById(jp.co.fincapp.R.id.fincTextView)).setText("Morning walkers");
            // Lets the text change reach the form before the next action is pressed.
            PartE.settle(200);
            create.findViewById(jp.co.fincapp.R.id.next_action).performClick();
            assertTrue(waitFor(create::isFinishing, 10));
            // The create screen's result code and intent are handed to the list, as returning from
            // it would.
            shadowOf(list).receiveResult(creation, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());

            // "TGTG" means the invitation under its title, then the new group under a second
            // title.
            assertTrue(rows(list), waitFor(() -> rows(list).equals("TGTG"), 10));
            // The title format takes the section name and a count, here 1 group.
            String title = list.getString(jp.co.fincapp.R.string.group_type_title,
                    list.getString(jp.co.fincapp.R.string.participating_social_group_title), 1);
            // Both are looked for by scrolling, since the new section may lie below the screen.
            assertTrue(scrolledTo(list, title) != null && scrolledTo(list, "Morning walkers") != null);
        }
    }

    /** With an invitation alone listed, the group joined from its page shows under its own title, 参加しているグループ. */
    @Test
    public void joinedGroupGetsItsTitle() throws Exception {
        try (SignedIn user = SignedIn.start().withMe()) {
            String token = PartE.signUp(user.backend).get("access_token").getAsString();
            PartE.request(user.backend, "POST", "grouper", "/v1/social_groups", token,
                    "name=Evening+runners&invited_finc_user_ids[]=" + user.userId);
            Activity list = openList("Evening runners");
            tap(findText(list.getWindow().getDecorView(), "Evening runners"));
            Intent page = shadowOf(list).getNextStartedActivity();
            Activity top = Robolectric.buildActivity(GroupTopActivity.class, page).setup().get();
            assertTrue(waitFor(() -> top.findViewById(com.lanvonor.data.R.id.recycler_view) != null
                    && findText(top.getWindow().getDecorView(), "Evening runners") != null, 15));
            tap(scrolledTo(top, top.getString(jp.co.fincapp.R.string.title_group_join)));
            // The store holds only the invited group here.
            SocialApi.Group group = user.backend.store.social.groups.values().iterator().next();
            assertTrue(waitFor(() -> group.members.contains(user.userId), 10));
            // Passes the page's result back to the list, as returning from the page would.
            shadowOf(list).receiveResult(page, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());

            // "TG" now means the invitation is gone and the joined group sits under its own title.
            assertTrue(rows(list), waitFor(() -> rows(list).equals("TG"), 10));
            assertTrue(waitFor(() -> findText(list.getWindow().getDecorView(), list.getString(jp.co.fincapp.R.string.group_type_title,
                    list.getString(jp.co.fincapp.R.string.participating_social_group_title), 1)) != null, 10));
        }
    }

    /** The member list of a group is asked for at that group's path. */
    @Test
    public void memberListIsAskedForTheGroup() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The call goes through the app's own service factory; only the path of the request it
            // sent is checked, whatever the answer is.
            retrofit2.Response<okhttp3.ResponseBody> answer = jp.co.lanvonor.fincapp.api.FincServiceFactory
                    .getInstance(RuntimeEnvironment.getApplication()).createSocialGroupService().getMembers(5).blockingFirst();
            // The id 5 has to appear in the path; no such group is created, since only the request
            // URL is read.
            assertEquals("/v1/social_groups/5/users", answer.raw().request().url().encodedPath());
        }
    }
}
