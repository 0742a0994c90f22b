/*
 * ImageView that draws its image only where a mask drawable has pixels, combining the two through
 * two offscreen layers.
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

/**
 * 画像の上部のみが丸くなっているImageView
 */
public class UpperRoundImageView extends AppCompatImageView {
    private Rect bounds;
    private RectF boundsF;
    private Paint maskedPaint;
    private Paint copyPaint;
    private Drawable maskDrawable;

    public UpperRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpperRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskedPaint = new Paint();
        // SRC_ATOP keeps source pixels only where the destination, which here is the drawn mask,
        // already has coverage.
        maskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        copyPaint = new Paint();
        maskDrawable = getResources().getDrawable(R.drawable.mask_rounded_upper_gray, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first layer receives the mask; the second, nested layer holds the image and is
        // merged onto the mask with SRC_ATOP when it is restored.
        int saveCount = saveLayerCompat(canvas, boundsF, copyPaint);
        maskDrawable.setBounds(bounds);
        maskDrawable.draw(canvas);
        saveLayerCompat(canvas, boundsF, maskedPaint);
        super.onDraw(canvas);
        // Restoring to the first save pops both layers in order: the image onto the mask, then the
        // result onto the canvas.
        canvas.restoreToCount(saveCount);
    }

    @SuppressWarnings("deprecation")
    private int saveLayerCompat(Canvas canvas, RectF bounds, Paint paint) {
        return canvas.saveLayer(bounds, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The mask and layer bounds follow the view size and are set only here, so drawing depends
        // on a size change having happened first.
        bounds = new Rect(0, 0, w, h);
        boundsF = new RectF(bounds);
    }
}
