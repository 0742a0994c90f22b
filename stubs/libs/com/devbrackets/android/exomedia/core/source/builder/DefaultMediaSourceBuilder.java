// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): progressive (file) media.
package com.devbrackets.android.exomedia.core.source.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class DefaultMediaSourceBuilder extends MediaSourceBuilder {
    @Override
    public MediaSource build(Context context, Uri uri, String userAgent, Handler handler, TransferListener transferListener) {
        return new ProgressiveMediaSource.Factory(buildDataSourceFactory(context, userAgent, transferListener))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
