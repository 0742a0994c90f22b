/*
 * Shows one video inside a vertical message: it sizes the view to the video's aspect ratio, shows
 * a thumbnail and loads the URI into an ExoMedia VideoView that plays muted. init configures the
 * player callbacks once; bind then sets the source and the tap handler. The enclosing row drives
 * playVideoIfPossible, stopVideo and release. The thumbnail and play button are shown again on
 * pause, error and completion, and hidden once buffering reports while playing.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Px
import coil.size.Scale
import com.annimon.stream.Objects
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.fichat.VerticalComponent
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.FincNetworkUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

class VideoContentViewHolder(
        override val itemView: View,
        @Px private val verticalComponentWidthPx: Int,
        private val videoClickListener: (Video) -> Unit,
        private val videoPlayListener: (VideoView, String) -> Unit,
        private val videoStopListener: () -> Unit
) : VerticalContentViewHolder {

        /**
         * Looked up on each access and may be null, so callers reach the player through safe
         * calls.
         */
        private val videoView: VideoView?
                get() = itemView.findViewById(R.id.video_view)

        private val playButton: ImageView?
                get() = itemView.findViewById(R.id.play_button)

        private val thumbnailView: ImageView?
                get() = itemView.findViewById(R.id.thumbnail)

        init {
                setupVideoView()
        }

        /**
         * Example: with a component width of 800px and a margin of 16px, the view is 768px wide; a
         * 1280x720 video then gets 768*720/1280 = 432px of height. Multiplying as a float before
         * dividing keeps the fraction until the final toInt. When either dimension is 0, the size
         * and thumbnail are left untouched, which also avoids dividing by zero.
         */
        private fun prepareVideo(video: Video) {
                if (video.data.normal.height != 0 && video.data.normal.width != 0) {
                        val layoutParams = itemView.layoutParams
                        val videoViewWidth = verticalComponentWidthPx - itemView.context.resources.getDimensionPixelSize(R.dimen.vertical_component_video_size_margin) * 2
                        val videoViewHeight = (videoViewWidth.toFloat() * video.data.normal.height / video.data.normal.width).toInt()
                        layoutParams.height = videoViewHeight
                        layoutParams.width = videoViewWidth
                        itemView.layoutParams = layoutParams
                        thumbnailView!!.loadImage(Uri.parse(video.thumbnail.originalImage.url), R.drawable.placeholder_1_1_xml, R.drawable.placeholder_1_1_xml, size = Resize(videoViewWidth, videoViewHeight), scaleType = Scale.FILL)
                }
                val videoUri = Uri.parse(video.data.normal.url)
                // Objects.equals tolerates a null current URI. When the same video is bound again,
                // the player keeps its state and listener instead of reloading.
                if (Objects.equals(videoUri, videoView?.videoUri)) return
                // Lifting a finger pauses playback; returning false leaves the touch unconsumed
                // for other handlers.
                videoView?.setOnTouchListener { _, motionEvent -> if (motionEvent.action == MotionEvent.ACTION_UP) stopVideo(); false }
                videoView?.setVideoURI(videoUri)
        }

        fun bind(content: VerticalComponent.Content.VideoContent) {
                prepareVideo(content.video)
                // A tap pauses playback first, then reports the video.
                itemView.setOnClickListener {
                        stopVideo()
                        videoClickListener(content.video)
                }
        }

        fun playVideoIfPossible() {
                videoView?.let {
                        // Playback starts only if a URI is set, nothing is already playing and the
                        // device is on Wi-Fi. restart is tried first, and start is called only
                        // when restart returns false.
                        if (it.videoUri != null && !it.isPlaying && FincNetworkUtils.isWifi(it.context)) {
                                if (!it.restart()) {
                                        it.start()
                                }
                                videoPlayListener(it, it.videoUri.toString())
                                playButton?.visibility = View.GONE
                        }
                }
        }

        /**
         * Pauses without rewinding and shows the play button; the thumbnail stays hidden.
         */
        fun stopVideo() {
                videoView?.pause()
                playButton?.setVisible(true)
        }

        /**
         * Frees the player; the row calls this only when bind discards this piece.
         */
        fun release() {
                videoView?.release()
        }

        /**
         * Runs once from init and does nothing if the layout has no video view. No audio focus is
         * requested and the volume is set to 0, so playback is silent.
         */
        private fun setupVideoView() {
                val videoView = videoView ?: return
                videoView.apply {
                        setHandleAudioFocus(false)
                        // The player is kept across detach so a recycled row can resume. Detaching
                        // only pauses through onViewDetachedFromWindow; release frees it when the
                        // row drops this piece.
                        setReleaseOnDetachFromWindow(false)
                        // Returns true to mark the error as handled after showing the thumbnail
                        // and play button.
                        setOnErrorListener { throwable ->
                                Timber.e(throwable, "Error occurred in ExoMedia VideoView.")
                                // Fallback to thumbnail.
                                thumbnailView?.setVisible(true)
                                playButton?.setVisible(true)
                                return@setOnErrorListener true
                        }
                        // Buffer updates hide the overlays only while playing, so the thumbnail
                        // stays until frames actually run; the percent is ignored.
                        setOnBufferUpdateListener { percent ->
                                if (isPlaying) {
                                        thumbnailView?.setVisible(false)
                                        playButton?.setVisible(false)
                                }
                        }
                        // At the end, the video rewinds to the start and shows the play button so
                        // it can be played again, then tells the stop listener.
                        setOnCompletionListener {
                                seekTo(0)
                                playButton?.setVisible(true)
                                videoStopListener()
                        }
                        setVolume(0.0f)
                }
        }

        companion object {
                /**
                 * Inflated against the parent for its layout params but not attached; the row adds
                 * it to its container.
                 */
                fun create(
                        inflater: LayoutInflater,
                        parent: ViewGroup,
                        @Px verticalComponentWidthPx: Int,
                        videoClickListener: (Video) -> Unit,
                        videoPlayListener: (VideoView, String) -> Unit,
                        videoStopListener: () -> Unit
                ): VideoContentViewHolder {
                        val view = inflater.inflate(R.layout.view_vertical_component_content_video, parent, false)
                        return VideoContentViewHolder(view, verticalComponentWidthPx, videoClickListener, videoPlayListener, videoStopListener)
                }
        }
}
