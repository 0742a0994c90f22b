// Stand-in for ShapeRipple, which no registry here serves: a View drawing circles that grow from its
// centre and fade, over and over, once startRipple is called.
package com.rodolfonavalon.shaperipplelibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ShapeRipple extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean enableSingleRipple;
    private boolean enableStrokeStyle;
    private int rippleCount = 3;
    private int rippleColor = Color.RED;
    private int rippleStrokeWidth = 4;
    private float rippleMaximumRadius;
    private Interpolator rippleInterpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private float progress;

    public ShapeRipple(Context context) {
        this(context, null);
    }

    public ShapeRipple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub, attrs is used only by the View superclass, so ripple settings written in a
     * layout file (count, colour, stroke, radius) keep the defaults above. The ShapeRipple library
     * reads those values from its own XML attributes when the view is built.
     */
    public ShapeRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRipple() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(rippleInterpolator);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = rippleMaximumRadius > 0 ? rippleMaximumRadius : Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(enableStrokeStyle ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(rippleStrokeWidth);
        int count = enableSingleRipple ? 1 : Math.max(1, rippleCount);
        for (int i = 0; i < count; i++) {
            float f = (progress + i / (float) count) % 1f;
            paint.setColor(rippleColor);
            paint.setAlpha((int) (Color.alpha(rippleColor) * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean getEnableSingleRipple() {
        return enableSingleRipple;
    }

    public void setEnableSingleRipple(boolean enable) {
        enableSingleRipple = enable;
    }

    public boolean getEnableStrokeStyle() {
        return enableStrokeStyle;
    }

    public void setEnableStrokeStyle(boolean enable) {
        enableStrokeStyle = enable;
    }

    public int getRippleCount() {
        return rippleCount;
    }

    public void setRippleCount(int count) {
        rippleCount = count;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public void setRippleColor(int color) {
        rippleColor = color;
    }

    public float getRippleMaximumRadius() {
        return rippleMaximumRadius;
    }

    public void setRippleMaximumRadius(float radius) {
        rippleMaximumRadius = radius;
    }

    public Interpolator getRippleInterpolator() {
        return rippleInterpolator;
    }

    public void setRippleInterpolator(Interpolator interpolator) {
        rippleInterpolator = interpolator;
    }

    public int getRippleStrokeWidth() {
        return rippleStrokeWidth;
    }

    public void setRippleStrokeWidth(int width) {
        rippleStrokeWidth = width;
    }
}
