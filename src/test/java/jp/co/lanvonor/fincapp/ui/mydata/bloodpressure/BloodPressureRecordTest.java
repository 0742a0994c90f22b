package jp.co.lanvonor.fincapp.ui.mydata.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** J22: the blood-pressure form, opened as the All Data tab opens it, sends the values shown (夜 as night). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BloodPressureRecordTest {

    @Test
    public void recordIsSentAndScreenCloses() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            BloodPressureActivity activity = VitalsTesting.open(BloodPressureActivity.class,
                    BloodPressureActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));

            // A finger on 80 mmHg opens its own number picker, not the control of another field over it.
            View diastolic = activity.findViewById(R.id.diastolic_blood_pressure_input);
            int[] at = new int[2];
            diastolic.getLocationInWindow(at);
            float x = at[0] + diastolic.getWidth() / 2f, y = at[1] + diastolic.getHeight() / 2f;
            View decor = activity.getWindow().getDecorView();
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
            Dialog picker = VitalsTesting.showingDialog();
            assertNotNull("the diastolic picker opens", picker);
            String shown = VitalsTesting.texts(picker.getWindow().getDecorView());
            assertTrue("the picker is the diastolic one: " + shown, shown.contains("最低血圧"));
            picker.dismiss();

            VitalsTesting.choose(activity.findViewById(R.id.blood_pressure_spinner), "夜");
            VitalsTesting.tapValidationButton(activity.findViewById(R.id.post));

            assertTrue("the record reached the stand-in",
                    VitalsTesting.await(() -> user.vitals.bloodPressures.size() == 1, 10_000));
            Map<String, Object> saved = user.vitals.bloodPressures.get(0);
            assertEquals(120, saved.get("maximal"));
            assertEquals(80, saved.get("minimal"));
            assertEquals("nighttime", saved.get("time_period_of_day"));
            assertTrue("the screen closes once saved", VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }
}
