package jp.co.lanvonor.fincapp.ui.user;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.google.gson.JsonObject;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartB;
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
 * J38: the followers list, from its link, shows who follows the user, who is followed back from it; the user
 * search finds a user by name, who is followed from their page.
 */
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

    @Test
    public void userFoundByNameIsFollowed() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            int otherId = PartE.signUp(user.backend).get("finc_user_id").getAsInt();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://search_users"))
                    .setClass(RuntimeEnvironment.getApplication(), SearchUserActivity.class);
            SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, link).setup().get();
            View results = search.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SearchUsersFragment).findFirst().get().requireView();
            EditText query = search.findViewById(R.id.search_view).findViewById(R.id.search_src_text);

            // Typed, then sent with the keyboard's action key.
            query.setText("nobody" + otherId);
            query.onEditorAction(query.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            assertTrue("nobody found", waitFor(() -> results.findViewById(R.id.view_search_empty).isShown(), 10));

            query.setText("user" + otherId);
            query.onEditorAction(query.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            waitFor(() -> PartB.findText(results, "user" + otherId) != null, 10);
            ((View) PartB.findText(results, "user" + otherId).getParent()).performClick();
            Intent timeline = shadowOf(search).getNextStartedActivity();
            UserTimelineFeedActivity page = Robolectric.buildActivity(UserTimelineFeedActivity.class, timeline).setup().get();
            View root = page.getWindow().getDecorView();
            waitFor(() -> root.findViewById(R.id.follow_button) != null && root.findViewById(R.id.follow_button).isShown(), 10);
            root.findViewById(R.id.follow_button).performClick();
            assertTrue(waitFor(() -> user.backend.store.user(user.userId).followees.contains(otherId), 10));
        }
    }
}
