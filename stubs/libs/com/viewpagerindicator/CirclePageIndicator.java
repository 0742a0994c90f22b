// Stand-in for ViewPagerIndicator's CirclePageIndicator (served only as a support-library apklib):
// a View drawing one circle per page of a ViewPager, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 3dp and colours are fixed here; ViewPagerIndicator takes them from attributes and
     * setters.
     */
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        // Only selection moves the fill, so it jumps; ViewPagerIndicator also slides it in
        // onPageScrolled.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // No adapter just means no circles here; ViewPagerIndicator throws IllegalStateException.
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (pageCount() * radius * 3 + getPaddingLeft() + getPaddingRight()), widthMeasureSpec),
                resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1), heightMeasureSpec));
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        float left = (getWidth() - count * radius * 3 + radius) / 2f + radius;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
