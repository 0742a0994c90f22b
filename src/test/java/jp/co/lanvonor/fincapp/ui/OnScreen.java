package jp.co.lanvonor.fincapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Test support for what the screen shows: waits, the texts shown, Compose nodes and taps. */
public final class OnScreen {
    private OnScreen() {
    }

    /** Runs the main looper (and lets the app's background threads answer) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The first Compose node under root (in any composed view) whose text contains the given text, or null. */
    public static androidx.compose.ui.semantics.SemanticsNode composeText(View root, String text) {
        if (root instanceof androidx.compose.ui.platform.ViewRootForTest compose) {
            // A device lays a changed Compose screen out when it draws the next frame; Robolectric draws none.
            compose.measureAndLayoutForTest();
            androidx.compose.ui.semantics.SemanticsNode found =
                    find(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) return found;
        }
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.compose.ui.semantics.SemanticsNode found = composeText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static androidx.compose.ui.semantics.SemanticsNode find(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (Object t : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                if (String.valueOf(t).contains(text)) return node;
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the node or the nearest of its parents that takes a click, as a finger would. */
    public static boolean click(androidx.compose.ui.semantics.SemanticsNode node) {
        for (androidx.compose.ui.semantics.SemanticsNode n = node; n != null; n = n.getParent()) {
            androidx.compose.ui.semantics.SemanticsConfiguration config = n.getConfig();
            if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                kotlin.jvm.functions.Function0<Boolean> action =
                        config.get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction();
                return action != null && action.invoke();
            }
        }
        return false;
    }

    /** The first visible view under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView tv && tv.getText() != null && tv.getText().toString().contains(text)) return tv;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a finger could tap the view: shown, with a size, inside its window. */
    public static boolean shownInWindow(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /**
     * The contrast ratio (1 to 21, as WCAG counts it) of a colour drawn on the view against what lies behind it: the
     * nearest opaque colour of the view or its parents, or the window's white where none has one. A translucent colour
     * counts as drawn over that.
     */
    public static double contrast(int color, View view) {
        int behind = 0xFFFFFFFF;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getBackground() instanceof android.graphics.drawable.ColorDrawable paint && paint.getAlpha() == 255) {
                behind = paint.getColor();
                break;
            }
        }
        double a = luminance(color, behind) + 0.05, b = luminance(behind, behind) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int color, int behind) {
        double sum = 0;
        double alpha = (color >>> 24) / 255.0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            int shift = 16 - 8 * i;
            double c = (alpha * ((color >> shift) & 0xFF) + (1 - alpha) * ((behind >> shift) & 0xFF)) / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /** The visible texts under root, for failure messages. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView tv && tv.getText() != null && tv.length() > 0) out.append('[').append(tv.getText()).append(']');
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }
}
