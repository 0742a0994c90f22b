package jp.co.lanvonor.fincapp.ui.mydata;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputLayout;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** J41: the edit-profile page shows the user's profile, saves a new nickname and height, and refuses an empty nickname. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileJobTest {

    /** Opens the page as the app does and waits until it shows the stored nickname. */
    private static EditProfileActivity open(String nickname) throws InterruptedException {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.nickname)).getText().toString().equals(nickname), 10);
        assertEquals(nickname, ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
        return activity;
    }

    private static void save(EditProfileActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    @Test
    public void userChangesNicknameAndHeightAndSeesThemBack() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            EditProfileActivity activity = open("user" + user.userId);
            ((TextView) activity.findViewById(R.id.nickname)).setText("Hanako");
            activity.findViewById(R.id.height).performClick();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.whole_number)).setValue(170);
            ((NumberPicker) picker.findViewById(R.id.decimal_number)).setValue(5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !picker.isShowing(), 5);
            String height = ((TextView) activity.findViewById(R.id.height)).getText().toString();
            save(activity);
            waitFor(activity::isFinishing, 10);
            assertTrue(activity.isFinishing());

            String me = PartE.request(user.backend, "GET", "api-dietcoach", "/v3/me", user.token(), null);
            assertTrue(me, me.contains("\"nickname\":\"Hanako\"") && me.contains("\"height\":170.5"));
            EditProfileActivity again = open("Hanako");
            assertEquals(height, ((TextView) again.findViewById(R.id.height)).getText().toString());
        }
    }

    @Test
    public void anEmptyNicknameIsRefusedBeforeSending() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            EditProfileActivity activity = open("user" + user.userId);
            ((TextView) activity.findViewById(R.id.nickname)).setText("");
            save(activity);
            TextInputLayout container = activity.findViewById(R.id.nickname_container);
            waitFor(() -> container.getError() != null, 10);
            assertEquals(activity.getString(R.string.profile_edit_nickname_validation_message, 1, 20),
                    String.valueOf(container.getError()));
            String me = PartE.request(user.backend, "GET", "api-dietcoach", "/v3/me", user.token(), null);
            assertTrue(me, me.contains("\"nickname\":\"user" + user.userId + "\""));
        }
    }
}
