/*
 * Separates timeline rows with a 16 dp band. getItemOffsets reserves that space above every item
 * except adapter position 0, and onDraw fills the same gap with the divider color. Both test the
 * layout position, so the drawn band and the reserved space stay matched.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fincapp.R;

public class TimelineFeedItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineFeedItemDecoration(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels and truncates, so density 1.5 gives 24 px.
        dividerHeight = (int) (16 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The band spans the list width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i=0; i<childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A band of dividerHeight is drawn in the gap reserved above every visible child
            // except the first item of the list, matching getItemOffsets.
            if (params.getViewLayoutPosition() != 0) {
                // The band is anchored at the child's top, outside its top margin, and reaches up
                // by dividerHeight, so it fills exactly the offset getItemOffsets reserved.
                final int bottom = child.getTop() - params.topMargin;
                final int top = bottom - dividerHeight;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();

        // No divider space above the first item
        int dividerTop = 0;
        if (position != 0) {
            dividerTop = dividerHeight;
        }
        outRect.set(0, dividerTop, 0, 0);
    }
}
