/*
 * Binds one PartialTryContent into a pickup list row that shows either a still image or a muted
 * video with a play button over it. bind stores the item, sets the title, user and tag texts, and
 * then calls prepareVideo or prepareImage according to isMovie. The view count and the contributor
 * icon are filled in last. Playback is started and stopped from outside through
 * playVideoIfPossible, stopVideo and release. Playing switches the row to the play view, with
 * details and button hidden, and stopping or completion switches it back to the pause view. The
 * item click listener must be set before the user taps, because both tap handlers call it without
 * a null check.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.common.Movie;
import co.jp.lanvonor.domain.trial.PartialTryContent;

import coil.size.Scale;

import com.annimon.stream.Objects;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.PickupMediaViewContainer;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.FincNumberUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

public class TryPickupContentViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {

    PickupMediaViewContainer pickupImageViewContainer;
    PickupMediaViewContainer pickupVideoViewContainer;
    ImageView imageView;
    VideoView videoView;
    ImageView playButton;
    TextView tryPageViewCount;
    TextView titleView;
    CircleImageView contributorIcon;
    TextView contributorView;
    TextView hashTags;

    /**
     * Receives container clicks, always with position 0 and true, once playback has been stopped.
     */
    private TryPartialContentListAdapter.OnItemClickListener onItemClickListener;
    private PickUpVideoPlayerListener pickUpVideoPlayerListener;
    /**
     * The most recently bound item; playVideo passes it to onVideoPlayed.
     */
    private PartialTryContent partialTryContent;

    /**
     * Views are looked up and the video view is configured once per holder, so these settings
     * survive every later bind when the holder is reused.
     */
    private TryPickupContentViewHolder(View itemView) {
        super(itemView);
        pickupImageViewContainer = (PickupMediaViewContainer) itemView.findViewById(R.id.top_image_container);
        pickupVideoViewContainer = (PickupMediaViewContainer) itemView.findViewById(R.id.top_video_container);
        imageView = (ImageView) itemView.findViewById(R.id.image_view);
        videoView = (VideoView) itemView.findViewById(R.id.video_view);
        playButton = (ImageView) itemView.findViewById(R.id.play_button);
        tryPageViewCount = (TextView) itemView.findViewById(R.id.try_page_view_total_count);
        titleView = (TextView) itemView.findViewById(R.id.content_title);
        contributorIcon = (CircleImageView) itemView.findViewById(R.id.contributor_icon);
        contributorView = (TextView) itemView.findViewById(R.id.contributor);
        hashTags = (TextView) itemView.findViewById(R.id.hash_tags);
        setupVideoView();
    }

    public static TryPickupContentViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TryPickupContentViewHolder(inflater
                .inflate(R.layout.list_item_pickup_content, parent, false));
    }

    @Override
    public void bind(Object item) {
        bind((PartialTryContent) item);
    }

    public void bind(final PartialTryContent item) {
        partialTryContent = item;
        // Consumes every touch event by returning true, but acts only on ACTION_UP, so one full
        // tap stops any playback and then opens the item.
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                stopVideo();
                onItemClickListener.onContainerClicked(item, 0, true);
                return true;
            }
        });
        setHashTags(item);

        // -- 投稿情報更新 --
        titleView.setText(item.getTitle());
        contributorView.setText(item.getUserName());
        // Video rows replace the video URI; image rows clear it, which makes playVideoIfPossible
        // ignore them.
        if (item.isMovie()) {
            prepareVideo(item);
        } else {
            prepareImage(item);
        }

        CoilImageLoaderJavaHelperKt
                .loadCircleImage(contributorIcon, item.getUserIconUrl(), R.drawable.ic_profile_default,
                        R.drawable.ic_profile_default, Scale.FILL,
                        null);

        // The text is the formatted count, then the space string resource, then the view_count
        // string resource, joined in that order.
        String countText = FincNumberUtils.INSTANCE.formatLargeNumber(item.getTryPageViewCount())
                + tryPageViewCount.getResources().getString(R.string.space)
                + tryPageViewCount.getResources().getString(R.string.view_count);
        tryPageViewCount.setText(countText);
    }

    public void release() {
        videoView.release();
    }

    /**
     * Does nothing when no URI is set (image rows and movies without a URL) or when the video is
     * already playing, so calling it repeatedly is harmless.
     */
    public void playVideoIfPossible() {
        if (videoView.getVideoUri() == null || videoView.isPlaying()) {
            return;
        }
        playVideo();
    }

    private void playVideo() {
        // Falls back to start() when restart() returns false.
        if (!videoView.restart()) {
            videoView.start();
        }
        showPlayView();
        // The listener is told only when both it and a bound item exist.
        if (pickUpVideoPlayerListener != null && partialTryContent != null) {
            pickUpVideoPlayerListener.onVideoPlayed(partialTryContent, videoView);
        }
    }

    public void stopVideo() {
        videoView.pause();
        showPauseView();
        if (pickUpVideoPlayerListener != null) {
            pickUpVideoPlayerListener.onVideoStopped();
        }
    }

    private void prepareImage(PartialTryContent item) {
        // Stopping and clearing the URI stops a recycled holder from playing the previous row's
        // video under this image.
        videoView.stopPlayback();
        videoView.setVideoURI(null);

        setDetailVisibility(true);
        playButton.setVisibility(View.GONE);
        pickupVideoViewContainer.setVisibility(View.GONE);
        pickupImageViewContainer.setVisibility(View.VISIBLE);
        CoilImageLoaderJavaHelperKt
                .loadImage(imageView, item.getMediaInterface().getThumbnailUrl(),
                        R.drawable.placeholder_1_1_xml, R.drawable.placeholder_1_1_xml, Scale.FILL, null, null, null, null);
    }

    private void prepareVideo(final PartialTryContent item) {
        Movie getContentMovie = (Movie) item.getMediaInterface();
        if (!TextUtils.isEmpty(getContentMovie.getMovieUrl())) {
            Uri videoUri = Uri.parse(getContentMovie.getMovieUrl());
            // If the same URI is already loaded, the method returns before the thumbnail,
            // visibility and click setup, so the current position and the state from the earlier
            // bind of that URI are kept.
            if (Objects.equals(videoUri, videoView.getVideoUri())) {
                return;
            }
            videoView.setVideoURI(Uri.parse(getContentMovie.getMovieUrl()));
        } else {
            videoView.stopPlayback();
            videoView.setVideoURI(null);
        }
        CoilImageLoaderJavaHelperKt
                .loadImage(videoView.getPreviewImageView(), getContentMovie.getThumbnailUrl(), null,
                        android.R.color.black, null, null, null, null, null);

        pickupImageViewContainer.setVisibility(View.GONE);
        pickupVideoViewContainer.setVisibility(View.VISIBLE);
        showPauseView();

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
                onItemClickListener.onContainerClicked(item, 0, true);
            }
        });
    }

    private void setupVideoView() {
        // Audio focus is not taken, the player is not released on detach, so the owner must call
        // release(), and volume is set to 0 so previews play muted.
        videoView.setHandleAudioFocus(false);
        videoView.setReleaseOnDetachFromWindow(false);
        // Setup the error listener
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                // You can log the error here, it also may be appropriate to return false so the normal "failed to play" dialog appears
                Timber.e(e, "Error occurred in ExoMedia VideoView.");
                return true;
            }
        });
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Rewinds to the start and restores the pause view, so the next play begins from
                // zero.
                videoView.seekTo(0);
                showPauseView();
                if (pickUpVideoPlayerListener != null) {
                    pickUpVideoPlayerListener.onVideoStopped();
                }
            }
        });
        videoView.setVolume(0.0f);
    }

    private void showPauseView() {
        setDetailVisibility(true);
        playButton.setVisibility(View.VISIBLE);
    }

    private void showPlayView() {
        setDetailVisibility(false);
        playButton.setVisibility(View.GONE);
    }

    private void setDetailVisibility(boolean visibility) {
        // Title and tags stay hidden when their text is empty, even when visibility is true. bind
        // sets both texts before prepareImage or prepareVideo calls this, so the lengths belong to
        // the new item.
        titleView.setVisibility(titleView.length() > 0 && visibility ? View.VISIBLE : View.GONE);
        contributorIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
        contributorView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        hashTags.setVisibility(hashTags.length() > 0 && visibility ? View.VISIBLE : View.GONE);
    }

    private void setHashTags(PartialTryContent item) {
        if (item.hasTags()) {
            hashTags.setText(item.hashTagsToString());
        } else {
            hashTags.setText(null);
        }
    }

    public void setOnItemClickListener(
            TryPartialContentListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPickUpVideoPlayerListener(
            PickUpVideoPlayerListener pickUpVideoPlayerListener) {
        this.pickUpVideoPlayerListener = pickUpVideoPlayerListener;
    }

    /**
     * Lets the owner know which row's VideoView started playing and when playback ended or was
     * paused.
     */
    public interface PickUpVideoPlayerListener {

        void onVideoPlayed(PartialTryContent partialTryContent, VideoView videoView);

        void onVideoStopped();
    }

}
