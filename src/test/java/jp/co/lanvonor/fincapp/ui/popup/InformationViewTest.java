/*
 * Checks information popups end to end against a test backend. The first two tests publish a view
 * in the backend store under a trigger name, start the screen that shows it, and poll with
 * OnScreen.waitFor until the dialog fragment exists and the store records the view as read. They
 * then press the view's button or rebuild the activity the way a rotation does. The third test
 * calls the beacon endpoint against a local HTTP server that replies 204. The fourth drives the
 * popup repository directly and records the order in which popups are handed out.
 */
package jp.co.lanvonor.fincapp.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl;
import com.lanvonor.data.service.FincDietCoachApiService;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.schedulers.Schedulers;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** An information view published for the app's launch shows once on the main screen; its button opens its link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InformationViewTest {

    /** Frames come as the test's clock moves: the home tab's endless spinner would otherwise never let setup() return. */
    @org.junit.Before
    public void framesWithTheClock() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /**
     * Returns the dialog of the first top-level InformationViewFragment that has one, or null
     * while none is showing, which makes it usable as a waitFor condition; fragments nested as
     * children are not searched.
     */
    private static Dialog shownInformation(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationViewFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    @Test
    public void launchInformationShowsOnceAndItsButtonOpensTheLink() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // The trigger name "app_launched" is what lets the main screen pick this view up on
            // start.
            Store.InformationView view = user.backend.store.publishInformationView(
                    "app_launched", "Walk more this week", "Start", "finc://mypage/steps");

            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            // Polls until the dialog appears or the limit passes; the dialog is fetched again
            // afterwards because the lambda's result is only a boolean.
            assertTrue("the information view shows", OnScreen.waitFor(() -> shownInformation(activity) != null, 15));
            Dialog dialog = shownInformation(activity);
            assertNotNull(OnScreen.findText(dialog.getWindow().getDecorView(), "Walk more this week"));
            // The read mark reaches the backend asynchronously, so it is polled rather than
            // checked once.
            assertTrue("shown once: marked read", OnScreen.waitFor(
                    () -> user.backend.store.user(user.userId).readInformationViews.contains(view.id()), 10));

            TextView start = OnScreen.findText(dialog.getWindow().getDecorView(), "Start");
            start.performClick();
            // A click can start several activities, so the loop drains the started-activity queue
            // until it finds the one carrying the link as its data; if none matches, next ends up
            // null and the assertion below fails.
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && !"finc://mypage/steps".equals(String.valueOf(next.getData()))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("the button's link opens", next);
            assertEquals("finc://mypage/steps", String.valueOf(next.getData()));
        }
    }

    /**
     * Counts InformationViewFragment instances; the rotation test needs exactly one, so a fragment
     * added again after recreation would make this 2.
     */
    private static long informationFragments(InformationViewManageActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InformationViewFragment).count();
    }

    @Test
    public void rotatedInformationViewShowsOnceAndStaysOpen() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Store.InformationView view = user.backend.store.publishInformationView(
                    "sleep_recorded", "Good sleep", "See", "finc://mypage/sleep");
            Intent intent = InformationViewManageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "sleep_recorded");
            ActivityController<InformationViewManageActivity> controller = Robolectric.buildActivity(InformationViewManageActivity.class, intent).setup();
            InformationViewManageActivity first = controller.get();
            assertTrue("the information view shows and is marked read", OnScreen.waitFor(() -> informationFragments(first) == 1
                    && user.backend.store.user(user.userId).readInformationViews.contains(view.id()), 15));

            // Rotation: the state is saved and the ViewModel kept for the new activity (recreate() needs a content view).
            Bundle state = new Bundle();
            // Sets the framework's private flag so the activity reports a configuration change, as
            // a real rotation would; the androidx activity then keeps its ViewModelStore through
            // destroy instead of clearing it.
            ReflectionHelpers.setField(Activity.class, first, "mChangingConfigurations", true);
            controller.pause().saveInstanceState(state).stop();
            // The returned object carries the kept ViewModelStore, and it is handed to the new
            // activity before that activity is created.
            Object kept = first.onRetainNonConfigurationInstance();
            controller.destroy();
            ActivityController<InformationViewManageActivity> turned = Robolectric.buildActivity(InformationViewManageActivity.class, intent);
            shadowOf(turned.get()).setLastNonConfigurationInstance(kept);
            // Setting up with the saved bundle restores the fragment manager's state, which is how
            // a duplicate fragment could appear.
            InformationViewManageActivity rotated = turned.setup(state).get();
            // The condition describes failure, finishing or a count other than one, so this wait
            // must time out for the test to pass and always lasts the full limit.
            assertFalse("rotated, it shows one information view", OnScreen.waitFor(
                    () -> rotated.isFinishing() || informationFragments(rotated) != 1, 5));
        }
    }

    /** The dialogs marked read: the server answers with no body, and the call, observed on another thread, completes. */
    @Test
    public void beaconDialogsMarkedReadComplete() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 tells HttpServer that no response body follows, matching the 204
            // status.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            FincDietCoachApiService service = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(FincDietCoachApiService.class);
            // Subscribing on the io scheduler and observing on the single scheduler moves
            // completion to another thread, so the test observer blocks for up to 10 seconds until
            // it arrives.
            service.postBeaconDialogs(List.of(1, 2)).subscribeOn(Schedulers.io()).observeOn(Schedulers.single())
                    .test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete();
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** A popup dismissed by its subscriber while it is handed out leaves nothing showing: the next popup shows at once. */
    @Test
    public void popupDismissedWhileShownLetsTheNextShow() {
        PopupNotificationRepositoryImpl popups = PopupNotificationRepositoryImpl.Factory.create(new HashSet<>(), new HashSet<>());
        List<String> shown = new ArrayList<>();
        // Records each popup id and, on the first delivery only, calls next() from inside the
        // delivery itself, which is the dismissal while the popup is being handed out.
        popups.getObserver().subscribe(p -> {
            shown.add(p.getId());
            if (shown.size() == 1) {
                popups.next();
            }
        });
        popups.loadConciergeScenario("first");
        popups.loadConciergeScenario("second");
        // Ids are "ConciergeScenario_" followed by the name loaded, and both arrive synchronously
        // with no looper idle.
        assertEquals(List.of("ConciergeScenario_first", "ConciergeScenario_second"), shown);
    }
}
