package jp.co.lanvonor.fincapp.ui.billing;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

/** J46: buying the plus plan. Play Billing finds no store here, so nothing is paid and no plan is given. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillingJobTest {

    @Test
    public void unpaidUserIsNotGivenThePlan() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            BillingActivity activity = Robolectric.buildActivity(BillingActivity.class,
                    BillingActivity.createIntent(app, "finc_plus_reboot_monthly")).setup().get();
            settle(2000);

            // The purchase check passed and the billing flow was asked for, but no purchase came back.
            assertNotEquals(BillingActivity.onSuccessResult, shadowOf(activity).getResultCode());
            assertTrue(user.backend.store.content.userPlans.getOrDefault(user.userId, java.util.Set.of()).isEmpty());
            String plans = PartE.request(user.backend, "GET", "tegata", "/api/user_plans", user.token(), null);
            assertEquals(0, JsonParser.parseString(plans).getAsJsonArray().size());
        }
    }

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
            assertFalse(user.backend.store.content.userPlans.containsKey(user.userId));
        }
    }
}
