// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): playback reached the end.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
