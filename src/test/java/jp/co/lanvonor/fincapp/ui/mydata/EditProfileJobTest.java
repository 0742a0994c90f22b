package jp.co.lanvonor.fincapp.ui.mydata;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputLayout;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J41: the edit-profile page shows the user's profile, and refuses an empty nickname before sending anything. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileJobTest {

    @Test
    public void profileIsShownAndAnEmptyNicknameIsRefused() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                    EditProfileActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            TextView nickname = activity.findViewById(R.id.nickname);
            waitFor(() -> nickname.getText().toString().equals("user" + user.userId), 10);
            assertEquals("user" + user.userId, nickname.getText().toString());

            nickname.setText("");
            ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
            waitFor(() -> ((TextInputLayout) activity.findViewById(R.id.nickname_container)).getError() != null, 10);
            assertEquals(activity.getString(R.string.profile_edit_nickname_validation_message, 1, 20),
                    String.valueOf(((TextInputLayout) activity.findViewById(R.id.nickname_container)).getError()));
        }
    }
}
