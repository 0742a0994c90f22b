/*
 * Top-level functions give Java callers positional access to Coil. Each one builds a list of
 * transformations from its arguments and passes everything to enqueue, which turns the non-null
 * options into one ImageRequest aimed at the view and runs it on the loader from CoilFactory.
 * loadCircleImage differs and calls the loadCircleImage extension instead.
 */
package jp.co.lanvonor.fincapp.ui.common.coil.helper

import android.net.Uri
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.transform.Transformation
import jp.co.lanvonor.fincapp.ui.common.coil.CoilFactory
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize

/**
 * Java から画像を読み込むための関数（引数はすべて位置で渡す）
 */
fun loadImage(
    view: ImageView,
    data: Any?,
    errorResId: Int?,
    placeholderResId: Int?,
    scaleType: Scale?,
    size: Resize?,
    rotate: Float?,
    transformation: Transformation?,
    listener: CoilImageLoadListener?
) {
    val transformations = mutableListOf<Transformation>()
    // The rotation goes first and the caller's transformation after it. The cache key carries the
    // degrees, so the same image rotated differently is cached separately.
    rotate?.also { transformations.add(RotateTransformationHelper(it, "RotateTransformation(degrees=$it)")) }
    transformation?.also { transformations.add(it) }
    enqueue(view, data, errorResId, placeholderResId, scaleType, size, transformations, listener)
}

fun loadCircleImage(
    view: ImageView,
    data: Any?,
    errorResId: Int?,
    placeholderResId: Int?,
    scaleType: Scale?,
    listener: CoilImageLoadListener?
) {
    view.loadCircleImage(data, errorResId, placeholderResId, scaleType, null, listener)
}

fun loadCornerRadiusImage(
    view: ImageView,
    uri: Uri?,
    corner: CornerRadius,
    errorResId: Int?,
    placeholderResId: Int?,
    scaleType: Scale?,
    listener: CoilImageLoadListener?
) {
    // The cache key names the radius and both corner flags, so each combination gets its own
    // cached result.
    val transformation = CustomCornersTransformation(
        corner.radius,
        corner.topCorners,
        corner.bottomCorners,
        "CustomCornersTransformation(radius=${corner.radius},top=${corner.topCorners},bottom=${corner.bottomCorners})"
    )
    // No resize is requested here.
    enqueue(view, uri, errorResId, placeholderResId, scaleType, null, listOf(transformation), listener)
}

/**
 * A null option is left unset so Coil's default applies, and an empty transformation list is not
 * set at all.
 */
private fun enqueue(
    view: ImageView,
    data: Any?,
    errorResId: Int?,
    placeholderResId: Int?,
    scaleType: Scale?,
    size: Resize?,
    transformations: List<Transformation>,
    listener: CoilImageLoadListener?
) {
    val request = ImageRequest.Builder(view.context)
        .data(data)
        .target(view)
        .apply {
            errorResId?.also { error(it) }
            placeholderResId?.also { placeholder(it) }
            scaleType?.also { scale(it) }
            size?.also { size(it.targetWidth, it.targetHeight) }
            if (transformations.isNotEmpty()) transformations(transformations)
            // Coil's callbacks are reduced to argument-free calls on the optional listener; with a
            // null listener nothing is reported.
            listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    listener?.onSuccess()
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    listener?.onError()
                }
            })
        }
        .build()
    // The request is queued rather than run on the calling thread, so results arrive later through
    // the target and the listener.
    CoilFactory.getImageLoader(view.context).enqueue(request)
}
