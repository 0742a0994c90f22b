/*
 * Keeps a ViewPager moving forward on a timer while it is attached to a window and auto-slide is
 * on, wrapping from the last page back to the first. A single Handler runnable is rescheduled by
 * setNextPage after every automatic or user page change, so the delay restarts from the latest
 * selection. Attaching, detaching and setAutoSlideEnabled start and stop the cycle. The
 * constructor also swaps in a scroller built with the configured scroll duration.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import jp.co.lanvonor.fincapp.R.styleable;

@Deprecated
public class AutoSlideViewPager extends ViewPager {
    private final Handler handler = new Handler();

    private int currentItem = 0;
    private boolean autoSlideEnabled = true;

    /**
     * Advances the shared currentItem and wraps it to 0: with 3 pages it runs 0, 1, 2, 0, and with
     * one page it stays at 0. Without an adapter it returns before rescheduling, which ends the
     * cycle.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() == null) {
                return;
            }

            if (currentItem < getAdapter().getCount() - 1) {
                currentItem++;
            } else {
                currentItem = 0;
            }

            setCurrentItem(currentItem);
            setNextPage();
        }
    };

    private int pagingDuration;

    public AutoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, styleable.AutoSlideViewPager, 0, 0);
        try {
            // The scroll duration is given to the scroller. The paging duration (default 1500 ms)
            // is the delay between automatic page changes.
            int scrollDuration = a.getInteger(styleable.AutoSlideViewPager_scrollDuration, 0);
            pagingDuration = a.getInteger(styleable.AutoSlideViewPager_pagingDuration, 1500);

            postInitViewPager(scrollDuration);
        } finally {
            a.recycle();
        }
    }

    private void initAutoSlide() {
        // Keeps currentItem in step with swipes and restarts the delay, so an automatic slide does
        // not follow a manual page change at once.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AutoSlideViewPager.this.currentItem = position;
                setNextPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setNextPage();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoSlideEnabled) {
            initAutoSlide();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        deinitAutoSlide();
    }

    /**
     * clearOnPageChangeListeners removes every listener on the pager, including any that other
     * code added, and removing the callback drops a pending slide.
     */
    private void deinitAutoSlide() {
        clearOnPageChangeListeners();
        handler.removeCallbacks(runnable);
    }

    public void setAutoSlideEnabled(boolean autoSlideEnabled) {
        // Returning on an unchanged value avoids adding a second page listener. While detached
        // only the flag is stored, and onAttachedToWindow reads it later.
        if (this.autoSlideEnabled == autoSlideEnabled) {
            return;
        }
        this.autoSlideEnabled = autoSlideEnabled;

        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }

        if (autoSlideEnabled) {
            initAutoSlide();
        } else {
            deinitAutoSlide();
        }
    }

    private void setNextPage() {
        // Removing first leaves at most one pending slide, even when both the runnable and
        // onPageSelected schedule one.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, pagingDuration);
    }

    /**
     * Uses reflection to replace ViewPager's private scroller with one built from its static
     * interpolator and the given duration; if either field is missing or inaccessible, the error
     * is printed and the default scroller stays.
     */
    private void postInitViewPager(int scrollDuration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            ScrollerCustomDuration customScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null), scrollDuration);
            scroller.set(this, customScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
