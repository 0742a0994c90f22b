package jp.co.lanvonor.fincapp.ui.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import java.util.List;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartB;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J29: the AI concierge outside onboarding, opened by its deep link with a scenario block. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConciergeChatJobTest {
    private SignedIn session;
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
        backend = session.backend;
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void conciergeAsksTheScenarioBlockAndSendsTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fincconcierge://openchat?block_name=anonymous_upgrade"));
        List<android.content.pm.ResolveInfo> targets = app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(ConciergeChatActivity.class.getName(), targets.get(0).activityInfo.name);
        link.setClassName(app, targets.get(0).activityInfo.name);

        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class, link).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        assertTrue("the block's message is shown",
                PartB.waitFor(() -> PartB.findText(root, "Register your e-mail address") != null, 15));
        assertTrue("its options are offered", PartB.waitFor(() -> PartB.findText(root, "Later") != null, 10));
        TextView later = PartB.findText(root, "Later");
        later.performClick();

        assertTrue("the server's reply to the answer is shown",
                PartB.waitFor(() -> PartB.findText(root, "You chose: Later.") != null, 15));
    }
}
