package jp.co.lanvonor.fincapp.ui.legacy;

import static jp.co.lanvonor.fincapp.ui.PartB.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.ContentApi;
import jp.co.lanvonor.fincapp.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** J36: a generic post written on the legacy post page is sent and stored; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GenericPostJobTest {

    private static GenericPostActivity open() {
        return Robolectric.buildActivity(GenericPostActivity.class,
                GenericPostActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void postIsSentAndTheScreenCloses() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            GenericPostActivity activity = open();
            settle(300);
            ((TextView) activity.findViewById(R.id.comment)).setText("Walked to work today #walk");
            activity.findViewById(R.id.next_action).performClick();
            waitFor(activity::isFinishing, 10);

            List<ContentApi.Post> posts = user.backend.store.content.posts.get(user.userId);
            assertEquals("Walked to work today #walk", posts.get(0).content());
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void emptyPostIsRefusedBeforeSending() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            GenericPostActivity activity = open();
            settle(300);
            activity.findViewById(R.id.next_action).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null, 10);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(user.backend.store.content.posts.containsKey(user.userId));
            assertFalse(activity.isFinishing());
        }
    }
}
