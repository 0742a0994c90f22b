/*
 * Checks that leaving a group's step ranking on the Compose-based settings screen reaches the
 * server. The test creates a group through the app's social-group service and opens the screen. It
 * finds the group's row by walking from the window's views into the Compose semantics tree, taps
 * the row's switch and the 保存 button, and then waits until the user's stored opt-outs hold the
 * group id while the activity finishes. await idles the paused main looper in 200 ms steps for up
 * to 15 seconds, so recompositions and callbacks run between polls.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.List;
import java.util.function.Supplier;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** In the step-ranking settings the user leaves a group's step ranking, and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingStepRankingJobTest {
    /** Frames with the test's clock: the loading spinner's endless animation would keep setup() from returning. */
    @Before
    public void framesWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void leavingAGroupsStepRankingIsSaved() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // A group of the user's, as the group-creation screen posts it; its members take part in its step ranking.
            int group = FincServiceFactory.getInstance(RuntimeEnvironment.getApplication()).createSocialGroupService()
                    .postSocialGroup("Walkers", List.of(), MultipartBody.Part.createFormData("image", "g.png",
                            RequestBody.create(new byte[0], MediaType.get("image/png")))).blockingFirst().getId();
            Activity activity = Robolectric.buildActivity(SettingStepRankingActivity.class,
                    SettingStepRankingActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            // The Compose content appears only after the list loads, so the row is searched for
            // repeatedly until it is found or 15 s pass.
            SemanticsNode row = await(() -> node(root, "Walkers"));
            assertNotNull("the group's step ranking is listed", row);
            // The row's switch (on), then Save.
            assertTrue(click(row.getParent().getChildren().stream()
                    .filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())).findFirst().orElse(null)));
            // await needs a non-null value, so a handled click maps to root and a refused one to
            // null, and this retries until 保存 exists and accepts the tap.
            assertNotNull(await(() -> click(node(root, "保存")) ? root : null));
            assertNotNull("the server keeps it", await(() ->
                    s.backend.store.user(s.userId).stepRankingOptOuts.contains(group) && activity.isFinishing() ? root : null));
        }
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        // The deadline is checked only after each get, so the supplier runs at least once, and on
        // timeout its last value, possibly null, is returned.
        long end = System.currentTimeMillis() + 15_000;
        T value;
        while ((value = found.get()) == null && System.currentTimeMillis() < end) {
            // Idling the main looper by 200 ms of fake time runs queued work and paused frames;
            // the real sleep gives background threads time to post results.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return value;
    }

    /** The first Compose node under the view whose text is the given one. */
    private static SemanticsNode node(View view, String text) {
        // A Compose host view exposes its semantics tree, so the search switches from views to
        // semantics nodes here.
        if (view instanceof ViewRootForTest) return node(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        // The ViewGroup test sits in the loop condition, so a plain view ends the loop at once and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = node(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode node(SemanticsNode node, String text) {
        // The Text property holds a list of strings; String.valueOf of that list is searched, so a
        // partial match within any entry counts.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && String.valueOf(node.getConfig().get(SemanticsProperties.INSTANCE.getText())).contains(text)) return node;
        // Depth-first with parents before children, so the first match in tree order is returned.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the node or the nearest parent that takes a tap, as a finger would. */
    private static boolean click(SemanticsNode node) {
        // Only the nearest clickable node is tried; if its action is missing or refuses, false is
        // returned without climbing further.
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                kotlin.jvm.functions.Function0<Boolean> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
                // The action's Boolean result reports whether the tap was handled.
                return action != null && action.invoke();
            }
        }
        return false;
    }
}
