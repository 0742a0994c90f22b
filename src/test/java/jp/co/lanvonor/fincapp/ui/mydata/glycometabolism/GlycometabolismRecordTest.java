/*
 * Tests the HbA1c flow against a SignedIn session's backend. A value handed to the new-record
 * fragment is posted and then listed by the history activity. The repository pages by cursor under
 * two cache strategies. A recreated history activity must not list a record twice. The paging and
 * recreation tests create their records by posting JSON straight to the lifelog endpoint through
 * PartE.request, so the screens read what the server holds. loadedRows reports -1 while progress
 * shows, which lets waits tell a finished load from one still running.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import co.jp.lanvonor.data.glycometabolism.GlycometabolismRepositoryImpl;
import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy;
import co.jp.lanvonor.domain.cache.AlwaysValidStrategy;
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** An HbA1c value picked on the new-record form is sent with the time shown and listed in the history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GlycometabolismRecordTest {

    @Test
    public void pickedValueIsSaved() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            PostGlycometabolismActivity activity = VitalsTesting.open(PostGlycometabolismActivity.class,
                    PostGlycometabolismActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null));
            // The form fragment is the one held in the activity's content container.
            PostGlycometabolismFragment form = (PostGlycometabolismFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.content);

            // Calling the dialog callback directly stands for picking 6.5 in the value dialog,
            // without showing the dialog.
            form.onDialogPickButtonClick("6.5");
            // With an always-true condition, await only idles the main looper once, so the picked
            // value reaches the form before the post button is tapped.
            VitalsTesting.await(() -> true, 0);
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post_button));

            assertTrue("the value reached the stand-in", VitalsTesting.await(() -> user.vitals.hba1c.size() == 1, 10_000));
            // The stored value is read as a Double, and the 1e-6 delta absorbs rounding.
            assertEquals(6.5, (Double) user.vitals.hba1c.get(0).get("hba1c"), 1e-6);
            assertTrue("the form closes once saved", VitalsTesting.await(activity::isFinishing, 5_000));

            // The HbA1c history (from All Data) lists it.
            GlycometabolismActivity history = VitalsTesting.open(GlycometabolismActivity.class,
                    GlycometabolismActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
            // The expected row is built from glycometabolism_format with 6.5f, so it matches
            // whatever that format prints.
            String row = history.getString(R.string.glycometabolism_format, 6.5f);
            android.view.View list = history.findViewById(android.R.id.content);
            // The failure message is taken before waiting, so it shows the list as it was first
            // opened.
            assertTrue(VitalsTesting.texts(list), VitalsTesting.await(() -> VitalsTesting.texts(list).contains(row), 10_000));
        }
    }

    /** The next page, asked for by its cursor while the first is cached, is the next page; unreachable, another page fails. */
    @Test
    public void nextPageIsNotTheCachedOne() throws Exception {
        try (SignedIn session = SignedIn.start()) {
            // Posting day 02 and then day 01 stores 6.02 and 6.01, and with a page size of 1 the
            // page after the first is expected to hold 6.01.
            for (String day : new String[] {"02", "01"}) {
                PartE.request(session.backend, "POST", "front", "/lifelog/v1/users/me/glycometabolisms", session.token(),
                        "{\"hba1c\":\"6." + day + "\",\"measured_at\":\"2026-01-" + day + "T08:00:00+09:00\"}");
            }
            GlycometabolismRepositoryImpl repository = GlycometabolismRepositoryImpl.Factory.create(
                    FincServiceFactory.getInstance(RuntimeEnvironment.getApplication()).createGlycometabolismService());
            // AlwaysInvalidStrategy forces the first page from the network, and its cursor points
            // past that page's single record.
            String cursor = repository.getGlycometabolismDataList(null, 1, AlwaysInvalidStrategy.INSTANCE).blockingFirst().getDataSet().getCursor();
            // AlwaysValidStrategy leaves the cached first page valid, yet the call with the cursor
            // must still return the following page, 6.01.
            FincGlycometabolismDataSet next = repository.getGlycometabolismDataList(cursor, 1, AlwaysValidStrategy.INSTANCE).blockingFirst();
            assertEquals(6.01f, next.getDataSet().getDataList().get(0).getMeasuredValue(), 1e-6);
            // With the backend stopped, the next fetch cannot connect.
            session.backend.stop();
            // blockingFirst wraps a checked error in a RuntimeException, so the failed
            // connection's IOException is found as its cause.
            RuntimeException failed = assertThrows(RuntimeException.class,
                    () -> repository.getGlycometabolismDataList(null, 1, AlwaysInvalidStrategy.INSTANCE).blockingFirst());
            assertTrue(String.valueOf(failed), failed.getCause() instanceof java.io.IOException);
        }
    }

    /** Turning the device on the history lists each record once again, not the held page and then the first. */
    @Test
    public void turningTheDeviceListsEachRecordOnce() throws Exception {
        try (SignedIn session = SignedIn.start()) {
            for (String day : new String[] {"02", "01"}) {
                PartE.request(session.backend, "POST", "front", "/lifelog/v1/users/me/glycometabolisms", session.token(),
                        "{\"hba1c\":\"6." + day + "\",\"measured_at\":\"2026-01-" + day + "T08:00:00+09:00\"}");
            }
            // setup() runs create, start and resume, so the first load begins right away.
            ActivityController<GlycometabolismActivity> history = Robolectric.buildActivity(GlycometabolismActivity.class,
                    GlycometabolismActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup();
            // The count reaches 2 only once progress is hidden; while loading it stays at -1.
            assertTrue("both records listed", VitalsTesting.await(() -> loadedRows(history.get()) == 2, 10_000));
            // recreate destroys and rebuilds the activity as a configuration change does, and
            // history.get() then returns the new instance.
            history.recreate();
            // Using >= 2 ends the wait at the first full load, so the check below can still see
            // extra rows added later.
            assertTrue("the list loads again", VitalsTesting.await(() -> loadedRows(history.get()) >= 2, 10_000));
            // An always-false condition turns await into a second of idling, giving any late load
            // time to add rows before the exact count is checked.
            VitalsTesting.await(() -> false, 1_000);
            assertEquals(2, loadedRows(history.get()));
        }
    }

    /** The rows of the history's list once its progress is hidden, else -1. */
    private static int loadedRows(GlycometabolismActivity activity) {
        // The fragment in the content container has no view before its view is created, hence the
        // null check below.
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        // While the progress view is visible the list is still loading, and -1 keeps any wait for
        // a count from matching.
        if (page == null || page.findViewById(com.lanvonor.data.R.id.progress).getVisibility() == View.VISIBLE) return -1;
        return ((RecyclerView) page.findViewById(com.lanvonor.data.R.id.recycler_view)).getAdapter().getItemCount();
    }
}
