/*
 * Drives the followers screen and the user search through their own link intents under
 * Robolectric, each test inside a SignedIn session closed by try-with-resources. Other users are
 * made on that session's backend through PartE, and follows are set up by posting to the backend's
 * follows endpoint before any screen opens. Because the looper is paused and loading happens in
 * the background, every check polls with waitFor. Results are judged either by text found in a
 * view tree or by the followees the backend's store keeps for the signed-in user.
 */
package jp.co.lanvonor.fincapp.ui.user;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.trial.SearchUsersFragment;
import jp.co.lanvonor.fincapp.ui.user.search.SearchUserActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The followers list, from its link, shows who follows the user, who is followed back from it; the user
 * search finds a user by name, who is followed from their page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendConnectionJobTest {

    /**
     * Another user follows the signed-in user through the API. The followers link for the
     * signed-in user's id must then list that user, whom the test expects to be shown as "user"
     * plus their id.
     */
    @Test
    public void followerIsListed() throws Exception {
        // try-with-resources closes the session even when an assertion inside fails.
        try (SignedIn user = SignedIn.start()) {
            JsonObject other = PartE.signUp(user.backend);
            // The id from the sign-up answer gives the expected name; an id of 42 gives "user42".
            int otherId = other.get("finc_user_id").getAsInt();
            String otherName = "user" + otherId;
            // The other user's own access token is sent, so they are the one who follows, and the
            // target is the signed-in user's id; that is what should put them in the followers
            // list.
            PartE.request(user.backend, "POST", "api-dietcoach", "/v4/users/follows",
                    other.get("access_token").getAsString(), "target_finc_user_id=" + user.userId);

            // setClass makes the intent explicit, so the followers screen starts directly with the
            // link as its data.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://followers?finc_user_id=" + user.userId))
                    .setClass(RuntimeEnvironment.getApplication(), FriendConnectionActivity.class);
            FriendConnectionActivity activity = Robolectric.buildActivity(FriendConnectionActivity.class, link).setup().get();
            View root = activity.getWindow().getDecorView();
            // The result of this wait is not checked; the assertion below makes the check and
            // reports the tree's whole text when the name never shows.
            waitFor(() -> text(root).contains(otherName), 10);
            assertTrue(text(root), text(root).contains(otherName));

            // Following back from the list.
            root.findViewById(jp.co.fincapp.R.id.follow_button).performClick();
            // Following back is judged on the backend, not on screen: within the wait, the
            // signed-in user's followees must come to hold the other id.
            assertTrue(waitFor(() -> user.backend.store.user(user.userId).followees.contains(otherId), 10));
        }
    }

    /**
     * A query that matches no one must show the empty view. A query for "user" plus the id must
     * list the user, whose row opens their page, where following reaches the backend.
     */
    @Test
    public void userFoundByNameIsFollowed() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            int otherId = PartE.signUp(user.backend).get("finc_user_id").getAsInt();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://search_users"))
                    .setClass(RuntimeEnvironment.getApplication(), SearchUserActivity.class);
            SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, link).setup().get();
            // The results live in the attached SearchUsersFragment; get() throws if none is
            // attached after setup, which stops the test there.
            View results = search.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SearchUsersFragment).findFirst().get().requireView();
            // search_src_text is the text field inside the search view, which the test fills
            // directly.
            EditText query = search.findViewById(R.id.search_view).findViewById(R.id.search_src_text);

            // Typed, then sent with the keyboard's action key.
            query.setText("nobody" + otherId);
            // Masking with IME_MASK_ACTION keeps only the action id of the field's IME options and
            // drops the flags, as a keyboard's action key would report it.
            query.onEditorAction(query.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            // The "nobody" prefix builds a query meant to match no user; the empty view being
            // shown tells that the search ran and found none.
            assertTrue("nobody found", waitFor(() -> results.findViewById(R.id.view_search_empty).isShown(), 10));

            query.setText("user" + otherId);
            query.onEditorAction(query.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            // Waits until a view with the name exists; the click below goes to that text view's
            // parent, the row holding it.
            waitFor(() -> OnScreen.findText(results, "user" + otherId) != null, 10);
            ((View) OnScreen.findText(results, "user" + otherId).getParent()).performClick();
            // Robolectric records started activities rather than running them, so the intent the
            // row sent is taken from the shadow and built into the user's page here.
            Intent timeline = shadowOf(search).getNextStartedActivity();
            UserTimelineFeedActivity page = Robolectric.buildActivity(UserTimelineFeedActivity.class, timeline).setup().get();
            View root = page.getWindow().getDecorView();
            // The button is waited for until it both exists and is shown, as either may not yet
            // hold when setup returns.
            waitFor(() -> root.findViewById(R.id.follow_button) != null && root.findViewById(R.id.follow_button).isShown(), 10);
            root.findViewById(R.id.follow_button).performClick();
            assertTrue(waitFor(() -> user.backend.store.user(user.userId).followees.contains(otherId), 10));
        }
    }

    /** The search's おすすめ tab lists the others the user doesn't follow yet; one dismissed (as the timeline's close does) goes. */
    @Test
    public void recommendedUsersLeaveOutTheFollowedAndTheDismissed() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Three others: one left alone, one to be dismissed later, and one the signed-in user
            // follows at once.
            int kept = PartE.signUp(user.backend).get("finc_user_id").getAsInt();
            int dismissed = PartE.signUp(user.backend).get("finc_user_id").getAsInt();
            int followed = PartE.signUp(user.backend).get("finc_user_id").getAsInt();
            // The signed-in user's own token is sent, so it is they who follow `followed`.
            PartE.request(user.backend, "POST", "api-dietcoach", "/v4/users/follows", user.token(), "target_finc_user_id=" + followed);

            RecyclerView list = recommended();
            // Both the kept and the dismissed user must show before the dismissal, so that the
            // dismissed one's later absence is due to it.
            assertTrue(rows(list), waitFor(() -> rows(list).contains("user" + kept) && rows(list).contains("user" + dismissed), 10));
            // Checked only after the wait above has seen the list loaded, so a missing row is not
            // merely a slow load.
            assertTrue(!rows(list).contains("user" + followed));

            // The dismissal goes through the app's own API service and blocks until its first
            // emission, so the backend has it before the search opens again.
            jp.co.lanvonor.fincapp.api.FincServiceFactory.getInstance(RuntimeEnvironment.getApplication())
                    .createDietCoachService().dismissRecommendUser(dismissed).blockingFirst();
            // A new search screen is built, so the list is read again after the dismissal.
            RecyclerView again = recommended();
            assertTrue(rows(again), waitFor(() -> rows(again).contains("user" + kept), 10));
            assertTrue("the dismissed user is no longer recommended", !rows(again).contains("user" + dismissed));
        }
    }

    /** The texts of the list's rows, scrolled through as a user would (a row takes the screen's height). */
    private static String rows(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        // Scrolls far up first, so every walk starts at the top whatever an earlier pass left.
        list.scrollBy(0, -100_000);
        // Runs itemCount plus one passes. Each pass appends the text of every row then bound, so a
        // row may appear more than once, which the contains checks allow.
        for (int i = 0; list.getAdapter() != null && i <= list.getAdapter().getItemCount(); i++) {
            texts.append(text(list));
            // Half the height per step keeps rows from being skipped between passes; Math.max
            // keeps the step at 1 pixel when the list has no height yet.
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        }
        return texts.toString();
    }

    /** The user search from its link, on its おすすめ tab: its list. */
    private static RecyclerView recommended() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://search_users"))
                .setClass(RuntimeEnvironment.getApplication(), SearchUserActivity.class);
        // A new activity each call, so each list loads on its own.
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, link).setup().get();
        ((com.google.android.material.tabs.TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab index 1 is selected just above; the list is the recycler_view of the attached
        // UserFollowFragment, and get() throws if none is attached.
        return search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof jp.co.lanvonor.fincapp.ui.user.search.UserFollowFragment).findFirst().get().requireView()
                .findViewById(R.id.recycler_view);
    }
}
