/*
 * Robolectric tests for the profile editor with a paused looper and choreographer. Each opens the
 * page, waits for the stored nickname, types into fields through an InputConnection as a keyboard
 * would, and saves through the toolbar menu. The first test changes the names, the nickname switch
 * and the height, then checks the backend's /v3/me JSON, the name shown on My Space and the values
 * on a reopened page. The second empties the nickname and checks both the field's error and that
 * the backend still holds the old nickname.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The edit-profile page shows the user's profile, saves the nickname, real name and height typed in (My Space
 * shows the name), and refuses an empty nickname.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileJobTest {

    /** Frames come as the test's clock moves, as in MySpaceFragmentTest: the main screen's spinners would never let setup() return. */
    @Before
    public void framesWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the page as the app does and waits until it shows the stored nickname. */
    private static EditProfileActivity open(String nickname) throws InterruptedException {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The wait's result is ignored; the assertEquals below reports the text actually shown if
        // the wait ran out.
        waitFor(() -> ((TextView) activity.findViewById(R.id.nickname)).getText().toString().equals(nickname), 10);
        assertEquals(nickname, ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
        return activity;
    }

    /**
     * Saving goes through the toolbar menu's save item with flags 0, the same path a tap on that
     * item takes.
     */
    private static void save(EditProfileActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    /** Types into the field as the keyboard does: the whole text selected, then replaced by what is typed. */
    private static void type(EditProfileActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        // Selecting everything first makes commitText replace the old content instead of inserting
        // at the cursor; with "" the field ends up empty.
        field.selectAll();
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        // A newCursorPosition of 1 leaves the cursor just after the committed text.
        keyboard.commitText(text, 1);
    }

    private static String text(EditProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userChangesNamesAndHeightAndSeesThemBack() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // A new user's stored nickname is "user" followed by the id; for example, userId 7
            // gives "user7".
            EditProfileActivity activity = open("user" + user.userId);
            type(activity, R.id.nickname, "Hanako");
            type(activity, R.id.last_name, "山田");
            type(activity, R.id.first_name, "花子");
            // Others are to see the real name rather than the nickname.
            activity.findViewById(R.id.nickname_switch).performClick();
            activity.findViewById(R.id.height).performClick();
            // The click on the height field shows the number picker dialog, which becomes the
            // latest dialog.
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.whole_number)).setValue(170);
            ((NumberPicker) picker.findViewById(R.id.decimal_number)).setValue(5);
            // The positive button confirms the picked 170 and 5; the wait then lets the dialog
            // finish closing before the field is read.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !picker.isShowing(), 5);
            // The field's formatted text is captured here and compared on the reopened page, so
            // the check does not depend on the display format.
            String height = text(activity, R.id.height);
            save(activity);
            // The page finishes only after saving, so isFinishing is polled before it is asserted.
            waitFor(activity::isFinishing, 10);
            assertTrue(activity.isFinishing());

            String me = PartE.request(user.backend, "GET", "api-dietcoach", "/v3/me", user.token(), null);
            // The whole picker value 170 and the decimal picker value 5 are expected to be stored
            // as 170.5.
            assertTrue(me, me.contains("\"nickname\":\"Hanako\"") && me.contains("\"height\":170.5"));
            Application app = RuntimeEnvironment.getApplication();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("finc://my_space")).setClass(app, MainActivity.class)).setup().get();
            assertTrue("my space shows the real name", waitFor(() -> {
                TextView name = main.findViewById(R.id.display_name);
                // The real name shows as the last name, a space, then the first name, because the
                // nickname switch was turned off.
                return name != null && name.isShown() && "山田 花子".contentEquals(name.getText());
            }, 20));

            EditProfileActivity again = open("Hanako");
            assertEquals("山田", text(again, R.id.last_name));
            assertEquals("花子", text(again, R.id.first_name));
            assertFalse(((SwitchMaterial) again.findViewById(R.id.nickname_switch)).isChecked());
            assertEquals(height, text(again, R.id.height));
        }
    }

    @Test
    public void anEmptyNicknameIsRefusedBeforeSending() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            EditProfileActivity activity = open("user" + user.userId);
            type(activity, R.id.nickname, "");
            save(activity);
            TextInputLayout container = activity.findViewById(R.id.nickname_container);
            // The error is set on the TextInputLayout around the field, not on the EditText, so
            // the container is polled.
            waitFor(() -> container.getError() != null, 10);
            // The expected message is built with 1 and 20 as its format arguments, the bounds it
            // names for a nickname's length.
            assertEquals(activity.getString(R.string.profile_edit_nickname_validation_message, 1, 20),
                    String.valueOf(container.getError()));
            String me = PartE.request(user.backend, "GET", "api-dietcoach", "/v3/me", user.token(), null);
            // The backend still holds the original nickname, which shows the empty one was refused
            // before any request was sent.
            assertTrue(me, me.contains("\"nickname\":\"user" + user.userId + "\""));
        }
    }
}
