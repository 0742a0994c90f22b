/*
 * Covers the timeline screens against the backend held by SignedIn: another user's profile page,
 * the snap detail page with its comments and likes, a hashtag's list, sharing from the full-screen
 * viewer, posting, one's own snap menu, and the frame preview's scaling. Snaps by other users are
 * made directly with a form POST to /v1/snaps, while the user's own go through PostSnapActivity in
 * the post helper, which first writes a small JPEG to the cache directory. Results are checked
 * both in the decor view's text and in the store's snaps, comments, likers and S3 buckets.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.AwsApi;
import jp.co.lanvonor.backend.ContentApi;
import jp.co.lanvonor.fincapp.domain.model.snap.HorizontalTextAlignment;
import jp.co.lanvonor.fincapp.domain.model.snap.TextFrameDesignItem;
import jp.co.lanvonor.fincapp.domain.model.snap.VerticalTextAlignment;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.ui.common.FramePreviewView;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.ExpansionImageViewPagerActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.PostSnapActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.SnapActivity;
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A user's timeline page, opened from their icon, shows their profile; a comment on another
 * user's photo snap, from the snap's detail page, is stored and counted, and so is a like; a
 * frame design that arrives after layout is scaled for the crop screen's preview.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserTimelineFeedJobTest {

    @Test
    public void otherUsersTimelineShowsTheirProfile() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject other = PartE.signUp(user.backend);
            int otherId = other.get("finc_user_id").getAsInt();
            UserTimelineFeedActivity activity = Robolectric.buildActivity(UserTimelineFeedActivity.class,
                    UserTimelineFeedActivity.createIntent(RuntimeEnvironment.getApplication(), otherId)).setup().get();
            View root = activity.getWindow().getDecorView();
            // The wait's result is not used; the assertion that follows repeats the check with the
            // page text as its message.
            waitFor(() -> text(root).contains("user" + otherId), 10);
            assertTrue(text(root), text(root).contains("user" + otherId));
        }
    }

    @Test
    public void commentOnAnotherUsersSnapIsStoredAndCounted() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Another user posts a snap as the app does after the photo's S3 upload: message and image key.
            JsonObject other = PartE.signUp(user.backend);
            // The form is encoded by hand: %5B%5D is the escaped [] of the image_s3_keys array
            // field, and the key is encoded so its slashes survive.
            String form = "message=" + URLEncoder.encode("Morning walk #walk", StandardCharsets.UTF_8)
                    + "&image_s3_keys%5B%5D=" + URLEncoder.encode("snaps/1/20260101000000000-1.jpg", StandardCharsets.UTF_8);
            // The snap id comes from the JSON reply and serves both to open the detail page and to
            // look the snap up in the store.
            int snapId = JsonParser.parseString(PartE.request(user.backend, "POST", "activity-timeline", "/v1/snaps",
                    other.get("access_token").getAsString(), form)).getAsJsonObject().get("id").getAsInt();
            // The detail page is opened as a deep link would open it, with an ACTION_VIEW intent
            // whose activity_id query names the snap.
            TimelineFeedDetailActivity activity = Robolectric.buildActivity(TimelineFeedDetailActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://activity_timeline_detail?activity_id=" + snapId)))
                    .setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue(text(root), waitFor(() -> text(root).contains("Morning walk #walk"), 10));
            ((EditText) activity.findViewById(R.id.editor)).setText("Lovely view");
            activity.findViewById(R.id.send_button).performClick();
            // The editor is emptied once the comment is saved; the comment then shows as a row, counted.
            waitFor(() -> text(root).contains("コメント 1"), 10);

            // The snap is fetched from the store once, and the later likers wait reads this same
            // reference.
            ContentApi.Snap snap = user.backend.store.content.snaps.get(snapId);
            assertEquals("snaps/1/20260101000000000-1.jpg", snap.imageKey());
            assertEquals(1, snap.comments().size());
            assertEquals(user.userId, snap.comments().get(0).userId());
            assertEquals("Lovely view", snap.comments().get(0).text());
            assertEquals("", ((EditText) activity.findViewById(R.id.editor)).getText().toString());
            assertTrue(text(root), text(root).contains("コメント 1") && text(root).contains("Lovely view"));

            // The like button: the stand-in keeps who liked, and the snap shows its count.
            activity.findViewById(R.id.like_action).performClick();
            assertTrue(waitFor(() -> snap.likers().contains(user.userId), 10));
            // The label reads "いいね 1", the like label followed by a count of one.
            assertTrue(text(root), waitFor(() -> text(root).contains("いいね 1"), 10));
        }
    }

    /** A hashtag's snaps, one page of them, show in its list (as a tap on the hashtag opens it). */
    @Test
    public void snapsOfAHashtagShow() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject other = PartE.signUp(user.backend);
            // Here the image key is written already percent-encoded, so URLEncoder is not needed.
            PartE.request(user.backend, "POST", "activity-timeline", "/v1/snaps", other.get("access_token").getAsString(),
                    "message=" + URLEncoder.encode("Morning walk #walk", StandardCharsets.UTF_8) + "&image_s3_keys%5B%5D=snaps%2F1%2Fa.jpg");
            // The hashtag is passed with its leading #, as it appears in the message.
            View root = Robolectric.buildActivity(SnapActivity.class,
                    SnapActivity.createIntent(RuntimeEnvironment.getApplication(), "#walk"))
                    .setup().get().getWindow().getDecorView();
            assertTrue(text(root), waitFor(() -> text(root).contains("Morning walk #walk"), 10));
        }
    }

    /** After closing the menu of one's own comment, the next comment is posted as a new one. */
    @Test
    public void commentSentAfterClosingOwnCommentMenuIsPostedAsNew() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            JsonObject other = PartE.signUp(user.backend);
            // Only the key is encoded; the message "Lunch" needs no escaping.
            String form = "message=Lunch&image_s3_keys%5B%5D=" + URLEncoder.encode("snaps/1/20260101000000000-1.jpg", StandardCharsets.UTF_8);
            int snapId = JsonParser.parseString(PartE.request(user.backend, "POST", "activity-timeline", "/v1/snaps",
                    other.get("access_token").getAsString(), form)).getAsJsonObject().get("id").getAsInt();
            TimelineFeedDetailActivity activity = Robolectric.buildActivity(TimelineFeedDetailActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://activity_timeline_detail?activity_id=" + snapId)))
                    .setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue(text(root), waitFor(() -> text(root).contains("Lunch"), 10));
            ((EditText) activity.findViewById(R.id.editor)).setText("First");
            activity.findViewById(R.id.send_button).performClick();
            assertTrue(text(root), waitFor(() -> text(root).contains("コメント 1"), 10));

            // The own comment's menu opens (edit / delete) and is closed without a choice.
            View row = OnScreen.findText(root, "First");
            while (row.findViewById(R.id.setting_icon) == null) row = (View) row.getParent();
            // The loop above climbs from the comment's text to the first ancestor that holds a
            // setting_icon, which is that comment's own row.
            row.findViewById(R.id.setting_icon).performClick();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
            // Cancelling closes the menu with no item chosen, as a back press would.
            ShadowDialog.getLatestDialog().cancel();
            ((EditText) activity.findViewById(R.id.editor)).setText("Second");
            activity.findViewById(R.id.send_button).performClick();

            ContentApi.Snap snap = user.backend.store.content.snaps.get(snapId);
            // Two comments in order show that the second send added a new comment rather than
            // editing the first.
            assertTrue(waitFor(() -> snap.comments().size() == 2, 10));
            assertEquals("First", snap.comments().get(0).text());
            assertEquals("Second", snap.comments().get(1).text());
        }
    }

    /** A photo viewed full-screen is shared from the share menu once the media permission is granted. */
    @Test
    public void fullScreenPhotoIsShared() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "full.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // An 8×8 ARGB bitmap compressed to JPEG at quality 90 gives a small file the
                // viewer can really decode.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The PICK_IMAGE permissions are granted up front so sharing is not held up by a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    FincPermissionUtils.PermissionType.PICK_IMAGE.getPermissions());
            ExpansionImageViewPagerActivity activity = Robolectric.buildActivity(ExpansionImageViewPagerActivity.class,
                    ExpansionImageViewPagerActivity.createIntent(RuntimeEnvironment.getApplication(), photo.getPath()))
                    .setup().get();
            ViewGroup pager = activity.findViewById(R.id.image_view_pager);
            // The photo counts as shown once the pager's first child is an ImageView holding a
            // BitmapDrawable.
            assertTrue("the photo shows", waitFor(() -> pager.getChildCount() > 0
                    && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable, 15));

            // clickMenuItem runs the share item as a tap would; the next started activity must
            // then be a chooser.
            shadowOf(activity).clickMenuItem(R.id.menu_share);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the share sheet opens", chooser);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        }
    }

    /** Posts the photo editor's cropped photo with the given text; returns what the post screen hands back. */
    private static SnapFeed post(String text) throws Exception {
        // Every call rewrites the same cropped.jpg, so a second post overwrites the file of the
        // first.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The post screen gets the photo as a file URI string and the frame's hashtags, here only
        // #walk.
        PostSnapActivity activity = Robolectric.buildActivity(PostSnapActivity.class, PostSnapActivity.createIntent(
                RuntimeEnvironment.getApplication(), Uri.fromFile(photo).toString(), java.util.List.of("#walk")))
                .setup().get();
        // The paused main looper is run until idle so the comment field's first text is in place
        // before it is read.
        ShadowLooper.idleMainLooper();
        EditText comment = activity.findViewById(R.id.comment);
        // The frame's hashtags are written in first; posting is allowed once the photo has loaded.
        assertEquals("#walk ", comment.getText().toString());
        // setText replaces the prefilled hashtag, so the posted message is exactly text, which may
        // be empty.
        comment.setText(text);
        // next_action is looked up inside the post view, so that view's button is the one tapped.
        activity.findViewById(R.id.post).findViewById(R.id.next_action).performClick();
        assertTrue("the photo is uploaded and the snap posted", waitFor(activity::isFinishing, 20));
        // The posted snap comes back as a serializable SnapFeed extra in the result intent; the
        // cast fails if anything else is stored under that key.
        return (SnapFeed) shadowOf(activity).getResultIntent().getSerializableExtra("com.twitter.sdk.android.core.SnapPost");
    }

    /** A snap just posted from one's own timeline shows there, and its menu offers edit and delete. */
    @Test
    public void ownSnapOnOwnTimelineCanBeEditedOrDeleted() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // blockingFirst holds the test until the first cached me value has arrived, before any
            // post is made.
            MeHandler.getCacheMe(RuntimeEnvironment.getApplication()).blockingFirst();
            SnapFeed posted = post("Morning walk #walk");
            UserTimelineFeedActivity activity = Robolectric.buildActivity(UserTimelineFeedActivity.class,
                    UserTimelineFeedActivity.createIntent(RuntimeEnvironment.getApplication(), user.userId)).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue(text(root), waitFor(() -> text(root).contains("user" + user.userId), 10));
            // The new snap is handed to the content fragment as an activity result with request
            // code 154 and RESULT_OK, the way a finished post screen's result would arrive.
            activity.getSupportFragmentManager().findFragmentById(android.R.id.content).onActivityResult(154,
                    Activity.RESULT_OK, new Intent().putExtra("com.twitter.sdk.android.core.SnapPost", posted));
            assertTrue(text(root), waitFor(() -> root.findViewById(R.id.action_menu_button) != null, 10));
            root.findViewById(R.id.action_menu_button).performClick();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 10));
            // The whole text of the menu dialog's window must contain both the edit (編集) and
            // delete (削除) labels.
            String menu = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(menu, menu.contains("編集") && menu.contains("削除"));
        }
    }

    @Test
    public void postedSnapsAreStoredWithTheirPhotosAndShownInTheirDetail() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The photo goes to S3 (the stand-in's, with Cognito credentials), then POST /v1/snaps names its key.
            for (String text : new String[] {"Morning walk #walk", ""}) {
                // Posted twice in one test: once with a message and hashtag, and once with an
                // empty message.
                SnapFeed posted = post(text);
                // The store is read by the id returned in the result, which ties what the screen
                // reported to what was saved.
                ContentApi.Snap snap = user.backend.store.content.snaps.get(posted.getId());
                assertEquals(text, snap.message());
                assertEquals(user.userId, snap.userId());
                // The photo must exist in the activity-timeline-production bucket under the key
                // the snap recorded, with a non-empty body.
                AwsApi.S3Object photo = user.backend.store.aws.buckets.get("activity-timeline-production").get(snap.imageKey());
                assertTrue(photo.bytes().length > 0);

                TimelineFeedDetailActivity detail = Robolectric.buildActivity(TimelineFeedDetailActivity.class,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("finc://activity_timeline_detail?activity_id=" + snap.id())))
                        .setup().get();
                View root = detail.getWindow().getDecorView();
                // The photo is read back from where the snap says it is.
                assertTrue(waitFor(() -> root.findViewById(R.id.image_view) != null
                        && ((ImageView) root.findViewById(R.id.image_view)).getDrawable() instanceof BitmapDrawable, 15));
                // An empty message would be found in any page text, so only a non-empty one is
                // checked.
                if (!text.isEmpty()) assertTrue(text(root), text(root).contains(text));
            }
            // Exactly two snaps, one for each pass of the loop.
            assertEquals(2, user.backend.store.content.snaps.size());
        }
    }

    @Test
    public void frameDesignThatArrivesAfterLayoutIsScaledForThePreview() {
        FramePreviewView preview = new FramePreviewView(RuntimeEnvironment.getApplication());
        // An exact 540 spec in both directions fixes the view at 540×540 before the design is set,
        // so the scaling is done against a size that is already laid out.
        int size = View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY);
        preview.measure(size, size);
        preview.layout(0, 0, 540, 540);
        preview.setFrameDesign(List.of(new TextFrameDesignItem(100f, 200f, 1080, "#ffffff", "text", 0, "default.ttf", 48,
                "bold", HorizontalTextAlignment.CENTER, VerticalTextAlignment.TOP, null, 0f, 0f, "Morning walk")));
        // The expected 24 is half of the item's 48, the same ratio as the 540 preview to the 1080
        // passed in the item.
        assertEquals(24, preview.getPreviewFrameDesign().get(0).getTextSize());
    }
}
