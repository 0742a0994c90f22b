/*
 * Drives the passcode settings screen and the lock screen under Robolectric with a paused main
 * looper, so each step that posts work must be followed by idling the looper before its effect is
 * checked. One test switches the lock on, enters the same four digits twice, then checks that the
 * lock screen refuses a wrong code with a toast and closes on the right one. The other enters two
 * different codes and checks that the lock screen, finding no code kept, closes at once. All typed
 * input goes through the enter helper.
 */
package jp.co.lanvonor.fincapp.ui.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import jp.co.fincapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Passcode lock: a 4-digit code set in settings is asked for when the app comes back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PassCodeJobTest {

    /**
     * Types the code into the screen's password field and fires the Done editor action, as the
     * keyboard would, then idles the main looper so whatever the action posted has run; under the
     * paused looper mode a finish or a toast would otherwise not be visible yet to the caller's
     * assertions.
     */
    private static void enter(AppCompatActivity screen, String code) {
        EditText field = screen.findViewById(R.id.password);
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void codeSetInSettingsUnlocksTheApp() {
        PassCodeSettingActivity setting = Robolectric.buildActivity(PassCodeSettingActivity.class,
                PassCodeSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup content = setting.findViewById(android.R.id.content);
        // The switch is reached by position, as the first child of the first view under the
        // content frame, so reordering the settings layout breaks this lookup.
        SwitchCompat use = (SwitchCompat) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // A fresh test environment must start with the lock off; turning it on is what makes the
        // screen ask for a new code, as the description check below shows.
        assertFalse(use.isChecked());
        use.setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals(setting.getString(R.string.passcode_new_validation_message),
                ((TextView) setting.findViewById(R.id.description)).getText().toString());
        // The first entry proposes the code and the second confirms it; only a matching pair
        // finishes the settings screen.
        enter(setting, "1234");
        enter(setting, "1234");
        assertTrue("setting closes once confirmed", setting.isFinishing());
        assertTrue(PassCodeFragment.isUsePassCode(setting));

        // Coming back to the app, the lock screen asks for it.
        PassCodeActivity lock = Robolectric.buildActivity(PassCodeActivity.class,
                PassCodeActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // Lets the lock screen's start-up work run before any code is typed.
        ShadowLooper.idleMainLooper();
        // A wrong code must leave the lock screen open and toast the mismatch message.
        enter(lock, "0000");
        assertEquals(lock.getString(R.string.passcode_unmatch_message), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        enter(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void mismatchedConfirmationKeepsNoCode() {
        PassCodeSettingActivity setting = Robolectric.buildActivity(PassCodeSettingActivity.class,
                PassCodeSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup content = setting.findViewById(android.R.id.content);
        ((SwitchCompat) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).setChecked(true);
        ShadowLooper.idleMainLooper();
        // The confirmation differs from the first entry, so the mismatch toast shows and the
        // screen stays open.
        enter(setting, "1234");
        enter(setting, "4321");
        assertEquals(setting.getString(R.string.passcode_unmatch_message), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        // With the lock switched on but no code kept, the lock screen lets the user straight in.
        PassCodeActivity lock = Robolectric.buildActivity(PassCodeActivity.class,
                PassCodeActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ShadowLooper.idleMainLooper();
        // The lock screen finishes with no input at all, because no code was stored.
        assertTrue(lock.isFinishing());
    }
}
