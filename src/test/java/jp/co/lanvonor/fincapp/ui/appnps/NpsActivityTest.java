/*
 * Drives the app rating screen through its dialog fragments, found by tag in the activity's
 * fragment manager, under a signed-in session whose server keeps each posted review. A high rating
 * is stored, then a thanks dialog whose button finishes with RESULT_OK and opens the store page. A
 * low rating gets a different thanks text and no button. Closing without a rating is stored as a
 * refusal, and recreating the activity must leave exactly one rating dialog fragment.
 */
package jp.co.lanvonor.fincapp.ui.appnps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The app rating dialog posts the rating; the server's next action decides the thanks dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NpsActivityTest {

    /**
     * Waits up to 5 seconds for the rating dialog but drops the result; callers fetch the dialog
     * again and check it themselves.
     */
    private static NpsActivity open() throws InterruptedException {
        NpsActivity activity = Robolectric.buildActivity(NpsActivity.class,
                NpsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        OnScreen.waitFor(() -> dialog(activity, "AppRatingDialogFragment") != null, 5);
        return activity;
    }

    /**
     * Returns null when no fragment has the tag; otherwise returns the fragment's dialog, which
     * may itself still be null.
     */
    private static Dialog dialog(NpsActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog();
    }

    @Test
    public void highRatingIsSavedAndLeadsToTheStoreReview() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            NpsActivity activity = open();
            Dialog rating = dialog(activity, "AppRatingDialogFragment");
            assertNotNull("the rating dialog shows", rating);
            ((RatingBar) rating.findViewById(R.id.app_rating_bar)).setRating(5f);
            assertTrue("a rating enables the answer", rating.findViewById(R.id.answer_button).isEnabled());
            rating.findViewById(R.id.answer_button).performClick();

            // The thanks dialog appears only after the rating has gone out, so the stored reviews
            // are read after this wait rather than before it.
            assertTrue(OnScreen.waitFor(() -> dialog(activity, "ThanksDialogFragment") != null, 10));
            // Review(5, false) is a rating of 5 without the refusal flag; comparing with a
            // one-element list shows exactly one review was stored.
            assertEquals(List.of(new Store.Review(5, false)), user.backend.store.user(user.userId).reviews);
            Dialog thanks = dialog(activity, "ThanksDialogFragment");
            assertEquals(activity.getString(R.string.app_nps_thanks_message_good),
                    ((TextView) thanks.findViewById(R.id.dialog_message)).getText().toString());
            thanks.findViewById(R.id.navigation_button).performClick();
            // The wait result is dropped; the next line asserts the finish directly.
            OnScreen.waitFor(activity::isFinishing, 5);

            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the store page opens", store);
            // The store intent's data must contain the app's package id; the message prints the
            // actual data when it does not.
            assertTrue(String.valueOf(store.getData()), String.valueOf(store.getData()).contains("id=jp.co.fincapp"));
        }
    }

    @Test
    public void closingWithoutRatingIsSentAsARefusal() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            NpsActivity activity = open();
            dialog(activity, "AppRatingDialogFragment").findViewById(R.id.close_button).performClick();
            // The same list object is re-read inside the wait below, and List.copyOf takes a fixed
            // copy of it for the comparison.
            List<Store.Review> reviews = user.backend.store.user(user.userId).reviews;
            OnScreen.waitFor(() -> activity.isFinishing() && !reviews.isEmpty(), 10);

            // A rating of 0 with the refusal flag set is what closing without a rating must store.
            assertEquals(List.of(new Store.Review(0, true)), List.copyOf(reviews));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void turningTheDeviceKeepsOneRatingDialog() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Kept as a controller, not an activity, so recreate can destroy and rebuild the
            // screen the way a rotation does.
            org.robolectric.android.controller.ActivityController<NpsActivity> controller =
                    Robolectric.buildActivity(NpsActivity.class,
                            NpsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup();
            OnScreen.waitFor(() -> dialog(controller.get(), "AppRatingDialogFragment") != null, 5);
            // recreate builds a new activity from the old one's saved state; controller.get() now
            // returns the new instance.
            controller.recreate();
            // Runs what the new activity posted, so any dialog it adds is in the fragment manager
            // before counting.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();

            long shown = controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> "AppRatingDialogFragment".equals(f.getTag())).count();
            // A restored dialog fragment plus a freshly added one would give 2 here.
            assertEquals(1, shown);
        }
    }

    @Test
    public void lowRatingGetsThanksWithoutFurtherAction() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            NpsActivity activity = open();
            Dialog rating = dialog(activity, "AppRatingDialogFragment");
            ((RatingBar) rating.findViewById(R.id.app_rating_bar)).setRating(2f);
            rating.findViewById(R.id.answer_button).performClick();

            assertTrue(OnScreen.waitFor(() -> dialog(activity, "ThanksDialogFragment") != null, 10));
            Dialog thanks = dialog(activity, "ThanksDialogFragment");
            assertEquals(activity.getString(R.string.app_nps_thanks_message_normal),
                    ((TextView) thanks.findViewById(R.id.dialog_message)).getText().toString());
            // With a low rating the thanks dialog hides its navigation button, so no store link is
            // offered.
            assertEquals(android.view.View.GONE, thanks.findViewById(R.id.navigation_button).getVisibility());
        }
    }
}
