/*
 * Shows a list row for a movie component. bind sets the title and row click, then loads the movie
 * URL into a muted ExoMedia VideoView that was configured once at construction. Bind never starts
 * playback: a caller must invoke playVideoIfPossible, which plays only on Wi-Fi and reports the
 * content and view to the pickup listener. stopVideo, a finger lift on the video, a row click and
 * playback completion all show the play button again and send onVideoStopped. The adapter sets
 * both listeners through setters, and they may stay null, so every call on them is optional.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.newtrial.TryMovieComponent
import co.jp.lanvonor.domain.trial.PartialTryContent
import com.devbrackets.android.exomedia.ui.widget.VideoView
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.ui.common.PickupMediaViewContainer
import jp.co.lanvonor.fincapp.utils.FincNetworkUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

class TryComponentMovieViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view),
    DataBindingInterface<Any> {
    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.list_item_try_component_movie

        fun create(inflater: LayoutInflater, group: ViewGroup): TryComponentMovieViewHolder {
            val view = inflater.inflate(
                LAYOUT_ID,
                group, false
            )

            return TryComponentMovieViewHolder(
                view
            )
        }
    }

    init {
        setupVideoView()
    }

    /**
     * Untyped entry point for DataBindingInterface; null or any value that is not a
     * TryMovieComponent makes the cast throw.
     */
    override fun bind(o: Any?) {
        bind(o as TryMovieComponent)
    }

    private var onItemClickListener: TryComponentsAdapter.OnItemClickListener? = null
    private var pickUpVideoPlayerListener: PickUpVideoPlayerListener? = null
    /**
     * Content of the last bound component; playVideoIfPossible reports it to the listener only
     * once bind has set it.
     */
    private var partialTryContent: PartialTryContent? = null

    private fun getPickupVideoViewContainer(): PickupMediaViewContainer? =
        itemView.findViewById(R.id.top_video_container)

    private fun getVideoView(): VideoView? = itemView.findViewById(R.id.video_view)

    private fun getPlayButton(): ImageView? = itemView.findViewById(R.id.play_button)

    private fun getVideoTitle(): TextView? = itemView.findViewById(R.id.video_title)

    fun bind(item: TryMovieComponent) {
        partialTryContent = item.data
        // Pauses playback and restores the play button before reporting the click; the position
        // passed is always 0 and the flag always true.
        itemView.setOnClickListener {
            stopVideo()
            onItemClickListener?.onComponentClicked(item, 0, true)
        }
        getVideoTitle()?.text = partialTryContent?.title

        // A null or empty title passes false, so the title view is hidden instead of left blank.
        getVideoTitle()?.setVisible(partialTryContent?.title?.isNotEmpty() == true)

        prepareVideo(item)
    }

    fun playVideoIfPossible() {
        val videoView = getVideoView()
        // Acts only when a URI is loaded and the video is not already playing, so repeated calls
        // during playback do nothing.
        if (videoView?.videoUri != null && videoView.isPlaying == false) {
            videoView.context.let { context ->
                if (FincNetworkUtils.isWifi(context)) {
                    // When restart reports false, start is called instead.
                    if (!videoView.restart()) {
                        videoView.start()
                    }
                    getPlayButton()?.visibility = View.GONE
                    partialTryContent?.let {
                        pickUpVideoPlayerListener?.onVideoPlayed(it, videoView)
                    }
                }
            }
        }
    }

    fun stopVideo() {
        getVideoView()?.pause()
        showPauseView()
        pickUpVideoPlayerListener?.onVideoStopped()
    }

    private fun prepareVideo(component: TryMovieComponent) {
        // A media that is not a Movie, or a Movie without a URL, returns early and leaves the view
        // as it was.
        val videoUri =
            component.data.mediaInterface.let { (it as? Movie)?.movieUrl }?.let { Uri.parse(it) }
                ?: return
        // Binding the same URI again skips reloading, so the current position and playing state
        // are kept.
        if (videoUri == getVideoView()?.videoUri) return

        getPickupVideoViewContainer()?.visibility = View.VISIBLE

        // Returning false lets the VideoView's own touch handling still run; each finger lift
        // stops the video.
        getVideoView()?.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                stopVideo()
            }
            false
        })

        getVideoView()?.setVideoURI(videoUri)
    }

    private fun setupVideoView() {
        getVideoView()?.let { videoView ->
            videoView.setHandleAudioFocus(false)
            videoView.setReleaseOnDetachFromWindow(false)
            // Returning true marks the error as handled after it is logged.
            videoView.setOnErrorListener {
                Timber.e(it, "Error occurred in ExoMedia VideoView.")
                true
            }
            // On completion the video rewinds to 0 and shows the play button without restarting.
            videoView.setOnCompletionListener {
                getVideoView()?.seekTo(0)
                showPauseView()
                pickUpVideoPlayerListener?.onVideoStopped()
            }

            videoView.setVolume(0f)
        }
    }

    private fun showPauseView() {
        getPlayButton()?.visibility = View.VISIBLE
    }

    fun setOnItemClickListener(onItemClickListener: TryComponentsAdapter.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setPickUpVideoPlayerListener(pickUpVideoPlayerListener: PickUpVideoPlayerListener?) {
        this.pickUpVideoPlayerListener = pickUpVideoPlayerListener
    }

    /**
     * Receives the content and the VideoView when playback starts, and a notice whenever playback
     * is stopped or completes.
     */
    interface PickUpVideoPlayerListener {
        fun onVideoPlayed(partialTryContent: PartialTryContent, videoView: VideoView)
        fun onVideoStopped()
    }
}
