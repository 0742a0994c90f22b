/*
 * Opens PostActivity in its promise mode through VitalsTesting, with a session that has its own
 * user record, types a promise and reads the saved entry from that user's vitals in the server
 * store under today's date. Loading counts as done when the progress view turns GONE. After the
 * save, the test waits for the activity to finish.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import java.time.LocalDate;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The day's promise written on the promise form is saved with the audience chosen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PromisePostTest {

    @Test
    public void promiseIsSaved() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            PostActivity activity = VitalsTesting.open(PostActivity.class,
                    PostActivity.createIntent(RuntimeEnvironment.getApplication(), "promise"));
            // Typing before the form has loaded is avoided by waiting until progress is GONE.
            assertTrue("the day's promise and audiences load", VitalsTesting.await(
                    () -> activity.findViewById(com.lanvonor.data.R.id.progress).getVisibility() == View.GONE, 10_000));

            ((EditText) activity.findViewById(com.appsflyer.R.id.content)).setText("階段を使う");
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            // Entries are keyed by LocalDate.now(), so the check assumes the date does not change
            // during the test.
            assertTrue("the promise reached the stand-in", VitalsTesting.await(
                    () -> user.vitals.promises.containsKey(LocalDate.now()), 10_000));
            // The promise text is stored under the feel key, and with no audience chosen the saved
            // audience is share_with_only_me.
            assertEquals("階段を使う", user.vitals.promises.get(LocalDate.now()).get("feel"));
            assertEquals("share_with_only_me", user.vitals.promises.get(LocalDate.now()).get("audience"));
            assertTrue("the form closes once saved", VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }
}
