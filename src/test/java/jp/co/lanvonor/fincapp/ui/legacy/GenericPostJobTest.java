/*
 * Exercises the legacy generic post flow against the signed-in session's backend and reads the
 * server's ContentApi store directly to check what arrived. GenericPostActivity sends a post and
 * hands it back as a result. TimelineDetailActivity and HashTagResultTimelineActivity are then
 * built from that result or from the intents that taps queue. The private post helper is the
 * shared entry point: it needs an open session, waits for the page to finish, and returns the
 * FincTimelineContent whose object id keys likes, replies and reports in the store. Other users'
 * actions are made with raw PartE requests that carry a second signed-up user's token.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.lanvonor.domain.common.model.FincTimelineContent;
import java.util.List;
import java.util.Set;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.ContentApi;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.common.HashTagSpannableTextView;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.HashTagResultTimelineActivity;
import jp.co.lanvonor.fincapp.ui.legacy.timelinedetail.TimelineDetailActivity;
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A generic post written on the legacy post page is sent and stored; an empty one is refused. The
 * posts are listed in their hash tag's timeline, opened from a post's detail, which takes likes and replies; another
 * user's like and reply are told in the poster's notifications list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GenericPostJobTest {

    /**
     * Builds and sets up a new post page on every call, so the calls share no screen state.
     */
    private static GenericPostActivity open() {
        return Robolectric.buildActivity(GenericPostActivity.class,
                GenericPostActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void emptyPostIsRefusedBeforeSending() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            GenericPostActivity activity = open();
            // Lets pending setup work run before the tap, so the tap reaches a ready page.
            settle(300);
            activity.findViewById(R.id.next_action).performClick();
            // The refusal comes as a dialog, so the test waits until one exists and then checks
            // that it is showing.
            waitFor(() -> ShadowDialog.getLatestDialog() != null, 10);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The store has no posts list under this user's id, so nothing reached the server, and
            // the page stays open.
            assertFalse(user.backend.store.content.posts.containsKey(user.userId));
            assertFalse(activity.isFinishing());
        }
    }

    /** Writes a post on the post page; returns the timeline item the page hands back. */
    private static FincTimelineContent post(String text) throws Exception {
        // The caller must already hold a signed-in session, because the page sends with that
        // user's token.
        GenericPostActivity activity = open();
        settle(300);
        ((TextView) activity.findViewById(R.id.comment)).setText(text);
        activity.findViewById(R.id.next_action).performClick();
        // isFinishing turns true only once the page closes itself after sending, so it bounds the
        // wait for the send.
        assertTrue(waitFor(activity::isFinishing, 10));
        // Checking RESULT_OK first makes a failed send fail here instead of at the cast of a
        // missing extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The timelineContent extra carries the post as the app holds it, including the server's
        // id used below.
        return (FincTimelineContent) shadowOf(activity).getResultIntent().getSerializableExtra("timelineContent");
    }

    @Test
    public void postsAreSentAndListedInTheirHashTagTimelineAndTakeALikeAndAReply() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            post("Walked to work today #walk");
            FincTimelineContent second = post("Evening walk by the river #walk");
            // The server keeps the user's posts in sending order, so the list equals both texts in
            // that order.
            List<ContentApi.Post> posts = user.backend.store.content.posts.get(user.userId);
            assertEquals(List.of("Walked to work today #walk", "Evening walk by the river #walk"),
                    posts.stream().map(ContentApi.Post::content).toList());
            // The post's detail, as a "timeline" notice of the admin list would open it (no screen of the start does).
            TimelineDetailActivity detail = Robolectric.buildActivity(TimelineDetailActivity.class,
                    TimelineDetailActivity.createIntent(RuntimeEnvironment.getApplication(), second)).setup().get();
            View root = detail.getWindow().getDecorView();
            settle(300);
            // The id read from the returned item keys the store's postLikes and replies maps.
            int postId = second.getObject().getId();
            ContentApi.Data stored = user.backend.store.content;
            root.findViewById(R.id.like).performClick();
            // Each action is awaited in the store before the next one starts, so the like and the
            // reply cannot race.
            assertTrue(waitFor(() -> stored.postLikes.containsKey(postId), 10));
            ((EditText) detail.findViewById(R.id.edit_timeline)).setText("Nice route!");
            detail.findViewById(R.id.send_button).performClick();
            assertTrue(waitFor(() -> stored.replies.containsKey(postId), 10));
            // The like set for the post holds only this user's id.
            assertEquals(Set.of(user.userId), stored.postLikes.get(postId));
            assertEquals("Nice route!", stored.replies.get(postId).get(0).comment());

            // The detail scrolls to the new reply; back at its top, the post counts the like and the reply.
            assertTrue(text(root), waitFor(() -> text(root).contains("Nice route!")
                    && ((EditText) detail.findViewById(R.id.edit_timeline)).getText().length() == 0, 10));
            ((RecyclerView) root.findViewById(R.id.recycler_view)).scrollToPosition(0);
            // Scrolling to the top rebinds the post row, and a present content view with both
            // counts shows that the header reflects the new like and reply.
            assertTrue(text(root), waitFor(() -> root.findViewById(R.id.content) != null
                    && text(root).contains("いいね 1") && text(root).contains("コメント 1"), 10));

            // Another user likes the post and replies to it; the poster's notifications list (the bell's) tells of both.
            String other = PartE.signUp(user.backend).get("access_token").getAsString();
            // The second user's token makes these raw requests count as another user's like and
            // reply. The form body encodes spaces as +, so the comment arrives as Looks fun.
            PartE.request(user.backend, "POST", "api-dietcoach", "/v3/likes", other, "likable_type=user_generic_post&likable_id=" + postId);
            PartE.request(user.backend, "POST", "api-dietcoach", "/v2/replies/user_generic_post/" + postId + "/comments", other,
                    "comment=Looks+fun");
            // A fresh notifications screen loads its list after the other user's actions, so both
            // notices must appear in it.
            View notices = Robolectric.buildActivity(NotificationActivity.class,
                    NotificationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get().getWindow().getDecorView();
            assertTrue(text(notices), waitFor(() -> text(notices).contains("あなたの投稿にいいねしました")
                    && text(notices).contains("あなたの投稿にコメントしました: Looks fun"), 15));

            // A tap on the hash tag opens its timeline, which lists both posts, with both likes and both replies.
            HashTagSpannableTextView content = root.findViewById(R.id.content);
            // The post text is a Spanned, and its first ClickableSpan is the hash tag; calling
            // onClick on it does what a tap on the tag does.
            Spanned spanned = (Spanned) content.getText();
            spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(content);
            // Robolectric only records started intents, so the timeline is built from the recorded
            // intent.
            Intent next = shadowOf(detail).getNextStartedActivity();
            HashTagResultTimelineActivity timeline = Robolectric.buildActivity(HashTagResultTimelineActivity.class, next)
                    .setup().get();
            View list = timeline.getWindow().getDecorView();
            assertTrue(text(list), waitFor(() -> text(list).contains("Walked to work today #walk")
                    && text(list).contains("Evening walk by the river #walk"), 10));
            // The counts of 2 are this user's and the other user's like and reply, all on the
            // second post.
            assertTrue(text(list), text(list).contains("いいね 2") && text(list).contains("コメント 2"));
        }
    }

    /** Another user's reply to the poster's post, reported from the reply's menu in the post's detail, reaches the server. */
    @Test
    public void replyOfAnotherUserIsReported() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The post's server id comes from the item the helper returns.
            int postId = post("Morning stretch #stretch").getObject().getId();
            String other = PartE.signUp(user.backend).get("access_token").getAsString();
            PartE.request(user.backend, "POST", "api-dietcoach", "/v2/replies/user_generic_post/" + postId + "/comments", other,
                    "comment=Nice+one");
            // The timeline is opened directly by its tag, given without the # sign.
            HashTagResultTimelineActivity timeline = Robolectric.buildActivity(HashTagResultTimelineActivity.class,
                    HashTagResultTimelineActivity.createIntent(RuntimeEnvironment.getApplication(), "stretch")).setup().get();
            View list = timeline.getWindow().getDecorView();
            // A count of one comment shows that the other user's reply has loaded into the list.
            assertTrue(text(list), waitFor(() -> text(list).contains("コメント 1"), 10));
            // Tapping the row's comment view queues the detail's intent, and the detail is then
            // built from it.
            list.findViewById(R.id.comment).performClick();
            TimelineDetailActivity detail = Robolectric.buildActivity(TimelineDetailActivity.class,
                    shadowOf(timeline).getNextStartedActivity()).setup().get();
            View root = detail.getWindow().getDecorView();
            ((RecyclerView) root.findViewById(R.id.recycler_view)).scrollToPosition(1);
            assertTrue(text(root), waitFor(() -> text(root).contains("Nice one"), 10));

            // The reply's menu opens as an AlertDialog, and clicking its first list item sends the
            // report.
            root.findViewById(R.id.setting_reply).performClick();
            ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            menu.performItemClick(menu.getChildAt(0), 0, 0);
            List<ContentApi.ProblemReport> reports = user.backend.store.content.problemReports;
            assertTrue(waitFor(() -> !reports.isEmpty(), 10));
            // The stored report carries the post's id.
            assertEquals(postId, reports.get(0).id());
        }
    }
}
