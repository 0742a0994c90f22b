/*
 * Walks the data-linkage settings from the overflow menu. It registers an anonymous user, links
 * Fitbit through its authorize page's redirect_uri with a code, and tries to pair the scale. It
 * then reopens the settings to check what stayed linked. Robolectric only records started intents,
 * so each step reads the intent from the starting activity's shadow, builds the next activity from
 * it, and hands results back with receiveResult. The test's order of start, finish and
 * receiveResult is therefore what carries each result to its caller. The helpers find views by
 * their text, climb to the view holding the click listener, and poll with waitFor or
 * VitalsTesting.await on the paused looper.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import static jp.co.lanvonor.fincapp.ui.OnScreen.findText;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvonor.domain.common.legacy.Resource;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuActivity;
import jp.co.lanvonor.fincapp.ui.mydata.PairingPromptActivity;
import jp.co.lanvonor.fincapp.ui.mydata.PairingPromptViewModel;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the Other menu's data-linkage settings: an anonymous user is asked to register first;
 * registered, the user links Fitbit, which the list shows on reopening, and the smart scale leads to
 * pairing, where the unlicensed scale SDK refuses the scan.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LifeLogDataSourceSettingJobTest {

    /** Other menu → データ連携の設定, as the user taps it; waits for the sources to show. */
    private static LifeLogDataSourceSettingActivity openFromOtherMenu() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        OverflowMenuActivity menu = Robolectric.buildActivity(OverflowMenuActivity.class,
                OverflowMenuActivity.createIntent(app)).setup().get();
        View root = menu.getWindow().getDecorView();
        RecyclerView list = recycler(root);
        // The menu items arrive asynchronously, and scrolling an empty adapter would never reveal
        // the item.
        assertTrue("the menu loads", waitFor(() -> list.getAdapter().getItemCount() > 0, 15));
        // The item is below the fold: the user scrolls down to it.
        for (int i = 0; i < 20 && findText(root, app.getString(R.string.data_setting_title)) == null; i++) {
            // Each step moves half the list's height and there are at most 20 steps, so an item
            // shorter than half the list is fully shown at some step, and the loop ends even if it
            // never appears.
            list.scrollBy(0, list.getHeight() / 2);
            ShadowLooper.idleMainLooper();
        }
        // If the scrolling never revealed the title, item is null here and the walk up throws.
        View item = findText(root, app.getString(R.string.data_setting_title));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        // The click goes to the nearest ancestor with a listener, which the loop above reached.
        item.performClick();
        // The started intent is only recorded, so the settings activity is built by hand from it
        // below.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LifeLogDataSourceSettingActivity.class.getName(), next.getComponent().getClassName());
        LifeLogDataSourceSettingActivity settings = Robolectric.buildActivity(LifeLogDataSourceSettingActivity.class, next)
                .setup().get();
        // Google Fit shows only once the sources are loaded, so its presence marks the list as
        // ready.
        assertTrue("the sources show", waitFor(() -> findText(settings.getWindow().getDecorView(), "Google Fit") != null, 15));
        return settings;
    }

    /**
     * A depth-first search that returns the first RecyclerView under the view, here the menu's
     * list.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The activity the given one starts for a result, once it has started it. */
    private static Intent startedForResult(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // peek leaves the queue's head in place, so if the head belongs to another screen the
        // condition stays false and the assertion fails, naming the expected screen.
        assertTrue(screen.getSimpleName(), waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && shadowOf(from).peekNextStartedActivityForResult().intent.getComponent() != null
                && screen.getName().equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()), 10));
        // The get call removes the entry that peek saw, so a later call sees the next start.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** The connect / disconnect button of the source's row. */
    private static TextView button(Activity settings, String source) {
        // The source's label and its link button must share a parent row view for this lookup to
        // work.
        View row = (View) findText(settings.getWindow().getDecorView(), source).getParent();
        return row.findViewById(R.id.link_button);
    }

    @Test
    public void userRegistersLinksFitbitAndTheScaleIsRefusedAtPairing() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Application app = RuntimeEnvironment.getApplication();
            LifeLogDataSourceSettingActivity settings = openFromOtherMenu();
            // An anonymous user is asked to register first, on the upgrade form.
            button(settings, "Fitbit").performClick();
            // The register prompt is a dialog shown after the tap, once the looper runs.
            assertTrue(waitFor(() -> VitalsTesting.showingDialog() != null, 10));
            assertEquals(app.getString(R.string.upgrade_connect_data_source_message),
                    ((TextView) VitalsTesting.showingDialog().findViewById(android.R.id.message)).getText().toString());
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            // The prompt's positive button starts the upgrade form, read here from the settings'
            // shadow.
            Intent upgrade = shadowOf(settings).getNextStartedActivity();
            assertEquals(AccountUpgradeFormActivity.class.getName(), upgrade.getComponent().getClassName());
            AccountUpgradeFormActivity form = VitalsTesting.open(AccountUpgradeFormActivity.class, upgrade);
            ((EditText) form.findViewById(R.id.email_text)).setText("aoi@mail.example");
            ((EditText) form.findViewById(R.id.password_text)).setText("secret123");
            ((EditText) form.findViewById(R.id.confirm_password_text)).setText("secret123");
            form.findViewById(R.id.upgrade_button).performClick();
            // Idling runs the upgrade tap's posted work, and the dialog it leaves showing is
            // confirmed by its positive button before the success message appears.
            ShadowLooper.idleMainLooper();
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            // The wait matches the latest dialog by its message, so an earlier dialog that is
            // still showing cannot satisfy it.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && form.getString(R.string.upgrade_register_success).contentEquals(
                            ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()), 10));
            // The negative button of the success dialog is what finishes the form.
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(form.isFinishing());

            String scale = app.getString(R.string.content_finc_smart_scale);
            String connect = app.getString(R.string.data_connection_connect_button);
            // After registering nothing is linked yet, so both rows still offer connect.
            assertEquals(connect, button(settings, "Fitbit").getText().toString());
            assertEquals(connect, button(settings, scale).getText().toString());

            // Fitbit: its authorize page, whose redirect brings the code back.
            button(settings, "Fitbit").performClick();
            // Settings starts the client activity for a result, and the client in turn starts the
            // web view activity.
            Intent clientIntent = startedForResult(settings, FitbitConnectionClientActivity.class);
            FitbitConnectionClientActivity client = VitalsTesting.open(FitbitConnectionClientActivity.class, clientIntent);
            Intent webIntent = startedForResult(client, FitbitLinkageWebViewActivity.class);
            ActivityController<FitbitLinkageWebViewActivity> web =
                    Robolectric.buildActivity(FitbitLinkageWebViewActivity.class, webIntent).setup();
            // The web activity opens its authorize page with a view intent, whose data carries
            // redirect_uri.
            Uri page = shadowOf(web.get()).getNextStartedActivity().getData();
            // newIntent delivers the redirect back with code c1, as a browser returning to the app
            // would, and the web activity then finishes.
            web.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "?code=c1")));
            assertTrue(waitFor(web.get()::isFinishing, 10));
            // The web activity's result code goes to the client under the intent that started it,
            // standing for the system's delivery of the result.
            shadowOf(client).receiveResult(webIntent, shadowOf(web.get()).getResultCode(), null);
            assertTrue(waitFor(() -> VitalsTesting.showingDialog() != null, 5));
            assertEquals(app.getString(R.string.fitbit_connect_completed),
                    ((TextView) VitalsTesting.showingDialog().findViewById(android.R.id.message)).getText().toString());
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(waitFor(client::isFinishing, 10));
            // The client's result is handed to the settings the same way, after which the Fitbit
            // row offers disconnect.
            shadowOf(settings).receiveResult(clientIntent, shadowOf(client).getResultCode(), null);
            assertEquals(app.getString(R.string.data_connection_unconnect_button), button(settings, "Fitbit").getText().toString());

            // The scale: on a phone with Bluetooth on and the permissions granted, pairing starts.
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT);
            button(settings, scale).performClick();
            Intent pairing = startedForResult(settings, PairingPromptActivity.class);
            PairingPromptActivity prompt = Robolectric.buildActivity(PairingPromptActivity.class, pairing).setup().get();
            // The same owner and factory return the prompt's own view model instance.
            PairingPromptViewModel scan = new ViewModelProvider(prompt, prompt.getViewModelFactory()).get(PairingPromptViewModel.class);
            // The scale SDK's licence check refuses the scan: nothing is found, the prompt waits; the user leaves it.
            assertTrue(VitalsTesting.await(() -> scan.getScannedDeviceId().getValue() instanceof Resource.Failure, 10_000));
            // A failed scan leaves the prompt open rather than finishing it.
            assertFalse("no scale found", prompt.isFinishing());
            // The prompt's result after the back press is handed to the settings, whose scale row
            // keeps offering connect.
            prompt.onBackPressed();
            shadowOf(settings).receiveResult(pairing, shadowOf(prompt).getResultCode(), null);
            assertEquals(connect, button(settings, scale).getText().toString());

            // Reopened: Fitbit linked, the scale not.
            LifeLogDataSourceSettingActivity again = openFromOtherMenu();
            assertEquals(app.getString(R.string.data_connection_unconnect_button), button(again, "Fitbit").getText().toString());
            assertEquals(connect, button(again, scale).getText().toString());
        }
    }
}
