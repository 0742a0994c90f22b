package jp.co.lanvonor.fincapp.ui.tutorial;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static jp.co.lanvonor.fincapp.ui.OnScreen.shownInWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.lanvonor.domain.tutorial.TutorialScreen;
import com.lanvonor.domain.tutorial.TutorialType;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.PostUserMealViewObjectKt;
import jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.TutorialPostUserMealClipArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The navigation tutorial the concierge opens shows the server's bubbles one by one, and goes on where a finger taps the tab it points at. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TutorialJobTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Frames come as the test's clock moves: the finger's endless animation would otherwise never let the looper idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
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
        screen.findViewById(R.id.next_button).performClick();
        assertTrue("third bubble: " + bubble(screen), until(() -> "Tap My Data to see your records.".equals(bubble(screen))));

        // A finger taps the My Data tab at the bottom: through the mask's clear area onto the tab's own mask.
        View tab = screen.findViewById(R.id.item_mypage);
        assertTrue("the My Data tab shows inside the window", shownInWindow(tab));
        View decor = screen.getWindow().getDecorView();
        float x = at(tab)[0] + tab.getWidth() / 2f, y = at(tab)[1] + tab.getHeight() / 2f;
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue("the tap on My Data goes on: " + bubble(screen),
                until(() -> "Your steps, weight, meals and sleep are kept here.".equals(bubble(screen))));
    }

    /** The meal tutorial's step that leads to the photo's analysis highlights the analysed photo, as its photo and record steps highlight theirs. */
    @Test
    public void analysisStepHighlightsTheAnalysedPhoto() {
        TutorialScreen.MealPhotoAnalysis.NavigateToAnalysis step = new TutorialScreen.MealPhotoAnalysis.NavigateToAnalysis();
        assertEquals(TutorialPostUserMealClipArea.Analysed.INSTANCE,
                PostUserMealViewObjectKt.toPostUserMealViewObject(step.getUserMeal(), step).getClipArea());
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }
}
