/*
 * Robolectric tests drive the health-exam import screen and the health simulation screen for a
 * signed-in session, and they read and write that user's vitals record directly. openAgreement
 * starts the import activity with a scanned code and waits for its WebView to reach the agreement
 * page. sendCommand then acts as the page's button by handing a custom-scheme URL to the
 * WebViewClient, which must claim it. The import tests check that the code lands on the record,
 * and that an existing code is replaced only after the positive dialog button. The simulation
 * tests check that a stored code leads to an outside page, while a missing one gives an error
 * dialog that closes the screen.
 */
package jp.co.lanvonor.fincapp.ui.nec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.webview.NecHealthSimulationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Health-exam data read from a QR code is imported when the agreement page asks for it; the health simulation is made from it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HealthExamDataTest {

    /**
     * The code is joined from four fixed segments so that the overwrite test can swap one segment
     * with String.replace and get a different code with the same layout and length.
     */
    private static final String QR = "LSPFKEN0001" + "20240401" + "ABCDEFGH" + "0123456789";

    /** Opens the import screen as the QR scanner does and returns its page once the agreement has loaded. */
    static WebView openAgreement(String qr) throws InterruptedException {
        // The intent comes from the activity's own factory, the one the scanner path uses, so the
        // extras have the shape the activity reads.
        NecHealthExamDataActivity activity = VitalsTesting.open(NecHealthExamDataActivity.class,
                NecHealthExamDataActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), qr));
        // The WebView is taken as the first child of the content root, so any view placed before
        // it in the layout breaks this cast.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Waiting on the last loaded URL means commands are sent only once the agreement page is
        // the current page, not during an earlier load.
        assertTrue("the agreement page loads", VitalsTesting.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .contains("user_data_acquisition_agreement"), 10_000));
        return web;
    }

    /** What the page's button does: navigate to a web command, which the app's WebViewClient takes over. */
    static void sendCommand(WebView web, String url) {
        // A hand-built top-level GET request marked as user-started, with no headers, so the
        // client treats it like a tap on the page's button.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The assertion fails if the client returns false, that is, if it would let the WebView
        // load the command URL itself instead of handling it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request));
    }

    @Test
    public void scannedDataIsImported() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            WebView web = openAgreement(QR);
            sendCommand(web, "finc-web-command://nec/create_health_exam");

            // The whole scanned string is compared, so the record must hold exactly what was
            // scanned, not a parsed part of it.
            assertTrue("the data reached the stand-in", VitalsTesting.await(() -> QR.equals(user.vitals.healthExam), 10_000));
            assertTrue("the success page follows", VitalsTesting.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                    .contains("save_success"), 5_000));
        }
    }

    @Test
    public void newerDataReplacesOlderOnlyAfterConfirming() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            // Seeding the record before the screen opens puts an older code in place, and that is
            // what makes the import ask before writing.
            user.vitals.healthExam = QR;
            String newer = QR.replace("20240401", "20250401");
            WebView web = openAgreement(newer);
            sendCommand(web, "finc-web-command://nec/create_health_exam");

            assertTrue("the app asks before overwriting", VitalsTesting.await(() -> VitalsTesting.showingDialog() != null, 10_000));
            TextView message = VitalsTesting.showingDialog().findViewById(android.R.id.message);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nec_health_exam_data_over_writing),
                    message.getText().toString());
            // Checked while the dialog is still open, which proves the write waits for the user's
            // answer.
            assertEquals("nothing replaced yet", QR, user.vitals.healthExam);

            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue("confirmed, the newer data replaces it", VitalsTesting.await(() -> newer.equals(user.vitals.healthExam), 10_000));
        }
    }

    @Test
    public void healthSimulationOpensThePageMadeFromTheImportedData() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            VitalsTesting.user(session).vitals.healthExam = QR;
            NecHealthSimulationActivity activity = VitalsTesting.open(NecHealthSimulationActivity.class,
                    NecHealthSimulationActivity.createIntent(RuntimeEnvironment.getApplication()));
            // On success the simulation screen has no page of its own; it finishes after starting
            // another activity, so the test waits for isFinishing before it reads the started
            // intent.
            assertTrue(VitalsTesting.await(activity::isFinishing, 10_000));
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().contains("health_simulation"));
        }
    }

    @Test
    public void healthSimulationWithoutDataShowsTheError() throws Exception {
        // No code is seeded here, so the record has no health-exam data when the screen opens.
        try (SignedIn session = SignedIn.start().withMe()) {
            NecHealthSimulationActivity activity = VitalsTesting.open(NecHealthSimulationActivity.class,
                    NecHealthSimulationActivity.createIntent(RuntimeEnvironment.getApplication()));
            assertTrue(VitalsTesting.await(() -> VitalsTesting.showingDialog() != null, 10_000));
            TextView message = VitalsTesting.showingDialog().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.nec_health_simulation_error), message.getText().toString());
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            // Checked straight after the tap with no wait, so the finish has to happen within the
            // button's handler.
            assertTrue(activity.isFinishing());
        }
    }
}
