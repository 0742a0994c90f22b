/*
 * Drives PostActivity in its rating mode through VitalsTesting. One rating is chosen and the send
 * is refused with a dialog; then the other two are chosen and the send goes through. The saved
 * entry is read from the session user's vitals under today's date, and its numbers show how each
 * chosen button maps to a stored value.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import java.time.LocalDate;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The daily review is sent only once all three ratings are chosen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReviewPostTest {

    @Test
    public void reviewNeedsEveryRatingThenIsSaved() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            PostActivity activity = VitalsTesting.open(PostActivity.class,
                    PostActivity.createIntent(RuntimeEnvironment.getApplication(), "review"));
            assertTrue("the day's review loads", VitalsTesting.await(
                    () -> activity.findViewById(com.lanvonor.data.R.id.progress).getVisibility() == View.GONE, 10_000));

            activity.findViewById(R.id.evacuation_good).performClick();
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));
            // With two ratings still missing, tapping post shows a dialog instead of sending.
            assertNotNull("the missing ratings are asked for", VitalsTesting.showingDialog());
            // The positive button dismisses the dialog, and the store stays empty.
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue("nothing sent", user.vitals.reviews.isEmpty());

            // The first choice is not made again, so the successful send also shows that the
            // dialog kept it.
            activity.findViewById(R.id.total_mood_normal).performClick();
            activity.findViewById(R.id.achievement_bad).performClick();
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            // The entry is keyed by today's date, as the form saves it.
            assertTrue(VitalsTesting.await(() -> user.vitals.reviews.containsKey(LocalDate.now()), 10_000));
            Map<String, Object> review = user.vitals.reviews.get(LocalDate.now());
            // Each button maps to a number: evacuation_good gives 3 under toilet,
            // total_mood_normal gives 2 under total_mood, and achievement_bad gives 1 under
            // declaration.
            assertEquals(3, review.get("toilet"));
            assertEquals(2, review.get("total_mood"));
            assertEquals(1, review.get("declaration"));
            assertTrue("the form closes once saved", VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }
}
