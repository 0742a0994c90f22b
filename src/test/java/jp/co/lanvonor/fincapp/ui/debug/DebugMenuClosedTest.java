/*
 * Checks that a build with the debug flag off opens no debug dialog when the top page is shaken,
 * and that the debug screen still builds with its list when started directly. The first test
 * starts its own BackendServer and points the app at it through the finc.backend.url system
 * property. It clears that property and stops the server in finally. The second test needs no
 * backend.
 */
package jp.co.lanvonor.fincapp.ui.debug;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.BuildConfig;
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** In a release build (IS_DEBUG_MODE false) shaking the top page opens no debug menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DebugMenuClosedTest {

    @Test
    public void shakeOnTopPageOpensNoDebugSheet() throws Exception {
        // The first assertion fails at once in a build where the flag is true, since the rest of
        // the test would mean nothing there.
        assertFalse(BuildConfig.IS_DEBUG_MODE);
        BackendServer backend = BackendServer.start(0);
        // The property is set before the activity is built, so the app reads this server's address
        // when it starts up.
        System.setProperty("finc.backend.url", backend.url());
        try {
            AppTopActivity top = Robolectric.buildActivity(AppTopActivity.class,
                    AppTopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            // The start button appearing shows that the top page finished loading before the
            // shake.
            assertTrue(until(() -> top.findViewById(R.id.start_button) != null));
            top.hearShake();
            // Idling lets a dialog posted by the shake handler appear before the check for it.
            ShadowLooper.idleMainLooper();
            assertNull("a debug sheet opened", ShadowDialog.getLatestDialog());
        } finally {
            // The property is cleared in finally, so later tests do not inherit this test's
            // backend address, even when this test fails.
            System.clearProperty("finc.backend.url");
            backend.stop();
        }
    }

    @Test
    public void debugScreenOpensWithItsList() {
        FincDebugMenuActivity screen = Robolectric.buildActivity(FincDebugMenuActivity.class,
                FincDebugMenuActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.list_view) instanceof android.widget.ListView);
    }
}
