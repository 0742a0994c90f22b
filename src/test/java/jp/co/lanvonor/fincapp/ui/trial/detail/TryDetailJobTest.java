package jp.co.lanvonor.fincapp.ui.trial.detail;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.Set;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J33: a Try article opened by its permalink, read, liked and commented on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TryDetailJobTest {

    @Test
    public void articleIsShownAndLiked() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "walk-after-meals")).setup().get();
            View root = activity.getWindow().getDecorView();
            waitFor(() -> text(root).contains("A short walk after eating lowers the rise in blood sugar."), 10);
            assertTrue(text(root), text(root).contains("A short walk after eating lowers the rise in blood sugar."));

            root.findViewById(R.id.like_button).performClick();
            waitFor(() -> user.backend.store.content.articleLikes.get("walk-after-meals") != null, 10);
            assertEquals(Set.of(user.userId), user.backend.store.content.articleLikes.get("walk-after-meals"));
        }
    }

    @Test
    public void commentIsPostedFromTheArticle() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "walk-after-meals")).setup().get();
            // The comment button opens the comments once the article has loaded (a loaded machine answers later).
            assertTrue(waitFor(() -> text(activity.getWindow().getDecorView()).contains("A short walk after eating"), 20));
            activity.findViewById(R.id.comment_button).performClick();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());

            CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, next).setup().get();
            settle(1000);
            ((android.widget.EditText) comments.findViewById(R.id.editor)).setText("Did it after lunch");
            comments.findViewById(R.id.send_button).performClick();
            waitFor(() -> user.backend.store.content.articleComments.get("walk-after-meals") != null, 10);
            assertEquals("Did it after lunch",
                    user.backend.store.content.articleComments.get("walk-after-meals").get(0).text());
        }
    }

    @Test
    public void unknownArticleShowsTheErrorLayout() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "no-such-article")).setup().get();
            waitFor(() -> activity.findViewById(R.id.try_error_layout).getVisibility() == View.VISIBLE, 10);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.try_error_layout).getVisibility());
        }
    }
}
