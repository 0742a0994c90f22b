/*
 * Drives the scale pairing prompt under Robolectric with a paused main looper, so posted work runs
 * only when a test idles the looper, here through VitalsTesting.await. setUp starts a signed-in
 * session for each test and tearDown closes it. One test turns on Bluetooth LE, grants the scan
 * permissions and expects the view model's scanned-device result to end as a Resource.Failure,
 * with the prompt left open and no device id stored. The other removes the LE feature and expects
 * a toast and a prompt that finishes.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModelProvider;
import com.lanvonor.domain.common.legacy.Resource;
import com.qn.device.constant.CheckStatus;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.utils.MeterRepositoryImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The scale pairing prompt scans through the scale SDK, whose licence check refuses (the
 * licence server stand-in always refuses): the scan fails and no scale is paired.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScalePairingJobTest {
    private SignedIn session;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The session is built from a map with sex 1 and kept in a field, so tearDown can close it
        // after every test, whether it passed or failed.
        session = SignedIn.start(Map.of("sex", 1)).withMe();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void scanIsRefusedByTheUnlicensedSdkAndNothingIsPaired() throws Exception {
        // A phone with Bluetooth LE switched on and the scan permissions granted.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The LE feature, the three permissions and an enabled default adapter are all set before
        // the prompt is built, because setup() runs its lifecycle at once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        PairingPromptActivity prompt = Robolectric.buildActivity(PairingPromptActivity.class,
                PairingPromptActivity.createIntent(app)).setup().get();
        // texts collects every TextView under the decor view, so the check passes wherever in the
        // layout the step-on message sits.
        assertTrue("the prompt says what to do", VitalsTesting.texts(prompt.getWindow().getDecorView())
                .contains(app.getString(R.string.message_scale_step_on_prompt)));
        // With the activity as owner and its own factory, the provider returns the view model
        // instance the prompt already holds, not a new one.
        PairingPromptViewModel viewModel =
                new ViewModelProvider(prompt, prompt.getViewModelFactory()).get(PairingPromptViewModel.class);
        // await idles the paused main looper in 100 ms steps until the LiveData value is a
        // Failure, or until 10 seconds pass; without idling, the result would never be delivered.
        assertTrue("the scan ends",
                VitalsTesting.await(() -> viewModel.getScannedDeviceId().getValue() instanceof Resource.Failure, 10_000));
        // The cast relies on the await above having seen a Failure.
        Resource.Failure<?> failure = (Resource.Failure<?>) viewModel.getScannedDeviceId().getValue();
        // The SDK answers the scan with ERROR_NOT_INIT_SDK, its licence never verified.
        assertEquals(MeterRepositoryImpl.ErrorCodeOnCompete.Companion.parse(CheckStatus.ERROR_NOT_INIT_SDK.getCode()).getErrorMessage(),
                failure.getError().getMessage());
        assertFalse("no scale found: the prompt stays open", prompt.isFinishing());
        // A result code other than RESULT_OK tells the caller that nothing was paired.
        assertNotEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
        // Both null and an empty id read from FincSmartScaleStatus count as no scale stored.
        assertTrue(new FincSmartScaleStatus(app).getDeviceId() == null || new FincSmartScaleStatus(app).getDeviceId().isEmpty());
    }

    @Test
    public void phoneWithoutBluetoothLeIsToldSoAndThePromptCloses() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        PairingPromptActivity prompt = Robolectric.buildActivity(PairingPromptActivity.class,
                PairingPromptActivity.createIntent(app)).setup().get();
        // isFinishing turns true as soon as finish() is called, so the wait ends once the prompt
        // decides to close.
        assertTrue(VitalsTesting.await(prompt::isFinishing, 10_000));
        assertEquals(app.getString(R.string.error_message_bluetooth_low_energy_not_support), ShadowToast.getTextOfLatestToast());
    }
}
