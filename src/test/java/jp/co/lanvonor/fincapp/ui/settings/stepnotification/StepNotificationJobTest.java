/*
 * Reaches the step-notification screen as a user does, from the My Page settings list, and checks
 * that switching the notification off and saving persists. openFromMyPageSettings builds the
 * settings activity and waits for the step row's title. It checks that title's contrast, clicks
 * its ListView item, and builds the next activity from the intent that click started. The test
 * opens the screen twice: once to switch off and save, then again to see the switch load
 * unchecked.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepnotification;

import static jp.co.lanvonor.fincapp.ui.OnScreen.contrast;
import static jp.co.lanvonor.fincapp.ui.OnScreen.findText;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.settings.MyPageSettingActivity;
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** From My Data's settings, the user turns the step notification off and saves; the page shows it so again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepNotificationJobTest {

    private static StepNotificationActivity openFromMyPageSettings() throws InterruptedException {
        MyPageSettingActivity settings = Robolectric.buildActivity(MyPageSettingActivity.class,
                MyPageSettingActivity.Factory.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        String title = settings.getString(R.string.mydata_setting_step);
        // The list fills after setup, so the title is waited for, with a limit of 10 in waitFor's
        // unit, before it is read.
        assertTrue(waitFor(() -> findText(settings.getWindow().getDecorView(), title) != null, 10));
        TextView text = findText(settings.getWindow().getDecorView(), title);
        // 4.5 is the WCAG minimum contrast ratio for normal text; the row's text colour must reach
        // it against what lies behind it.
        assertTrue("the row reads on the list's colour", contrast(text.getCurrentTextColor(), text) >= 4.5);
        View row = text;
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        // Clicking the list item, not the text, fires the list's item listener, and that listener
        // starts the next activity.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(StepNotificationActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the next activity is built from it by
        // hand.
        return Robolectric.buildActivity(StepNotificationActivity.class, next).setup().get();
    }

    @Test
    public void userTurnsTheStepNotificationOffAndSaves() throws Exception {
        try (SignedIn session = SignedIn.start()) {
            StepNotificationActivity page = openFromMyPageSettings();
            CompoundButton notification = page.findViewById(R.id.step_notification);
            // In a fresh session the notification starts checked; the click below turns it off.
            assertTrue("on until the user turns it off", notification.isChecked());
            assertTrue("the sensor switch says what it does", ((CompoundButton) page.findViewById(R.id.sensor_api_switch)).getText().length() > 0);
            notification.performClick();
            VitalsTesting.tapValidationButton(page.findViewById(R.id.save));
            assertTrue(waitFor(page::isFinishing, 5));
            // The saved value is read straight from StepNotificationPreference, apart from the
            // screen, to show it was persisted.
            assertFalse(new StepNotificationPreference(page).getStepNotificationSettingBoolean());

            // A second, new activity has to load the saved off state rather than inherit the first
            // one's views.
            StepNotificationActivity again = openFromMyPageSettings();
            assertFalse(((CompoundButton) again.findViewById(R.id.step_notification)).isChecked());
        }
    }
}
