/*
 * Scroller whose startScroll uses the duration given at construction, so every scroll started
 * through it takes that fixed time.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class ScrollerCustomDuration extends Scroller {
    /**
     * Fixed scroll duration in milliseconds, the unit Scroller uses.
     */
    private int duration;

    ScrollerCustomDuration(Context context, Interpolator interpolator, int duration) {
        this(context, interpolator, false, duration);
    }

    /**
     * The interpolator and flywheel setting go straight to Scroller; only the duration is kept
     * here.
     */
    ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel, int duration) {
        super(context, interpolator, flywheel);
        this.duration = duration;
    }

    // Always scrolls with the configured duration, ignoring the requested one
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
