// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): playback controls over a VideoView, shown and hidden.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class VideoControls extends FrameLayout {
    public VideoControls(Context context) {
        super(context);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /** Hides now, or after a short delay when delayed is true. */
    public void hide(boolean delayed) {
        if (delayed) {
            postDelayed(this::hide, 2000);
        } else {
            hide();
        }
    }
}
