/*
 * Exercises the Try article screens against the store SignedIn provides, mostly opening the
 * article walk-after-meals through TryDetailActivity.createIntent. Likes, comments and problem
 * reports are checked in the store's articleLikes, articleComments and problemReports. The comment
 * screens are always built from the intent the article screen itself started. The helpers
 * tapSettingOf and tapSheetItem find a row's ⋯ icon, or an item in the newest showing sheet, by
 * its visible words. The remaining tests cover a tag's list, an unknown article's error layout,
 * and the movie player closing on a link without a url.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail;

import static jp.co.lanvonor.fincapp.ui.OnScreen.shownInWindow;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Set;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.ContentApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A Try article opened by its permalink, read, liked, commented on (own comments edited and deleted) and reported;
 * a movie link without its url closes the player.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TryDetailJobTest {

    @Test
    public void articleIsShownAndLiked() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "walk-after-meals")).setup().get();
            View root = activity.getWindow().getDecorView();
            // The wait's result is not used; the assertion below repeats the check with the page
            // text as its message.
            waitFor(() -> text(root).contains("A short walk after eating lowers the rise in blood sugar."), 10);
            assertTrue(text(root), text(root).contains("A short walk after eating lowers the rise in blood sugar."));

            root.findViewById(R.id.like_button).performClick();
            waitFor(() -> user.backend.store.content.articleLikes.get("walk-after-meals") != null, 10);
            // Likes are kept as a set of user ids per article slug, and exactly the signed-in user
            // must be in it.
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
            // Read without waiting, so the comment button's click must itself start the comment
            // screen.
            android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());

            CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, next).setup().get();
            settle(1000);
            // With the editor empty, send is off: a tap sends nothing.
            comments.findViewById(R.id.send_button).performClick();
            settle(1000);
            assertFalse(comments.findViewById(R.id.send_button).isEnabled());
            // No comment list may exist for the slug at all: null, not merely an empty list.
            assertEquals(null, user.backend.store.content.articleComments.get("walk-after-meals"));
            ((android.widget.EditText) comments.findViewById(R.id.editor)).setText("Did it after lunch");
            comments.findViewById(R.id.send_button).performClick();
            waitFor(() -> user.backend.store.content.articleComments.get("walk-after-meals") != null, 10);
            // The first comment kept for the slug must be the typed text.
            assertEquals("Did it after lunch",
                    user.backend.store.content.articleComments.get("walk-after-meals").get(0).text());
        }
    }

    @Test
    public void ownCommentIsEditedAndDeletedAndOthersAreReported() throws Exception {
        try (SignedIn user = SignedIn.start().withMe()) {
            int other = PartE.signUp(user.backend).get("finc_user_id").getAsInt();
            // The store's own list is held so the test can read it as the screen changes it;
            // computeIfAbsent creates the list if the slug has none.
            List<ContentApi.ArticleComment> kept = user.backend.store.content.articleComments
                    .computeIfAbsent("walk-after-meals", k -> new java.util.ArrayList<>());
            // Others' comments fill more than the phone's height.
            kept.add(new ContentApi.ArticleComment(998, other, "Stretched after lunch", java.time.OffsetDateTime.now()));
            kept.add(new ContentApi.ArticleComment(999, other, "Took the stairs", java.time.OffsetDateTime.now()));
            kept.add(new ContentApi.ArticleComment(1000, other, "Walked too", java.time.OffsetDateTime.now()));
            // reports is the store's own list, so its size grows as reports arrive.
            List<ContentApi.ProblemReport> reports = user.backend.store.content.problemReports;
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "walk-after-meals")).setup().get();
            assertTrue(waitFor(() -> text(activity.getWindow().getDecorView()).contains("A short walk after eating"), 20));

            // The toolbar's share icon -> 問題を報告: the article's report is kept.
            // The icon acts once the detail is in the screen's model, which can come a moment after its words show.
            assertTrue(waitFor(() -> Shadows.shadowOf(activity).clickMenuItem(R.id.try_content_problem)
                    && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
            tapSheetItem("問題を報告");
            assertTrue(waitFor(() -> reports.size() == 1, 10));
            assertEquals(1, reports.get(0).id());

            activity.findViewById(R.id.comment_button).performClick();
            // Built from the intent the comment button started.
            CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class,
                    Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
            ((EditText) comments.findViewById(R.id.editor)).setText("Did it");
            comments.findViewById(R.id.send_button).performClick();
            // ⋯ -> 編集 on one's own comment, new words, send: the comment is changed, not another one posted.
            tapSettingOf(comments, "Did it");
            tapSheetItem("編集");
            // The field and send stay at the foot of the screen, below the list.
            assertTrue(shownInWindow(comments.findViewById(R.id.editor)) && shownInWindow(comments.findViewById(R.id.send_button)));
            ((EditText) comments.findViewById(R.id.editor)).setText("Did it after dinner");
            comments.findViewById(R.id.send_button).performClick();
            // Four comments, the fourth changed, show that the edit replaced "Did it" in place:
            // the three seeded comments plus the user's single one.
            assertTrue(waitFor(() -> kept.size() == 4 && kept.get(3).text().equals("Did it after dinner"), 10));
            assertEquals(List.of("Stretched after lunch", "Took the stairs", "Walked too", "Did it after dinner"), kept.stream().map(ContentApi.ArticleComment::text).toList());
            // ⋯ -> 削除 -> OK: it is gone.
            tapSettingOf(comments, "Did it after dinner");
            tapSheetItem("削除");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Back to the three seeded comments.
            assertTrue(waitFor(() -> kept.size() == 3, 10));
            // Another's comment offers only a report, which is kept.
            tapSettingOf(comments, "Walked too");
            tapSheetItem("問題を報告");
            assertTrue(waitFor(() -> reports.size() == 2, 10));
            // kept.get(2) is "Walked too", the third seeded comment with id 1000, so the report
            // names the user, the type Try::Comment and id 1000.
            assertEquals(new ContentApi.ProblemReport(user.userId, "Try::Comment", kept.get(2).id()), reports.get(1));
        }
    }

    @Test
    public void aCommentSentAfterClosingTheSheetOfOnesOwnIsANewOne() throws Exception {
        try (SignedIn user = SignedIn.start().withMe()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "walk-after-meals")).setup().get();
            assertTrue(waitFor(() -> text(activity.getWindow().getDecorView()).contains("A short walk after eating"), 20));
            activity.findViewById(R.id.comment_button).performClick();
            CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class,
                    Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
            ((EditText) comments.findViewById(R.id.editor)).setText("Did it");
            comments.findViewById(R.id.send_button).performClick();
            // ⋯ on one's own comment, then the sheet is closed without a choice.
            tapSettingOf(comments, "Did it");
            // The sheet must show the edit item, proving it is the sheet of one's own comment,
            // before it is cancelled.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && OnScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "編集") != null, 10));
            ShadowDialog.getLatestDialog().cancel();
            ((EditText) comments.findViewById(R.id.editor)).setText("Did it again");
            comments.findViewById(R.id.send_button).performClick();
            List<ContentApi.ArticleComment> kept = user.backend.store.content.articleComments.get("walk-after-meals");
            assertTrue(waitFor(() -> kept.size() == 2, 10));
            // Both texts in sending order: the later send was posted as a new comment, not applied
            // as an edit of the first.
            assertEquals(List.of("Did it", "Did it again"), kept.stream().map(ContentApi.ArticleComment::text).toList());
        }
    }

    /** Taps the ⋯ of the listed comment with the given words, once the list shows it (scrolled to). */
    private static void tapSettingOf(CommentListActivity comments, String words) throws Exception {
        RecyclerView list = comments.findViewById(com.lanvonor.data.R.id.recycler_view);
        // A one-element array lets the lambda record the row, because a local variable the lambda
        // captures must be effectively final.
        View[] row = new View[1];
        assertTrue(words, waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView t = OnScreen.findText(list.getChildAt(i), words);
                // Only a view whose whole text equals words counts; if several rows match, the
                // later row overwrites the earlier.
                if (t != null && t.getText().toString().equals(words)) row[0] = list.getChildAt(i);
            }
            // Not on screen: scroll up to the earlier comments, as a user would.
            if (row[0] == null) list.scrollBy(0, -list.getHeight() / 2);
            // For a list 800 pixels high, each miss moves the list 400 pixels toward the top
            // before the next try.
            return row[0] != null;
        }, 10));
        // The icon is looked up inside the matched row, so the ⋯ tapped belongs to that comment.
        row[0].findViewById(R.id.setting_icon).performClick();
    }

    /** Taps the item of the newest bottom sheet that shows it. */
    private static void tapSheetItem(String title) throws Exception {
        android.widget.TextView[] item = new android.widget.TextView[1];
        assertTrue(title, waitFor(() -> {
            // The shown dialogs are copied before reversing so the original list keeps its order;
            // once reversed, the newest dialog is tried first.
            List<android.app.Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
            java.util.Collections.reverse(shown);
            // anyMatch stops at the first showing dialog whose window contains the title, leaving
            // that text view in item[0] for the tap below.
            return shown.stream().filter(android.app.Dialog::isShowing)
                    .anyMatch(d -> (item[0] = OnScreen.findText(d.getWindow().getDecorView(), title)) != null);
        }, 10));
        ((View) item[0].getParent()).performClick();
    }

    /** A tag under the article opens its list, which shows the tagged article. */
    @Test
    public void tagOpensItsContents() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "walk-after-meals")).setup().get();
            View root = activity.getWindow().getDecorView();
            RecyclerView list = root.findViewById(com.lanvonor.data.R.id.recycler_view);
            // The tags are under the article's words: scrolled down to, as a user would.
            assertTrue(text(root), waitFor(() -> {
                // Each try scrolls down by half the list's height before it looks for the tag.
                list.scrollBy(0, list.getHeight() / 2);
                return OnScreen.findText(list, "#食後の運動") != null;
            }, 20));
            android.widget.TextView tags = OnScreen.findText(list, "#食後の運動");
            android.text.Spanned spanned = (android.text.Spanned) tags.getText();
            // The tag text is a Spanned; its first ClickableSpan is run directly, as a tap on that
            // span would run it.
            spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)[0].onClick(tags);
            android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(jp.co.lanvonor.fincapp.ui.trial.TryHashTagResultActivity.class.getName(), next.getComponent().getClassName());

            View result = Robolectric.buildActivity(jp.co.lanvonor.fincapp.ui.trial.TryHashTagResultActivity.class, next)
                    .setup().get().getWindow().getDecorView();
            // The result list must show the tagged article's text.
            assertTrue(text(result), waitFor(() -> text(result).contains("Walk for ten minutes after each meal"), 10));
            // Nothing failed: no reload button lies over the list's first card.
            assertFalse(result.findViewById(R.id.reload_button).isShown());
        }
    }

    @Test
    public void unknownArticleShowsTheErrorLayout() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            TryDetailActivity activity = Robolectric.buildActivity(TryDetailActivity.class,
                    TryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "no-such-article")).setup().get();
            // The wait's result is not used; the assertion below repeats the visibility check.
            waitFor(() -> activity.findViewById(R.id.try_error_layout).getVisibility() == View.VISIBLE, 10);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.try_error_layout).getVisibility());
        }
    }

    @Test
    public void movieLinkWithoutUrlClosesThePlayer() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Only create runs here, so an activity that finishes in onCreate can be seen before
            // the lifecycle goes further.
            ActivityController<FincMoviePlayerActivity> player = Robolectric.buildActivity(
                    FincMoviePlayerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("finc://movie_player?width=640"))).create();
            // As Android does, an activity finished in onCreate is not resumed.
            if (!player.get().isFinishing()) player.start().resume();
            // The link carries a width but no url parameter, and the player must end up finishing.
            assertTrue(player.get().isFinishing());
        }
    }
}
