package jp.co.lanvonor.fincapp.ui.letter;

import static jp.co.lanvonor.fincapp.ui.OnScreen.shownInWindow;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Field;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.ContentApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** A letter opened from its link, read and answered with a comment. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LetterJobTest {

    /**
     * The uuid travels in the link's letter_uuid query parameter, and setClass makes the view
     * intent build the detail activity.
     */
    private static LetterDetailActivity open(String uuid) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://letter_boxes?letter_uuid=" + uuid))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), LetterDetailActivity.class);
        return Robolectric.buildActivity(LetterDetailActivity.class, link).setup().get();
    }

    @Test
    public void letterIsShownAndTheCommentSentIsSaved() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            LetterDetailActivity activity = open("welcome-letter");
            View root = activity.getWindow().getDecorView();
            waitFor(() -> text(root).contains("Welcome to FiNC!"), 10);
            assertTrue(text(root), text(root).contains("Welcome to FiNC!"));
            // The comment footer shows below the letter, inside the window.
            assertTrue(shownInWindow(root.findViewById(R.id.edit_text)) && shownInWindow(root.findViewById(R.id.send_button)));

            ((EditText) root.findViewById(R.id.edit_text)).setText("My goal is 60 kg");
            // The send button must be enabled once short text has been typed.
            assertTrue("a short comment can be sent", root.findViewById(R.id.send_button).isEnabled());
            root.findViewById(R.id.send_button).performClick();
            waitFor(() -> !user.backend.store.content.comments.isEmpty(), 10);

            // Only one comment has been sent, so the first value in the map is that comment.
            ContentApi.Message comment = user.backend.store.content.comments.values().iterator().next();
            assertEquals("My goal is 60 kg", comment.text);
            assertEquals("welcome-letter", comment.parent);
            assertEquals(user.userId, comment.senderId);
        }
    }

    @Test
    public void likingTheLetterAfterACommentShowsItsNewLikeCount() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            View root = open("welcome-letter").getWindow().getDecorView();
            waitFor(() -> text(root).contains("Welcome to FiNC!"), 10);
            // A comment changes the letter's reaction first, so the letter row has been bound more than once.
            ((EditText) root.findViewById(R.id.edit_text)).setText("My goal is 60 kg");
            // The comment is sent first so that the letter row has already been rebound when the
            // like is tapped.
            root.findViewById(R.id.send_button).performClick();
            waitFor(() -> text(root).contains("コメント(1)"), 10);
            root.findViewById(R.id.like_button).performClick();
            waitFor(() -> text(root).contains("いいね 1"), 10);
            // The wait does not fail on its own, so this assertion reports a missing count with
            // the screen's text.
            assertTrue(text(root), text(root).contains("いいね 1"));
        }
    }

    @Test
    public void closingTheLikeListDisposesItsSubscription() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // LikeUserListActivity's createIntent is reached through Companion.
            ActivityController<LikeUserListActivity> list = Robolectric.buildActivity(LikeUserListActivity.class,
                    LikeUserListActivity.Companion.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "welcome-letter")).setup();
            // ViewModelProvider with the fragment as owner and its own factory returns the same
            // view model instance that the fragment uses.
            LikeUserListFragment fragment = (LikeUserListFragment) list.get().getSupportFragmentManager().getFragments().get(0);
            LikeUserListViewModel viewModel = new ViewModelProvider(fragment, fragment.getViewModelFactory()).get(LikeUserListViewModel.class);
            // finish() marks the activity as finishing, so the destroy is not a configuration
            // change and the fragment's view models are cleared.
            list.get().finish();
            list.pause().stop().destroy();
            Field disposable = LikeUserListViewModel.class.getDeclaredField("compositeDisposable");
            disposable.setAccessible(true);
            assertTrue(((CompositeDisposable) disposable.get(viewModel)).isDisposed());
        }
    }

    @Test
    public void theLikeListShowsEachLikerOnce() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The user likes the letter once through a raw request before the list opens.
            PartE.request(user.backend, "POST", "letter-box", "/v1/reactions/welcome-letter/like", user.token(), null);
            RecyclerView users = Robolectric.buildActivity(LikeUserListActivity.class, LikeUserListActivity.Companion.createIntent(
                    org.robolectric.RuntimeEnvironment.getApplication(), "welcome-letter")).setup().get().findViewById(R.id.like_users_recycler);
            // The wait looks for a second item, so when each liker is listed once it runs to its
            // limit before exactly one item is asserted.
            waitFor(() -> users.getAdapter().getItemCount() > 1, 5);
            assertEquals(1, users.getAdapter().getItemCount());
        }
    }

    @Test
    public void unknownLetterShowsTheErrorLayout() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            LetterDetailActivity activity = open("no-such-letter");
            // An unknown uuid must show the error layout and hide the comment footer.
            waitFor(() -> activity.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE, 10);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.comment_footer).getVisibility());
        }
    }
}
