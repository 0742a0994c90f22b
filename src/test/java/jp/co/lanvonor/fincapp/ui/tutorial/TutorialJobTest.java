package jp.co.lanvonor.fincapp.ui.tutorial;

import static jp.co.lanvonor.fincapp.ui.PartA.signedIn;
import static jp.co.lanvonor.fincapp.ui.PartA.until;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.lanvonor.domain.tutorial.TutorialType;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J54: the navigation tutorial the concierge opens shows the server's bubbles one by one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TutorialJobTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        signedIn(backend.url(), "nao@mail.example", "secret123");
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    private static String bubble(TutorialActivity screen) {
        TextView text = screen.findViewById(R.id.markdown_text);
        return text == null ? null : text.getText().toString().trim();
    }

    @Test
    public void bubblesFollowTheServersTutorial() throws Exception {
        TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class,
                TutorialActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), TutorialType.DefaultTutorial.INSTANCE))
                .setup().get();
        assertTrue("first bubble: " + bubble(screen),
                until(() -> "Welcome! Let me show you around the app.".equals(bubble(screen))));
        screen.findViewById(R.id.next_button).performClick();
        assertTrue("second bubble: " + bubble(screen),
                until(() -> "Home shows today's tips and your progress.".equals(bubble(screen))));
    }
}
