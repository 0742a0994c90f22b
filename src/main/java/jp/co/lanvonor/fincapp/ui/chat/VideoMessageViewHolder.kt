/*
 * Shows a chat message holding a muted inline video, sized to the video's aspect ratio, with a
 * thumbnail and play button laid over it until playback buffers. The constructor inflates the
 * content layout and wires the player's error, buffer and completion callbacks once. bind then
 * sizes the view, loads the thumbnail, sets the video URI and attaches the tap handler. Playback
 * is started from outside through playVideoIfPossible and halted through stopVideo, and the play
 * and stop listeners let the caller track which view is playing.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import coil.size.Scale

import com.annimon.stream.Objects
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.Video

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.FincNetworkUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import timber.log.Timber

class VideoMessageViewHolder(
    parent: ViewGroup?,
    iconClickListener: (Int) -> Unit,
    private val videoClickListener: (video: Video) -> Unit,
    private val videoPlayListener: (videoView: VideoView, videoUrl: String) -> Unit,
    private val videoStopListener: () -> Unit,
) : ChatConversationViewHolder(parent, iconClickListener) {
    private val contentView =
        LayoutInflater.from(parent?.context)
            .inflate(R.layout.view_message_content_video, parent, false)

    /**
     * Looked up on every access rather than cached, so each use calls findViewById on the content
     * view; the same holds for the play button and the thumbnail.
     */
    private val videoView: VideoView?
        get() = contentView.findViewById(R.id.video_view)

    private val playButton: ImageView?
        get() = contentView.findViewById(R.id.play_button)

    private val thumbnailView: ImageView?
        get() = contentView.findViewById(R.id.thumbnail)

    init {
        setupVideoView()
    }

    private fun prepareVideo(video: Video) {
        // Both dimensions must be non-zero to avoid dividing by zero. Otherwise the height wraps
        // content, the placeholder is shown and the width set in bind stands.
        if (video.data.normal.height != 0 && video.data.normal.width != 0) {
            contentView.run {
                val layoutParams = this.layoutParams
                layoutParams.width = maxChatItemWidth.toInt()
                // Height keeps the video's aspect ratio at the full item width: with a width of
                // 600 and a 1920x1080 video, 600 * 1080 / 1920 gives 337.
                layoutParams.height =
                    (maxChatItemWidth * video.data.normal.height / video.data.normal.width).toInt()
                contentView.layoutParams = layoutParams
            }
            thumbnailView!!.loadImage(
                uri = Uri.parse(video.thumbnail.originalImage.url),
                placeholderResId = R.drawable.placeholder_1_1_xml,
                errorResId = R.drawable.placeholder_1_1_xml,
                scaleType = Scale.FILL,
            )
        } else {
            contentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView.layoutParams = contentView.layoutParams
            thumbnailView?.setImageResource(R.drawable.placeholder_1_1_xml)
        }
        val videoUri = Uri.parse(video.data.normal.url)
        // Returning when the URI is unchanged keeps a rebound holder from resetting a video that
        // is already loaded or playing, and skips the overlay reset below.
        if (Objects.equals(videoUri, videoView?.videoUri)) return
        videoView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                this.stopVideo()
            }
            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs after the stop.
            false
        }
        thumbnailView?.setVisible(true)
        playButton?.setVisible(true)
        videoView?.setVideoURI(videoUri)
    }

    fun bind(messageViewData: FiChatContentViewData.VideoMessageViewData) {
        bindConversationView(messageViewData, contentView)
        contentView.layoutParams.width = maxChatItemWidth.toInt()
        prepareVideo(messageViewData.video)
        itemView.setOnClickListener {
            stopVideo()
            videoClickListener.invoke(messageViewData.video)
        }
    }

    fun playVideoIfPossible() {
        videoView?.run {
            val videoUri = getVideoUri()
            if (videoUri != null && !isPlaying) {
                // Autoplay only on Wi-Fi
                if (FincNetworkUtils.isWifi(context)) {
                    // restart() reports whether it could replay from the beginning; when it
                    // cannot, start() begins playback instead.
                    if (!restart()) {
                        start()
                    }
                    videoPlayListener.invoke(this, videoUri.toString())
                    // Only the play button is hidden here; the thumbnail stays until the buffer
                    // listener sees the player actually playing.
                    playButton?.visibility = View.GONE
                }
            }
        }
    }

    fun stopVideo() {
        videoView?.pause()
        playButton?.setVisible(true)
        videoStopListener.invoke()
    }

    private fun setupVideoView() {
        videoView?.run {
            setHandleAudioFocus(false)
            setReleaseOnDetachFromWindow(false)
            // Returning true marks the error as handled, and the thumbnail and play button come
            // back so the failed video is not left blank.
            setOnErrorListener { e ->
                Timber.e(e, "Error occurred in ExoMedia VideoView.")
                thumbnailView?.setVisible(true)
                playButton?.setVisible(true)
                true
            }
            setOnBufferUpdateListener {
                if (isPlaying) {
                    thumbnailView?.setVisible(false)
                    playButton?.setVisible(false)
                }
            }
            setOnCompletionListener {
                // Rewinds so the next start begins from the beginning, then tells the caller that
                // playback has stopped.
                seekTo(0L)
                playButton?.setVisible(true)
                videoStopListener.invoke()
            }
            setVolume(0f)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup?,
            iconClickListener: (Int) -> Unit,
            videoClickListener: (video: Video) -> Unit,
            videoPlayListener: (videoView: VideoView, videoUrl: String) -> Unit,
            videoStopListener: () -> Unit,
        ): VideoMessageViewHolder =
            VideoMessageViewHolder(
                parent,
                iconClickListener,
                videoClickListener,
                videoPlayListener,
                videoStopListener,
            )
    }
}
