// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): a video view playing through ExoPlayer 2.14 (a FrameLayout with a surface, a preview image and
// optional controls).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.devbrackets.android.exomedia.core.source.MediaSourceProvider;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

public class VideoView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final ImageView previewImageView;
    private SimpleExoPlayer player;
    private VideoControls videoControls;
    private Uri videoUri;
    private boolean handleAudioFocus = true;
    private boolean releaseOnDetachFromWindow = true;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnBufferUpdateListener onBufferUpdateListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any XML attributes reach only FrameLayout here, whereas ExoMedia's VideoView also reads its
     * own styled attributes, such as whether to use default controls.
     */
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        previewImageView = new ImageView(context);
        previewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(previewImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private SimpleExoPlayer player() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVideoSurfaceView(surfaceView);
            player.setAudioAttributes(AudioAttributes.DEFAULT, handleAudioFocus);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED && onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                    reportBuffer();
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        previewImageView.setVisibility(View.GONE);
                    }
                    reportBuffer();
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(error);
                    }
                }
            });
        }
        return player;
    }

    /**
     * Buffering is reported only when the playback state or the playing flag changes, whereas
     * ExoMedia polls the buffered percentage on a repeating timer while it plays.
     */
    private void reportBuffer() {
        if (onBufferUpdateListener != null && player != null) {
            onBufferUpdateListener.onBufferingUpdate(player.getBufferedPercentage());
        }
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        previewImageView.setVisibility(View.VISIBLE);
        if (uri == null) {
            if (player != null) {
                player.stop();
            }
            return;
        }
        player().setMediaSource(new MediaSourceProvider()
                .generate(getContext(), new Handler(Looper.getMainLooper()), uri, null));
        player.prepare();
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public ImageView getPreviewImageView() {
        return previewImageView;
    }

    public void start() {
        player().play();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Plays again from the beginning; false when there is no video. */
    public boolean restart() {
        if (videoUri == null) {
            return false;
        }
        player().seekTo(0);
        player.play();
        return true;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public void seekTo(long milliSeconds) {
        player().seekTo(milliSeconds);
    }

    public void stopPlayback() {
        stopPlayback(false);
    }

    /**
     * The clearSurface flag is ignored here and the surface keeps its last frame, whereas ExoMedia
     * clears the video surface when the flag is true.
     */
    protected void stopPlayback(boolean clearSurface) {
        if (player != null) {
            player.stop();
        }
    }

    public void reset() {
        stopPlayback();
        setVideoURI(null);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean setVolume(float volume) {
        player().setVolume(volume);
        return true;
    }

    public void setHandleAudioFocus(boolean handleAudioFocus) {
        this.handleAudioFocus = handleAudioFocus;
        if (player != null) {
            player.setAudioAttributes(AudioAttributes.DEFAULT, handleAudioFocus);
        }
    }

    public void setReleaseOnDetachFromWindow(boolean release) {
        releaseOnDetachFromWindow = release;
    }

    public void setControls(VideoControls controls) {
        if (videoControls != null) {
            removeView(videoControls);
        }
        videoControls = controls;
        if (controls != null) {
            addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void showControls() {
        if (videoControls != null) {
            videoControls.show();
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        onBufferUpdateListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            release();
        }
    }
}
