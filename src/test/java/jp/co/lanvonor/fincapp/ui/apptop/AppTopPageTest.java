/*
 * Starts a local server for each test and points the app at it through the finc.backend.url system
 * property. The property is cleared and the server stopped afterwards. open starts the top screen
 * and polls with BackgroundRequests.until until the start button exists. One test saves a top page
 * pattern before opening and expects the login link without a start button; the other stops the
 * server first and expects the normal start button.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.utils.DeviceFincSharedPrefHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Top page branches: a saved top page pattern wins over the server; without the server the normal top shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppTopPageTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
    }

    @After
    public void tearDown() {
        // Cleared before stopping, so a later test in the same process does not pick up a stale
        // address.
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    private static AppTopActivity open() throws Exception {
        AppTopActivity top = Robolectric.buildActivity(AppTopActivity.class,
                AppTopActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue("no top page", until(() -> top.findViewById(R.id.start_button) != null));
        return top;
    }

    @Test
    public void webPurchaserWaitingForAppTopGetsNoStartButton() throws Exception {
        // Saved before the screen is built, so the top page finds this pattern when it starts,
        // while this test's server is still running.
        new DeviceFincSharedPrefHelper(RuntimeEnvironment.getApplication()).commitString("waiting_app_top", "play_web_purchased");
        AppTopActivity top = open();
        assertEquals(View.GONE, top.findViewById(R.id.start_button).getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.navigate_to_signIn).getVisibility());
    }

    @Test
    public void unreachableServerFallsBackToNormalTopPage() throws Exception {
        // Stopped before the screen opens, so every request the top page makes fails to connect.
        backend.stop();
        AppTopActivity top = open();
        assertEquals(View.VISIBLE, top.findViewById(R.id.start_button).getVisibility());
    }
}
