/*
 * Sets its top margin from the insets given to fitSystemWindows, and resets it from the top of the
 * window's visible frame on every window focus change.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * ステータスバーの高さ分をtopMarginに反映するToolbar。
 */
public class FincToolbar extends Toolbar {

    public FincToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Only margin-capable params are changed, and they are changed in place without calling
        // setLayoutParams.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = insets.top;
        }

        // Returning true marks the insets as consumed, even when no margin could be set.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        Context context = getContext();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // The context must be the Activity itself; otherwise the margin keeps its earlier value. A
        // frame that starts at y = 63 gives a topMargin of 63.
        if (context instanceof Activity && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            Window window = ((Activity) context).getWindow();
            Rect rectangle = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = rectangle.top;
        }
    }
}
