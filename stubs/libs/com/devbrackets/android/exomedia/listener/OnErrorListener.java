// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): playback failed; true means handled.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
