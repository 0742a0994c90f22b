/*
 * A single Robolectric test opens the platform-link screen with a scanned code for a signed-in
 * user whose account has no e-mail. It checks that the code is saved to the user's record by the
 * time the explanatory dialog shows. It then checks that the dialog's positive button puts the
 * account-registration fragment into the screen's container.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A personal-data-platform QR code registers the link; an account without an e-mail is led to add one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlatformLinkTest {

    @Test
    public void anonymousUserIsLedToAccountRegistration() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            NecLspfSvcActivity activity = VitalsTesting.open(NecLspfSvcActivity.class,
                    NecLspfSvcActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "LSPFSVC-tenant-42"));
            assertTrue("the app explains an e-mail is needed", VitalsTesting.await(() -> VitalsTesting.showingDialog() != null, 10_000));
            // Read as soon as the dialog appears, so the code is saved before the user answers.
            assertEquals("LSPFSVC-tenant-42", user.vitals.lspfCode);

            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            // The condition is already true, so this does not wait on it; it sits between the tap
            // and the lookup, which expects the registration fragment to be attached by then.
            VitalsTesting.await(() -> true, 0);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                    instanceof NecLspfSvcAccountRegistrationFragment);
        }
    }
}
