/*
 * Draws the theme's list divider under each visible RecyclerView child and reserves the divider's
 * height below every item. The constructor converts the optional side insets from dp to pixels.
 * onDraw applies the insets to every divider, or to all but the first when drawFirstWithPadding is
 * false, and can skip the divider under the last child.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.lanvonor.fincapp.utils.DisplayUtils;

/**
 * RecyclerView の各項目の下に区切り線を描画する ItemDecoration
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private final boolean drawLast;
    private final boolean drawFirstWithPadding;

    public DividerItemDecoration(Context context) {
        this(context, 0, 0, true, true);
    }

    public DividerItemDecoration(Context context, int leftPadding, int rightPadding, boolean drawLast, boolean drawFirstWithPadding) {
        // Insets are converted only for an Activity context; any other context leaves both at 0
        // pixels, whatever values were passed.
        if (context instanceof Activity) {
            this.paddingLeft = DisplayUtils.INSTANCE.convertDpToPx(context, leftPadding);
            this.paddingRight = DisplayUtils.INSTANCE.convertDpToPx(context, rightPadding);
        }
        this.drawLast = drawLast;
        this.drawFirstWithPadding = drawFirstWithPadding;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int paddedLeft = left + paddingLeft;
        final int paddedRight = right - paddingRight;

        // This counts attached children, not adapter items: with 5 children on screen and drawLast
        // false, dividers go under children 0 to 3.
        final int childCount = drawLast ? parent.getChildCount() : parent.getChildCount() - 1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin, inside the gap that
            // getItemOffsets reserves.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            // drawFirstWithPadding=false のとき先頭項目の区切り線だけパディングなしで描画する
            if (drawFirstWithPadding || i != 0) {
                divider.setBounds(paddedLeft, top, paddedRight, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }

            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last included, gets bottom space equal to the divider height, even where
        // onDraw draws no divider.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
