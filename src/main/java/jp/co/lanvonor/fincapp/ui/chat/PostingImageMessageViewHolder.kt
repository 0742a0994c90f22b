/*
 * Shows an image message that is still uploading. bind loads the local image, rotated when needed,
 * into the bubble and mirrors the upload progress stream onto a progress bar. Each bind disposes
 * the previous progress subscription before subscribing again, so a recycled holder follows only
 * its current message. When the stream completes, the posting overlay is hidden, and the cancel
 * button reports the message's identifier uuid.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.animation.ObjectAnimator
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar

import coil.size.Scale

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import evmero.PostingMessageIdentifier

import timber.log.Timber

class PostingImageMessageViewHolder(
    parent: ViewGroup?,
    iconClickListener: (Int) -> Unit,
    private val cancelClickListener: (PostingMessageIdentifier) -> Unit,
) : ChatConversationViewHolder(parent, iconClickListener) {

    private val contentView: View =
        LayoutInflater.from(parent?.context).inflate(R.layout.view_message_content_posting_image, parent, false)

    private val imageView: ImageView get() = contentView.findViewById(R.id.post_image)
    private val progressView: ProgressBar get() = contentView.findViewById(R.id.progressbar_horizontal)
    private val cancelButton: ImageView get() = contentView.findViewById(R.id.cancel)
    private val postingViewContainer: View get() = contentView.findViewById(R.id.posting_view_container)

    private var uploadProgressDisposable: Disposable? = null

    companion object {
        fun create(
            parent: ViewGroup?,
            iconClickListener: (Int) -> Unit,
            cancelClickListener: (PostingMessageIdentifier) -> Unit
        ) = PostingImageMessageViewHolder(parent, iconClickListener, cancelClickListener)
    }

    fun bind(messageViewData: FiChatContentViewData.PostingImageMessageViewData) {
        bindConversationView(messageViewData, contentView)

        // Case-sensitive substring test against the string form of the MediaStore external images
        // content URI.
        val isExternalUri = messageViewData.postImageUrl.contains(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), false
        )
        // 外部URIの場合回転なし
        val rotate = if (isExternalUri) 0f else {
            // Other URIs use the rotation CameraManager reports for the prepared image; if the
            // image or its rotation is null, the rotation falls back to 0 degrees.
            CameraManager.getPreparedImage(contentView.context, Uri.parse(messageViewData.postImageUrl))
                ?.rotation?.toFloat() ?: 0f
        }

        // Placeholder and error both use the same drawable; the image is fit inside the maximum
        // chat item width and height, then rotated.
        imageView.loadImage(
            uri = Uri.parse(messageViewData.postImageUrl),
            placeholderResId = R.drawable.image_placeholder_120dp,
            errorResId = R.drawable.image_placeholder_120dp,
            scaleType = Scale.FIT,
            size = Resize(
                targetWidth = maxChatItemWidth.toInt(),
                targetHeight = maxChatItemHeight.toInt()
            ),
            rotate = rotate
        )

        uploadProgressDisposable?.dispose()
        uploadProgressDisposable = messageViewData.uploadProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each emitted value animates the bar from its current progress to the new value
                // over 500 ms, slowing toward the end.
                ObjectAnimator.ofInt(progressView, "progress", it).apply {
                    duration = 500
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }, {
                // Errors are only logged, and the overlay stays visible.
                Timber.e(it)
            }, {
                // Completion hides the posting overlay container.
                postingViewContainer.setVisible(false)
            })

        // The listener is set again on every bind so it captures the current message's uuid.
        cancelButton.setOnClickListener { cancelClickListener(messageViewData.identifier.uuid) }
    }
}
