// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): buffering progress.
package com.devbrackets.android.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
