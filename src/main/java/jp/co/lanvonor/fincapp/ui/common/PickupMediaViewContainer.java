/*
 * Card view that keeps a 16:9 shape: whenever its width is constrained, it measures itself at that
 * full width and at a height derived from it.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class PickupMediaViewContainer extends CardView {


    public PickupMediaViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickupMediaViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            // Height is 16:9
            int videoHeight = (int) Math.round((double) parentWidth * 0.5625);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.EXACTLY));
        } else {
            // With an unspecified width there is no size to derive the height from, so the
            // incoming specs pass through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
