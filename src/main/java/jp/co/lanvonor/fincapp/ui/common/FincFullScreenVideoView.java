/*
 * Video view that tells an optional listener about playback: start and restart are reported as
 * play, and pause and stopPlayback as pause. The listener can be swapped or cleared with null at
 * any time, so each report is null-checked.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class FincFullScreenVideoView extends VideoView {

    private PlayStatusListener listener;

    public FincFullScreenVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincFullScreenVideoView(Context context, AttributeSet attrs,
            int resId) {
        super(context, attrs, resId);
    }

    @Override
    public void start() {
        super.start();

        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public boolean restart() {

        // Unlike start, play is reported before super.restart runs, and it is reported even if
        // restart returns false.
        if (listener != null) {
            listener.onPlay();
        }

        return super.restart();
    }

    @Override
    public void pause() {
        super.pause();

        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    protected void stopPlayback(boolean resetState) {
        // Stopping is reported through onPause, so listeners get no separate stop event.
        super.stopPlayback(resetState);

        if (listener != null) {
            listener.onPause();
        }
    }

    public void setPlayStatusListener(@Nullable PlayStatusListener listener) {
        this.listener = listener;
    }

    public interface PlayStatusListener {

        void onPlay();

        void onPause();
    }
}
