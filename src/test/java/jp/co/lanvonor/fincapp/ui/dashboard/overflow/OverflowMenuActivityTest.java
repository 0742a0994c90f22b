/*
 * Robolectric tests that drive the overflow menu against the backend that SignedIn starts for each
 * test. Each test opens the menu, polls with OnScreen until text sent by the server appears, taps
 * a row, and checks the intent of the activity started next. When that intent leads to another
 * screen, the test builds that screen from the intent and follows it. The helpers are shared
 * across tests: openMenu waits for the loaded menu, row and list find a tappable row in the
 * RecyclerView, scan feeds text to the QR reader as a decoded code, and browsed runs HelpActivity
 * and returns the address it opens. The looper is paused, so posted work runs only when a test
 * idles it or waits.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.dashboard.QRCodeScannerActivity;
import jp.co.lanvonor.fincapp.ui.dashboard.AffiliatePerkActivity;
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The "other" menu shows the server's menu for the user and opens what its buttons name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OverflowMenuActivityTest {

    @Test
    public void menuShowsTheUserAndThePlanOffer() throws Exception {
        // Try-with-resources closes the session even when an assertion fails, so no test leaves
        // its backend running.
        try (SignedIn user = SignedIn.start()) {
            OverflowMenuActivity activity = openMenu();
            View root = activity.getWindow().getDecorView();

            // The expected name is built from the session's userId, so it matches whatever id the
            // backend assigned.
            assertNotNull("the user's name", OnScreen.findText(root, "user" + user.userId));
            assertNotNull("the plan the user is on", OnScreen.findText(root, "Free plan"));
            assertNotNull("the plan section the server sent", OnScreen.findText(root, "Upgrade your plan"));
            // An anonymous account is asked to register.
            View signUp = root.findViewById(R.id.sign_up_button);
            assertNotNull(signUp);
            assertTrue(signUp.isShown());

            TextView plus = OnScreen.findText(root, "FiNC Plus");
            ((View) plus.getParent()).performClick();
            // The plan page may start only after asynchronous work, so the test polls; peek leaves
            // the intent queued for getNextStartedActivity on the next line, which removes it.
            OnScreen.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the plan page opens", next);
            // Only the target class is checked here, not the page address the intent carries.
            assertEquals(InternalWebViewActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The menu turned with the device (the activity recreated) shows one menu, not two stacked. */
    @Test
    public void turnedMenuShowsOneMenu() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The activity is fully set up before recreate, so the fragment is already attached
            // when the configuration change happens.
            ActivityController<OverflowMenuActivity> controller = Robolectric.buildActivity(OverflowMenuActivity.class,
                    OverflowMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
            controller.recreate();
            // Idling the main looper after recreate lets pending fragment transactions run;
            // without it, a second fragment added late would not be counted.
            ShadowLooper.idleMainLooper();
            // Counting OverflowMenuFragment instances catches a menu added again on top of the
            // restored one, which would give 2.
            long menus = controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof OverflowMenuFragment).count();
            assertEquals(1, menus);
        }
    }

    /** A company user's menu offers their Pro plan's partner benefits, whose page loads the company's benefit site. */
    @Test
    public void companyUserOpensThePartnerBenefitPage() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The company is set in the backend store before the activity is built, so the menu's
            // first load already reflects it.
            user.backend.store.user(user.userId).company = "Acme";
            OverflowMenuActivity activity = Robolectric.buildActivity(OverflowMenuActivity.class,
                    OverflowMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            // The benefit row appears only once the company user's menu has loaded, so its text
            // doubles as the load signal.
            assertTrue("the menu loads", OnScreen.waitFor(() -> OnScreen.findText(root, "優待サービス") != null, 15));
            assertNotNull(OnScreen.findText(root, "AcmeのFiNC Pro"));

            ((View) OnScreen.findText(root, "優待サービス").getParent()).performClick();
            OnScreen.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AffiliatePerkActivity.class.getName(), next.getComponent().getClassName());
            AffiliatePerkActivity perk = Robolectric.buildActivity(AffiliatePerkActivity.class, next).setup().get();
            android.webkit.WebView web = perk.findViewById(R.id.webview);
            assertTrue("the benefit site loads", OnScreen.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 15));
            // The benefit site receives the session's own access token as a query parameter; the
            // expected value is built from user.token().
            assertEquals("https://benefits.healthapp.example/companies/Acme?access_token=" + user.token(),
                    shadowOf(web).getLastLoadedUrl());
        }
    }

    /** ヘルプ at the menu's end hands the help site's page to the browser; an article id (the billing FAQ's) its own page. */
    @Test
    public void helpOpensTheHelpSiteInTheBrowser() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            OverflowMenuActivity activity = openMenu();
            // row scrolls the list until it reaches the help row, which sits at the end of the
            // menu.
            row(activity, "ヘルプ").performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://www.healthapp.example/help", browsed(next));

            // A HelpActivity started with an article id has to open that article's own page rather
            // than the help top page.
            assertEquals("https://www.healthapp.example/help/articles/plus_faq",
                    browsed(HelpActivity.createIntent(RuntimeEnvironment.getApplication(), "plus_faq")));
        }
    }

    /** Runs HelpActivity from the intent; the address it hands to the browser. */
    private static String browsed(Intent intent) throws Exception {
        // Each call builds a new HelpActivity, so the two checks in the help test do not share
        // state.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // Up to 15 is allowed for the browser intent, because HelpActivity may resolve the address
        // before starting it.
        OnScreen.waitFor(() -> shadowOf(help).peekNextStartedActivity() != null, 15);
        Intent view = shadowOf(help).getNextStartedActivity();
        assertNotNull("HelpActivity opens a page", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // HelpActivity is expected to finish right after handing the page off.
        assertTrue("and closes", help.isFinishing());
        // String.valueOf turns missing data into the text "null", so the caller's assertEquals
        // fails with a message instead of a NullPointerException.
        return String.valueOf(view.getData());
    }

    /** The menu's QR reader; a code no store has is refused and the reader waits, a store's code opens the store's link. */
    @Test
    public void storeQrCodeOpensTheStoresLink() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The camera permission and one registered camera are needed for the scanner's camera
            // to open under Robolectric; a later assertion depends on that camera instance.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
            OverflowMenuActivity menu = openMenu();
            // The row title comes from the app's string resource, so the test follows whatever the
            // resource says.
            row(menu, menu.getString(R.string.others_qr_code_title)).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(QRCodeScannerActivity.class.getName(), next.getComponent().getClassName());
            QRCodeScannerActivity reader = Robolectric.buildActivity(QRCodeScannerActivity.class, next).setup().get();

            scan(reader, "https://qr.app.example/qr_codes/no-such-store");
            // The progress bar leaving the visible state marks the end of the server check for the
            // unknown code.
            assertTrue("the code is checked", OnScreen.waitFor(() -> reader.getProgressBar().getVisibility() != View.VISIBLE, 10));
            // Both conditions must hold: the reader is still open, and it has started nothing.
            assertTrue("refused, the reader stays", !reader.isFinishing() && shadowOf(reader).getNextStartedActivity() == null);
            // A camera instance still present shows that scanning resumed after the refusal rather
            // than stopping.
            assertNotNull("and its camera reads again", reader.getCodeScannerView().getBarcodeView().getCameraInstance());

            scan(reader, "https://qr.app.example/qr_codes/pharmacy-shibuya-01");
            // For a known store code the reader finishes after starting the link, so its finishing
            // is the wait condition.
            assertTrue("the store's link opens", OnScreen.waitFor(reader::isFinishing, 10));
            Intent link = shadowOf(reader).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
            // The store's link comes back as an app deep link, handled by MainActivity with the
            // link as its data.
            assertEquals("finc://mypage/weight", link.getDataString());
        }
    }

    /** The menu, opened once it has loaded. */
    private static OverflowMenuActivity openMenu() throws Exception {
        OverflowMenuActivity menu = Robolectric.buildActivity(OverflowMenuActivity.class,
                OverflowMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The plan row's text comes from the server's menu, so waiting for it means the menu has
        // loaded before any test taps.
        assertTrue("the menu loads", OnScreen.waitFor(() -> OnScreen.findText(menu.getWindow().getDecorView(), "FiNC Plus") != null, 15));
        return menu;
    }

    /** What takes the tap on the menu's row titled so (not a section's header), scrolled down to as a user does. */
    private static View row(OverflowMenuActivity menu, String title) {
        RecyclerView list = list(menu.getWindow().getDecorView());
        // The loop makes at most 50 passes; each pass checks the rows currently attached and then
        // scrolls, so a missing title ends in the AssertionError below instead of looping forever.
        for (int i = 0; i < 50; i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c), item = OnScreen.findText(row, title);
                while (item != null && item != row && !item.hasOnClickListeners()) item = (View) item.getParent();
                if (item != null && item.hasOnClickListeners()) return item;
            }
            // It scrolls by half the list's height, at least 1 pixel, so a list not yet measured
            // (height 0) still moves.
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            // Idling lets the RecyclerView lay out and bind the rows that scrolled into view
            // before the next pass reads them.
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("the menu has " + title);
    }

    /**
     * A depth-first search that returns the first RecyclerView in the tree, or null when there is
     * none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView found) return found;
        // The pattern variable group is bound again on every loop check, so a view that is not a
        // ViewGroup ends the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup group && i < group.getChildCount(); i++) {
            RecyclerView found = list(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** What the camera's decoder hands the reader for a QR code holding the text. */
    private static void scan(QRCodeScannerActivity reader, String text) {
        // The decoded Result carries no raw bytes or result points, and the BarcodeResult has no
        // source image; only the text and the QR_CODE format reach the callback.
        reader.getCallback().barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }
}
