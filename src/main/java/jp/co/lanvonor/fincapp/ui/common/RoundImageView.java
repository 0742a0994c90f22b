/*
 * Image view that clips its image to the shape of a mask drawable. onDraw opens a layer and draws
 * the mask into it, then opens a second layer whose paint uses SRC_ATOP and draws the image there.
 * When that layer is composited, only image pixels over the mask's opaque pixels remain. bounds
 * and boundsF are set in onSizeChanged, which must run before the first draw.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import jp.co.fincapp.R;

public class RoundImageView extends AppCompatImageView {

    private Paint maskedPaint = new Paint();
    private Paint copyPaint;

    private Rect bounds;
    private RectF boundsF;

    private Drawable mMaskDrawable;

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SRC_ATOP keeps the source only where the destination, here the mask, has coverage, and
        // keeps the destination's alpha.
        maskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        copyPaint = new Paint();
        mMaskDrawable = getResources().getDrawable(R.drawable.mask, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The count from the first save is what restoreToCount uses below, so both layers are
        // popped and composited together.
        int saved = saveLayerCompat(canvas, boundsF, copyPaint);
        mMaskDrawable.setBounds(bounds);
        mMaskDrawable.draw(canvas);
        saveLayerCompat(canvas, boundsF, maskedPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    @SuppressWarnings("deprecation")
    private int saveLayerCompat(Canvas canvas, final RectF bounds, final Paint paint) {
        return canvas.saveLayer(bounds, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both rectangles span the whole view and are replaced on every size change, so the mask
        // always stretches to the current size.
        bounds = new Rect(0, 0, w, h);
        boundsF = new RectF(bounds);
    }
}
