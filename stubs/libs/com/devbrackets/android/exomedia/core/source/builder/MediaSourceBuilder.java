// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): builds an ExoPlayer media source for a URI.
package com.devbrackets.android.exomedia.core.source.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class MediaSourceBuilder {
    public abstract MediaSource build(Context context, Uri uri, String userAgent, Handler handler,
                                      TransferListener transferListener);

    public DataSource.Factory buildDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        return new DefaultDataSourceFactory(context, userAgent, listener);
    }
}
