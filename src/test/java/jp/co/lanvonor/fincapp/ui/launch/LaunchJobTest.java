/*
 * Runs LaunchActivity against a local BackendServer whose store fields the tests flip to steer the
 * launch checks, and reads which activity the launch starts next through
 * BackgroundRequests.nextStarted. setUp starts a fresh server for each test and points the app at
 * it through the finc.backend.url system property. tearDown clears that property before stopping
 * the server, so no test sees another test's server. The device id test resets a static field by
 * reflection to act out a process restart.
 */
package jp.co.lanvonor.fincapp.ui.launch;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import java.lang.reflect.Field;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.ui.ForceUpdateActivity;
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.DeviceFincSharedPrefHelper;
import jp.co.lanvonor.fincapp.utils.FincGuid;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The launch screen's maintenance check, its retry, the server's forced update, and the device's id. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LaunchJobTest {
    /**
     * Created anew by setUp for every test, and each test changes its store to choose what the
     * launch checks answer.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /**
     * Uses the package manager's launcher intent, the same one a tap on the app icon sends.
     */
    private LaunchActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
    }

    @Test
    public void maintenanceShowsSorryPageThenServerForcesUpdate() throws Exception {
        backend.store.underMaintenance = true;
        LaunchActivity launch = launch();

        // With maintenance on, the first activity started must be the in-app web view with the
        // sorry page passed in its web_component extra.
        Intent sorry = nextStarted();
        assertNotNull("nothing shown during maintenance", sorry);
        assertEquals(InternalWebViewActivity.class.getName(), sorry.getComponent().getClassName());
        assertEquals("https://status.example//sorry.html",
                ((WebComponent) sorry.getSerializableExtra("web_component")).getUrl());
        View retry = launch.findViewById(R.id.retry_button);
        // The retry button shows only in the maintenance case, and the next test checks that it is
        // hidden once a retry succeeds.
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The server now refuses this app version: the retried check is answered 409.
        backend.store.requiredVersion = "99.0.0";
        // The retry repeats the launch check, which now meets the store's new required version.
        retry.performClick();
        Intent update = nextStarted();
        assertNotNull("no forced update", update);
        assertEquals(ForceUpdateActivity.class.getName(), update.getComponent().getClassName());

        // The update screen cannot be left with back.
        ForceUpdateActivity screen = Robolectric.buildActivity(ForceUpdateActivity.class, update).setup().get();
        screen.onBackPressed(); // what the system calls on the back key
        // Back must leave the update screen unfinished.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void retryAfterMaintenanceMovesOnToTopPage() throws Exception {
        new DeviceFincSharedPrefHelper(app).commitBoolean("show_first_animation", true);
        backend.store.underMaintenance = true;
        LaunchActivity launch = launch();
        // Reading the sorry page off the queue means the next nextStarted returns what the retry
        // starts.
        assertEquals(InternalWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        backend.store.underMaintenance = false;
        launch.findViewById(R.id.retry_button).performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(AppTopActivity.class.getName(), next.getComponent().getClassName());
        // After a successful retry the retry button goes back to GONE.
        assertEquals(View.GONE, launch.findViewById(R.id.retry_button).getVisibility());
    }

    @Test
    public void deviceIdStaysAcrossRestarts() throws Exception {
        // The id held in memory outlives a test; this test's files start empty.
        Field held = FincGuid.class.getDeclaredField("guid");
        // The field is static, which is why set is called with a null target.
        held.setAccessible(true);
        held.set(null, null);
        // The id is taken before launch so that it can be compared afterwards.
        String id = FincGuid.getInstance().getId(app);
        // A new process: the id held in memory is gone, the app's files stay.
        held.set(null, null);
        // Launching after the second reset makes the launch obtain the id again with nothing held
        // in memory.
        launch();
        assertEquals(id, FincGuid.getInstance().getId(app));
    }
}
