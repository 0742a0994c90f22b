/*
 * Extension functions that load an image into an ImageView in the background through the loader
 * from CoilFactory.getImageLoader, so requests use its URL-rewriting, caching client. Each
 * function builds one ImageRequest that targets the view and sets only the options whose arguments
 * are non-null. Success and error are forwarded to the optional CoilImageLoadListener; start and
 * cancel are not reported.
 */
package jp.co.lanvonor.fincapp.ui.common.coil

import android.net.Uri
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.transform.Transformation
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CustomCornersTransformation
import jp.co.lanvonor.fincapp.ui.common.coil.helper.RotateTransformationHelper
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import timber.log.Timber

/**
 * Null arguments leave Coil's defaults in place, except scaleType, which defaults to Scale.FIT
 * here.
 */
fun ImageView.loadImage(
    uri: Uri?,
    placeholderResId: Int? = null,
    errorResId: Int? = null,
    crossfade: Boolean? = null,
    scaleType: Scale? = Scale.FIT,
    size: Resize? = null,
    rotate: Float? = null,
    corner: CornerRadius? = null,
    listener: CoilImageLoadListener? = null
) {
    // Corner rounding is added before rotation, so when both are set the request receives the
    // corner transformation first and then the rotation.
    val transformations = mutableListOf<Transformation>()

    corner?.also {
        // The key string embeds every corner parameter, so different corner settings give
        // different keys.
        val cornerTransformation = CustomCornersTransformation(
            radius=it.radius,
            topCorner = it.topCorners,
            bottomCorner = it.bottomCorners,
            key = "CustomCornersTransformation(radius=${it.radius},top=${it.topCorners},bottom=${it.bottomCorners})"
        )
        transformations.add(cornerTransformation)
    }

    val request = ImageRequest.Builder(context)
        .data(uri)
        .target(this)
        .apply {
            placeholderResId?.also { placeholder(it) }
            errorResId?.also { error(it) }
            scaleType?.also { scale(it) }
            size?.also { size(it.targetWidth, it.targetHeight) }
            crossfade?.also { crossfade(it) }
            rotate?.also {
                transformations.add(
                    RotateTransformationHelper(
                        degrees = it,
                        key="RotateTransformation(degrees=$it)"
                    )
                )
            }
            // Called after the rotate step, so the list already holds every transformation; an
            // empty list applies none.
            transformations(transformations)
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    listener?.onSuccess()
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    listener?.onError()
                }

                override fun onCancel(request: ImageRequest) {
                }

            })
        }
        .build()

    // Enqueuing starts the load in the background, and this function returns before the image is
    // shown.
    CoilFactory.getImageLoader(context).enqueue(request)
}

/**
 * Accepts any data Coil takes, not only a Uri, and turns off hardware bitmaps. Unlike loadImage,
 * it adds no transformations and no crossfade, and it has no default scale.
 */
fun ImageView.loadCircleImage(
    imageUrl: Any?,
    errorResId: Int? = null,
    placeholderResId: Int? = null,
    scaleType: Scale? = null,
    size: Resize? = null,
    listener: CoilImageLoadListener? = null
) {

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .allowHardware(false)
        .apply {
            errorResId?.also { error(it) }
            placeholderResId?.also { placeholder(it) }
            scaleType?.also { scale(it) }
            size?.also { size(it.targetWidth, it.targetHeight) }
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    listener?.onSuccess()
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // Logs the throwable together with the requested data before the listener is
                    // told; loadImage logs nothing on error.
                    Timber.e("image loading error throwable: ${result.throwable} [$imageUrl]")
                    listener?.onError()
                }

                override fun onCancel(request: ImageRequest) {
                }

            })
        }
        .build()

    CoilFactory.getImageLoader(context).enqueue(request)
}
