/*
 * Turns each raw offset from an AppBarLayout into one of three states and calls onStateChanged
 * only when that state differs from the last one seen, so a subclass gets one call per transition;
 * the state starts as IDLE, so a first offset of 0 reports EXPANDED.
 */
package jp.co.lanvonor.fincapp.ui.common;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Offset されたときのリスナー
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,

        COLLAPSED,

        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully open; with a scroll range of 300, offset -150 gives IDLE and -300
        // gives COLLAPSED.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }

            mCurrentState = State.EXPANDED;

        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }

            mCurrentState = State.COLLAPSED;

        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
