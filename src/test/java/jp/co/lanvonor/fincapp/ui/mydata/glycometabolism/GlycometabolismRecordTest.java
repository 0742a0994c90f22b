package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
            PostGlycometabolismFragment form = (PostGlycometabolismFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.content);

            form.onDialogPickButtonClick("6.5");
            VitalsTesting.await(() -> true, 0);
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post_button));

            assertTrue("the value reached the stand-in", VitalsTesting.await(() -> user.vitals.hba1c.size() == 1, 10_000));
            assertEquals(6.5, (Double) user.vitals.hba1c.get(0).get("hba1c"), 1e-6);
            assertTrue("the form closes once saved", VitalsTesting.await(activity::isFinishing, 5_000));

            // The HbA1c history (from All Data) lists it.
            GlycometabolismActivity history = VitalsTesting.open(GlycometabolismActivity.class,
                    GlycometabolismActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
            String row = history.getString(R.string.glycometabolism_format, 6.5f);
            android.view.View list = history.findViewById(android.R.id.content);
            assertTrue(VitalsTesting.texts(list), VitalsTesting.await(() -> VitalsTesting.texts(list).contains(row), 10_000));
        }
    }
}
