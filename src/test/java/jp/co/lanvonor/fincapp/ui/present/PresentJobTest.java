/*
 * Drives the present box, coupon detail and point history screens against a signed-in test
 * backend. Presents are seeded into the backend store's content before a screen opens, and deep
 * links are resolved through the package manager, so the tests also depend on the manifest routing
 * those links. Each wait polls the view tree's joined text through PartE.text, and the assertion
 * that follows uses that text as its failure message so a timeout reports what was on screen.
 */
package jp.co.lanvonor.fincapp.ui.present;

import static jp.co.lanvonor.fincapp.ui.OnScreen.findText;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.coupon.CouponListActivity;
import jp.co.lanvonor.fincapp.ui.point.PointDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The present box (receiving a present), the coupon detail link and the point history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PresentJobTest {

    /**
     * Resolves the link as an ACTION_VIEW intent, loads the class named by the best match and
     * starts it with the same intent made explicit, so the activity still sees the link as its
     * data. T comes from the caller's assignment without a check, so a mismatch surfaces as a
     * ClassCastException at the call site.
     */
    private static <T extends Activity> T resolveAndStart(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(name);
            return Robolectric.buildActivity(type, intent.setClassName(app, name)).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in the manifest but missing from the classpath fails the test as an
            // assertion rather than an exception from the test body.
            throw new AssertionError(e);
        }
    }

    @Test
    public void presentGivenIsListedAndReceived() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Seeds one unreceived present for this user; its link is stored with it.
            user.backend.store.content.givePresent(user.userId, "100 points for your first week", "finc://point");
            PresentListActivity activity = resolveAndStart("finc://present_box");
            View root = activity.getWindow().getDecorView();
            // The wait's result is ignored; the next assertion fails with the screen's text if the
            // present never loaded.
            waitFor(() -> text(root).contains("100 points for your first week"), 10);
            assertTrue(text(root), text(root).contains("100 points for your first week"));

            // Clicking the list item's button receives the present, after which both the store's
            // flag on the user's first present and the screen's label are checked.
            root.findViewById(R.id.show_detail_button).performClick();
            waitFor(() -> text(root).contains(activity.getString(R.string.present_received)), 10);
            assertTrue(user.backend.store.content.presents.get(user.userId).get(0).received);
            assertTrue(text(root), text(root).contains(activity.getString(R.string.present_received)));
        }
    }

    @Test
    public void receiveAllReceivesEveryPresentAndShowsTheCount() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            user.backend.store.content.givePresent(user.userId, "First present", "finc://point");
            user.backend.store.content.givePresent(user.userId, "Second present", "finc://point");
            PresentListActivity activity = resolveAndStart("finc://present_box");
            View root = activity.getWindow().getDecorView();
            View receiveAll = findText(root, activity.getString(R.string.words_program_receive_all));
            // The receive-all button is expected to stay disabled until an unreceived present has
            // loaded, so enablement is polled.
            assertTrue("the button waits for an unreceived present", waitFor(receiveAll::isEnabled, 10));

            receiveAll.performClick();
            // The count 2 both selects the plural form and fills its placeholder, matching the two
            // presents seeded above.
            String title = activity.getResources().getQuantityString(R.plurals.present_received_all_title, 2, 2);
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title), 10));
            assertTrue(user.backend.store.content.presents.get(user.userId).stream().allMatch(p -> p.received));
            // Once every present is received there is nothing left for the button to act on, so it
            // must be disabled.
            assertFalse(receiveAll.isEnabled());
        }
    }

    @Test
    public void couponDetailLinkOpensTheCouponPage() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            CouponListActivity activity = resolveAndStart("finc://coupon_detail?coupon_indexed_id=42");
            // Peeking waits without consuming the started intent, so getNextStartedActivity below
            // still returns it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the coupon's web page is opened", next);
            // The coupon id from the link must reach the started page's extras; the check is a
            // plain text search over the extras' string form.
            assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("42"));
        }
    }

    @Test
    public void pointHistoryOpensFromTheToolbarIntent() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            PointDetailsActivity activity = Robolectric.buildActivity(PointDetailsActivity.class,
                    PointDetailsActivity.createIntent(app)).setup().get();
            waitFor(() -> text(activity.getWindow().getDecorView()).contains(activity.getString(R.string.point_detail_title)), 10);
            // The detail fragment's container must be visible once the title has loaded.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.point_detail_fragment).getVisibility());
            assertTrue(text(activity.getWindow().getDecorView()).contains(activity.getString(R.string.point_detail_title)));
        }
    }
}
