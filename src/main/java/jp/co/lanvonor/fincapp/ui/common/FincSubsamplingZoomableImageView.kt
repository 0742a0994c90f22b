/*
 * Shows a camera image in a subsampling zoomable view whose height is always derived from its
 * width through an aspect ratio read from XML, and can decode just the part of the source that is
 * currently visible. setPreparedImage loads the image URI, keeps the spinner up until the library
 * reports ready or a load error, and rotates the view to the image's rotation.
 * getVisibleSourceRect maps the view's corners into source pixels clamped to the image bounds.
 * getCroppedBitmap decodes that region from a file descriptor and applies the same rotation. A
 * FramePreviewView can be laid over the image at the current size and later removed.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import jp.co.lanvonor.fincapp.R.styleable
import jp.co.lanvonor.fincapp.utils.BitmapUtils
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.crossFadeViews
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import timber.log.Timber

import java.io.FileNotFoundException

class FincSubsamplingZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context, attrs, defStyleAttr
), ZoomableImageView {
    private var framePreview: FramePreviewView? = null
    private var preparedImage: CameraManager.PreparedImage? = null
    /**
     * Width divided by height; the default of 1 makes the view square when the attribute is
     * absent.
     */
    private var aspectRatio: Float = 1F

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subsampling_zoomable_image, this, true)
        context.theme.obtainStyledAttributes(
            attrs, styleable.FincSubsamplingZoomableImageView, 0, 0
        ).apply {
            try {
                // Aspect ratio is given as "width:height"
                val ratioParts = getString(styleable.FincSubsamplingZoomableImageView_zoomAspectRatio)?.split(":")?.map { it.toInt() }?.take(2)
                // For "16:9" this gives 16/9 ≈ 1.78. A single part such as "16", or a non-integer
                // part, throws inside the try and is rethrown below with the format hint.
                ratioParts?.also {
                    aspectRatio = it[0].toFloat() / it[1]
                }
            } catch (e: Exception) {
                throw RuntimeException("Invalid aspect ratio. Valid format \"int:int\". e.g., 16:9, 9:3", e)
            }
        }
        // Center crop means the image can never be zoomed out past filling the view.
        image.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        // In the zoom library a lower dpi allows a larger maximum scale, so 10 permits deep zoom.
        image.setMaximumDpi(10)
    }

    /**
     * Looked up on every access rather than cached, so it only works after the inflate in init has
     * run.
     */
    private val image: SubsamplingScaleImageView
        get() = findViewById(R.id.subsampling_image)

    private val spinner: View
        get() = findViewById(com.lanvonor.data.R.id.spinner)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height measure spec is ignored; for example a width of 1080 with ratio 16/9 gives
        // 607.5, rounded to 608. The inner image gets the same height.
        setMeasuredDimension(measuredWidth, Math.round(measuredWidth / aspectRatio))
        image.layoutParams.height = Math.round(measuredWidth / aspectRatio)
        image.requestLayout()
    }

    fun getPreparedImage(): CameraManager.PreparedImage? = preparedImage

    /**
     * Passing null sets no new image, but the spinner is still shown and the rotation resets to 0.
     */
    fun setPreparedImage(value: CameraManager.PreparedImage?) {
        preparedImage = value
        spinner.setVisible(true)
        preparedImage?.let { image.setImage(ImageSource.uri(it.uriString)) }
        image.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                spinner.setVisible(false)
            }

            override fun onImageLoadError(e: Exception?) {
                spinner.setVisible(false)
                Timber.e(e)
            }
        })
        // The rotation is applied to the whole view, not to the source. getCroppedBitmap reads it
        // back so the crop matches what is displayed.
        image.rotation = preparedImage?.rotation?.toFloat() ?: 0F
    }

    fun getFramePreview(): FramePreviewView? = framePreview

    /**
     * The new preview is sized to the current width and height and added before it is passed to
     * crossFadeViews with the previous preview. Passing null only drops the reference and removes
     * no view.
     */
    fun setFramePreview(value: FramePreviewView?) {
        if (value != null) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.height = height
            params.width = width
            addView(value, params)
            crossFadeViews(value, framePreview)
        }
        framePreview = value
    }

    private fun sanitizeCoord(original: PointF): PointF {
        return PointF(sanitizeXValue(original.x), sanitizeYValue(original.y))
    }

    /**
     * Clamps to [0, sWidth]; for example -12 becomes 0. Before the image is ready sWidth is 0, so
     * every x clamps to 0.
     */
    private fun sanitizeXValue(x: Float): Float = when {
        x < 0 -> 0F
        x > image.sWidth -> image.sWidth.toFloat()
        else -> x
    }

    private fun sanitizeYValue(y: Float): Float = when {
        y < 0 -> 0F
        y > image.sHeight -> image.sHeight.toFloat()
        else -> y
    }

    /**
     * If no image is prepared or no descriptor is returned, neither callback is called; if opening
     * the file fails, onError is called.
     */
    override fun getCroppedBitmap(sampleSize: Int, onSuccess: (Bitmap) -> Unit, onError: (Throwable) -> Unit) = getVisibleSourceRect().let { croppingRect ->
        preparedImage?.let {
            // Open failures are reported through onError and turn into null, so no decode is
            // attempted.
            val descriptor = try {
                context.contentResolver.openFileDescriptor(Uri.parse(it.uriString), "r")
            } catch (e: FileNotFoundException) {
                onError(e)
                null
            } catch (e: SecurityException) {
                onError(e)
                null
            }
            // When the descriptor is null this let yields null, so the elvis below also falls
            // through to Disposables.disposed().
            descriptor?.let { fd ->
                BitmapUtils.Server.decodeRegion(fd, croppingRect, sampleSize, { bitmap ->
                    val matrix = Matrix()
                    // Uses a filtered rotation by the view's current rotation, so the cropped
                    // bitmap is upright as shown.
                    matrix.postRotate(image.rotation)
                    onSuccess(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
                }, { error ->
                    onError(error)
                })
            }
        } ?: Disposables.disposed()
    }

    /**
     * The view's top-left and bottom-right corners become the rect's edges. If viewToSourceCoord
     * returns null, the raw view coordinates are clamped instead. RectF.round rounds each edge to
     * the nearest integer.
     */
    fun getVisibleSourceRect(): Rect = Rect().also { rect ->
        RectF(
            sanitizeCoord(image.viewToSourceCoord(0F, 0F) ?: PointF(0F, 0F)).x,
            sanitizeCoord(image.viewToSourceCoord(0F, 0F) ?: PointF(0F, 0F)).y,
            sanitizeCoord(image.viewToSourceCoord(width.toFloat(), height.toFloat()) ?: PointF(width.toFloat(), height.toFloat())).x,
            sanitizeCoord(image.viewToSourceCoord(width.toFloat(), height.toFloat()) ?: PointF(width.toFloat(), height.toFloat())).y
        ).round(rect)
    }

    fun removePreview() {
        removeView(framePreview)
        framePreview = null
    }
}
