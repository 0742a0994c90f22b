/*
 * Runs the plus-plan purchase screen for a signed-in user against the local backend, in two cases.
 * In each, the test waits for the screen's alert, checks its message against a string resource,
 * and confirms it. It then checks that the activity finishes with onCanceledResult and that the
 * backend recorded no plan for the user. SignedIn is opened in try-with-resources, so the session
 * closes even when an assertion fails.
 */
package jp.co.lanvonor.fincapp.ui.billing;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;
import com.google.gson.JsonParser;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Buying the plus plan. Play Billing finds no store here: the screen says so and closes, nothing is paid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillingJobTest {

    @Test
    public void unpaidUserIsNotGivenThePlan() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            BillingActivity activity = Robolectric.buildActivity(BillingActivity.class, new android.content.Intent(
                    android.content.Intent.ACTION_VIEW, android.net.Uri.parse("finc://billing?product_id=finc_plus_reboot_monthly"))
                    .setClass(app, BillingActivity.class)).setup().get();

            // The purchase check passed, but Play Billing answers at once that it is unavailable here.
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 10);
            androidx.appcompat.app.AlertDialog dialog =
                    (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Reads the dialog's own message view, so the test fails if any other text is shown.
            assertEquals(app.getString(R.string.subscription_sdk_billing_unavailable),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // waitFor polls for up to 10 and returns whether finishing became true; the assert
            // turns a timeout into a failure.
            assertTrue(waitFor(activity::isFinishing, 10));
            assertEquals(BillingActivity.onCanceledResult, shadowOf(activity).getResultCode());
            // getOrDefault with an empty set treats a user with no entry the same as a user with
            // an empty plan set.
            assertTrue(user.backend.store.content.userPlans.getOrDefault(user.userId, java.util.Set.of()).isEmpty());
            // The plan list is also read through the API with the user's token, and it must be an
            // empty JSON array.
            String plans = PartE.request(user.backend, "GET", "tegata", "/api/user_plans", user.token(), null);
            assertEquals(0, JsonParser.parseString(plans).getAsJsonArray().size());
        }
    }

    /**
     * An unknown product id never reaches Play Billing and ends with the general error message
     * instead.
     */
    @Test
    public void unknownProductEndsWithTheErrorMessage() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            BillingActivity activity = Robolectric.buildActivity(BillingActivity.class,
                    BillingActivity.createIntent(app, "no_such_plan")).setup().get();
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 10);
            androidx.appcompat.app.AlertDialog dialog =
                    (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(app.getString(R.string.subscription_other_error),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(waitFor(activity::isFinishing, 10));
            assertEquals(BillingActivity.onCanceledResult, shadowOf(activity).getResultCode());
            // This is stricter than the check in the first test: the user must have no entry at
            // all in the plan store.
            assertFalse(user.backend.store.content.userPlans.containsKey(user.userId));
        }
    }
}
