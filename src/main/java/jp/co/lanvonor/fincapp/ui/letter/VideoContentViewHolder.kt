/*
 * Shows a muted video, with its thumbnail and a play button, inside one letter content item.
 * Construction sets up the video view's error, buffer and completion listeners once. bind waits
 * for the first layout, then sizes the item to the video's aspect ratio, loads the thumbnail and
 * sets the video URI. It also routes item clicks to the callback after pausing.
 * playVideoIfPossible and stopVideo are called from outside to start or pause playback, while the
 * listeners switch the thumbnail and play button between shown and hidden.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import coil.size.Scale
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.letter.VideoLetterContent
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.FincNetworkUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

class VideoContentViewHolder(
    override val itemView: View,
    private val videoClickListener: (video: Video) -> Unit
) : LetterContentViewHolder {

    /**
     * Views are looked up on every call and may be null, so each caller quietly skips work when a
     * view id is missing from the layout.
     */
    private fun getVideoView(): VideoView? = itemView.findViewById(R.id.video_view)

    private fun getPlayButton(): ImageView? = itemView.findViewById(R.id.play_button)

    private fun getThumbnailView(): ImageView? = itemView.findViewById(R.id.thumbnail)

    fun bind(content: VideoLetterContent) {
        getVideoView()?.let { videoView ->
            // Wait for the first layout so the measured width is known.
            val webObserver = videoView.viewTreeObserver
            // If the observer is no longer alive, no listener is added and prepareVideo never runs
            // for this bind.
            if (webObserver.isAlive) {
                webObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        prepareVideo(content.video, videoView.measuredWidth)
                        // Removing the listener makes preparation run once per bind; otherwise
                        // every later layout pass would resize the item and reload the thumbnail
                        // again.
                        videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
        itemView.setOnClickListener {
            // Playback is paused before control passes to the click callback.
            stopVideo()
            videoClickListener(content.video)
        }
    }

    fun playVideoIfPossible() {
        getVideoView()?.let { videoView ->
            if (videoView.videoUri != null && !videoView.isPlaying && FincNetworkUtils.isWifi(videoView.context)) {
                // When restart() returns false, start() is used instead.
                if (!videoView.restart()) {
                    videoView.start()
                }
                getPlayButton()?.visibility = View.GONE
            }
        }
    }

    fun stopVideo() {
        getVideoView()?.pause()
        getPlayButton()?.setVisible(true)
    }

    private fun setupVideoView() {
        getVideoView()?.run {
            // No audio focus is requested, and volume is set to 0 below, so the video plays muted.
            setHandleAudioFocus(false)
            setReleaseOnDetachFromWindow(false)
            setOnErrorListener { e ->
                Timber.e(e, "Error occurred in ExoMedia VideoView.")
                getThumbnailView()?.setVisible(true)
                getPlayButton()?.setVisible(true)
                // Returning true marks the error as handled.
                true
            }
            // The thumbnail stays over the video until buffering is reported while playing.
            setOnBufferUpdateListener { _ ->
                if (isPlaying) {
                    getThumbnailView()?.setVisible(false)
                    getPlayButton()?.setVisible(false)
                }
            }
            setOnCompletionListener {
                // Rewinds and shows the play button, so the video does not repeat on its own.
                seekTo(0L)
                getPlayButton()?.setVisible(true)
            }
            setVolume(0f)
        }
    }

    private fun prepareVideo(video: Video, canvasWidth: Int) {
        // A zero dimension would divide by zero, so the item keeps its size and no thumbnail
        // loads. Example: canvas 360, video 1920x1080 gives 360*1080/1920 = 202.5, truncated to
        // 202.
        if (video.data.normal.height != 0 && video.data.normal.width != 0) {
            val height = (canvasWidth.toFloat() * video.data.normal.height / video.data.normal.width).toInt()
            itemView.layoutParams.also {
                it.height = height
                it.width = canvasWidth
                itemView.layoutParams = it
            }

            // Throws if the layout has no thumbnail view.
            getThumbnailView()!!.loadImage(
                uri = Uri.parse(video.thumbnail.originalImage.url),
                placeholderResId = R.drawable.placeholder_1_1_xml,
                errorResId = R.drawable.placeholder_1_1_xml,
                size = Resize(targetWidth = canvasWidth, targetHeight = height),
                scaleType = Scale.FILL
            )
        }

        val videoUri = Uri.parse(video.data.normal.url)
        // Rebinding the same URI keeps the current player state and touch listener.
        if (videoUri == getVideoView()?.videoUri) {
            return
        }

        getVideoView()?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                stopVideo()
            }
            // Returning false leaves the event unconsumed, so other handlers still receive it.
            false
        }

        getVideoView()?.setVideoURI(videoUri)
    }

    init {
        setupVideoView()
    }

    companion object {
        /**
         * attachToRoot is false, so parent only supplies layout params and the caller adds the
         * view.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            videoClickListener: (video: Video) -> Unit
        ): VideoContentViewHolder =
            VideoContentViewHolder(
                inflater.inflate(R.layout.view_video_letter_content, parent, false),
                videoClickListener
            )
    }
}
