/*
 * Checks that FincGradientProgressView resizes its inner progress child each time setProgress is
 * called. The view is built from an attribute set holding start, end and background colours, then
 * placed in an activity at a fixed 300 px width. After each call the paused main looper is
 * advanced, so that posted layout work runs before the child's width is read.
 */
package jp.co.lanvonor.fincapp.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import jp.co.fincapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The gradient bar's width follows each progress value it is given, as a recycled mission row does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FincGradientProgressViewTest {
    @Test
    public void barFollowsALaterProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FincGradientProgressView bar = new FincGradientProgressView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startColor, "@color/accent")
                .addAttribute(R.attr.endColor, "@color/accent")
                .addAttribute(R.attr.progressBackgroundColor, "@color/inactive")
                .build());
        // With a 300 px width, the expected child width is the progress times 3: 50 gives 150 and
        // 80 gives 240, so progress acts as a percentage of the bar.
        activity.setContentView(bar, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.setProgress(50);
        // In PAUSED mode, posted messages and layout passes wait until the looper is idled; idling
        // for 100 ms runs them along with any tasks due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(150, bar.findViewById(com.lanvonor.data.R.id.progress).getWidth());

        // A second value on the same view is what a reused row receives, so the width must move
        // from 150 to 240 rather than keep the first result.
        bar.setProgress(80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(240, bar.findViewById(com.lanvonor.data.R.id.progress).getWidth());
    }
}
