// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): picks the builder for a URI, first by file extension, then by pattern.
package com.devbrackets.android.exomedia.core.source;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.core.source.builder.DefaultMediaSourceBuilder;
import com.devbrackets.android.exomedia.core.source.builder.MediaSourceBuilder;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

public class MediaSourceProvider {
    public MediaSource generate(Context context, Handler handler, Uri uri, TransferListener transferListener) {
        String userAgent = Util.getUserAgent(context, "ExoMedia");
        return findBuilder(uri).build(context, uri, userAgent, handler, transferListener);
    }

    private static MediaSourceBuilder findBuilder(Uri uri) {
        String segment = uri.getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        String extension = dot < 0 ? null : segment.substring(dot);
        for (SourceTypeBuilder type : ExoMedia.Data.sourceTypeBuilders) {
            if (type.extension.equalsIgnoreCase(String.valueOf(extension))) {
                return type.builder;
            }
        }
        for (SourceTypeBuilder type : ExoMedia.Data.sourceTypeBuilders) {
            if (type.looseComparisonRegex != null && uri.toString().matches(type.looseComparisonRegex)) {
                return type.builder;
            }
        }
        return new DefaultMediaSourceBuilder();
    }

    public static class SourceTypeBuilder {
        public final MediaSourceBuilder builder;
        public final String extension;
        public final String looseComparisonRegex;

        public SourceTypeBuilder(MediaSourceBuilder builder, String extension, String looseComparisonRegex) {
            this.builder = builder;
            this.extension = extension;
            this.looseComparisonRegex = looseComparisonRegex;
        }
    }
}
