package jp.co.lanvonor.fincapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity;
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The start path of a new user: FincApplication and the DI root, LaunchActivity, then the top page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathTest {

    @Test
    public void newUserIsLedFromLaunchToTopPage() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof FincApplication);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());

            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
            assertNotNull("injected by the DI root", launch.getViewModelFactory());

            // The first-run animation waits up to 6 s for the install attribution, then moves on.
            Intent next = nextStarted(launch);
            assertEquals(AppTopActivity.class.getName(), next.getComponent().getClassName());

            AppTopActivity top = Robolectric.buildActivity(AppTopActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            View start = top.findViewById(R.id.start_button);
            assertNotNull("the top page's fragment is injected and shown", start);
            assertEquals(View.VISIBLE, start.getVisibility());
        } finally {
            System.clearProperty("finc.backend.url");
            backend.stop();
        }
    }

    @Test
    public void signedInUserIsLedFromLaunchToMain() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
            Intent next = nextStarted(launch);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The activity the given one starts, waiting up to 20 s for its network work. */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        Intent next = null;
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(activity.getClass().getSimpleName() + " started nothing", next);
        return next;
    }
}
