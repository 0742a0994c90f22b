package jp.co.lanvonor.fincapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity;
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity;
import jp.co.lanvonor.fincapp.ui.tutorial.TutorialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start paths: FincApplication and the DI root, LaunchActivity, the top page, onboarding, MainActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathTest {

    @Test
    public void newUserIsLedFromLaunchToTopPage() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // The property must be set before the first activity is built, and the finally block below
        // clears it, as SignedIn.close does.
        System.setProperty("finc.backend.url", backend.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof FincApplication);
            // Resolving the launcher intent from the manifest checks that LaunchActivity really is
            // the entry point, rather than building it by name.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());

            // setup() creates, starts and resumes the activity and idles the paused looper;
            // FiniteAnimations keeps that idling from spinning on an infinite animation.
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
            assertNotNull("injected by the DI root", launch.getViewModelFactory());

            // The first-run animation waits up to 6 s for the install attribution, then moves on.
            Intent next = nextStarted(launch);
            assertEquals(AppTopActivity.class.getName(), next.getComponent().getClassName());

            // The intent is only recorded, never launched, so the next screen is built here from
            // it.
            AppTopActivity top = Robolectric.buildActivity(AppTopActivity.class, next).setup().get();
            View start = waitForView(top, R.id.start_button);
            assertNotNull("the top page's fragment is injected and shown", start);
            assertEquals(View.VISIBLE, start.getVisibility());
        } finally {
            // This runs even when an assertion fails, so the next test in this JVM never finds the
            // property pointing at a stopped server.
            System.clearProperty("finc.backend.url");
            backend.stop();
        }
    }

    @Test
    public void newUserOnboardsFromTopPageToMainTabs() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent topIntent = AppTopActivity.createIntent(app);
            AppTopActivity top = Robolectric.buildActivity(AppTopActivity.class, topIntent).setup().get();
            View start = waitForView(top, R.id.start_button);
            // The click's start is not read here; nextStarted idles the looper until an intent is
            // recorded.
            start.performClick();

            Intent chatIntent = nextStarted(top);
            assertEquals(ConciergeChatActivity.class.getName(), chatIntent.getComponent().getClassName());
            Activity chat = Robolectric.buildActivity(ConciergeChatActivity.class, chatIntent).setup().get();
            // The weight question: its picker's OK answers it; then the anonymous sign-up and My Page follow.
            assertTrue("the weight picker shows", waitFor(() -> {
                // getLatestDialog is null until some dialog has shown; button1 is the positive
                // button, so finding it means the picker's OK button is in place.
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(android.R.id.button1) != null;
            }));
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            // The story ends with the app's tour; closing it finishes the story.
            Intent tourIntent = nextStarted(chat);
            assertEquals(TutorialActivity.class.getName(), tourIntent.getComponent().getClassName());
            Activity tour = Robolectric.buildActivity(TutorialActivity.class, tourIntent).setup().get();
            assertTrue("the tour shows its first bubble", waitFor(() -> tour.findViewById(R.id.close_button) != null
                    && tour.findViewById(R.id.close_button).isShown()));
            tour.findViewById(R.id.close_button).performClick();
            // Activities built one by one are not linked as caller and callee, so the tour's
            // result is handed to the chat explicitly.
            AppStart.deliverResult(chat, tourIntent, tour);
            assertTrue("the chat closes at the end of the story", waitFor(chat::isFinishing));
            // The anonymous sign-up during the chat must have left the app authorized.
            assertTrue(((FincApplication) app).getAuthDataStore().isAuthorized());

            // The same handover one level up: the finished chat's result goes to the top page,
            // which then starts MainActivity.
            AppStart.deliverResult(top, chatIntent, chat);
            Intent mainIntent = nextStarted(top);
            assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
            assertTrue(mainIntent.getBooleanExtra("extra_on_onboarding_completed", false));
            assertTabsShown(Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get(), R.id.item_home);
        } finally {
            System.clearProperty("finc.backend.url");
            backend.stop();
        }
    }

    @Test
    public void signedInUserIsLedFromLaunchToMain() throws Exception {
        // Try-with-resources closes SignedIn, which clears the property and stops the backend,
        // even on failure.
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
            // Data sources and the onboarding scene, zipped; the scene left open goes along.
            Intent next = nextStarted(launch);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertNotNull("the unfinished onboarding scene", next.getParcelableExtra("onboarding_data"));
            assertTabsShown(Robolectric.buildActivity(MainActivity.class, next).setup().get(), R.id.item_home);
        }
    }

    @Test
    public void deepLinkOpensItsTab() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // The package manager resolves the link from the manifest's intent filters; it is then
            // made explicit so buildActivity gets the class that would receive it.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mission_program"));
            String handler = app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
            assertEquals(MainActivity.class.getName(), handler);
            link.setClassName(app, handler);
            assertTabsShown(Robolectric.buildActivity(MainActivity.class, link).setup().get(), R.id.item_program);
        }
    }

    /** The bottom tabs of a user not of the COMPANY segment, with the given one selected. */
    private static void assertTabsShown(MainActivity main, int selected) throws InterruptedException {
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        assertTrue("the tabs come with the global-navigation answer", waitFor(() -> nav.getMenu().size() > 0));
        // The five tabs in their expected order; checking the size first makes a sixth tab fail
        // instead of going unchecked.
        int[] tabs = {R.id.item_mypage, R.id.item_program, R.id.item_home, R.id.item_mile, R.id.item_myspace};
        assertEquals(tabs.length, nav.getMenu().size());
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], nav.getMenu().getItem(i).getItemId());
        assertEquals(selected, nav.getSelectedItemId());
    }

    /** The activity the given one starts, waiting up to 20 s for its network work. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the one found;
        // on timeout it stays null and the assertion below fails.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(activity.getClass().getSimpleName() + " started nothing", next[0]);
        return next[0];
    }

    private static View waitForView(Activity activity, int id) throws InterruptedException {
        // isShown also requires every ancestor to be visible and attached, so a view that is
        // inflated but hidden does not count.
        assertTrue(waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown()));
        return activity.findViewById(id);
    }

    /** Runs the main looper (and lets network threads work) until the condition holds, up to 20 s. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, because network threads run in real time while the
        // paused looper's clock moves only when idled; each round sleeps 50 ms, so there are at
        // most 400 rounds.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Each call moves the looper's clock on by 200 ms and runs what falls due, so a 6 s
            // delayed post comes due after 30 rounds.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        // A timeout returns false rather than throwing, so each caller can assert with its own
        // message.
        return false;
    }
}
