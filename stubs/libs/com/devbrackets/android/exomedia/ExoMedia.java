// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): the registry of media-source builders.
package com.devbrackets.android.exomedia;

import com.devbrackets.android.exomedia.core.source.MediaSourceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ExoMedia {
    /** Put first, so it wins over the builders registered before it. */
    public static void registerMediaSourceBuilder(MediaSourceProvider.SourceTypeBuilder builder) {
        Data.sourceTypeBuilders.add(0, builder);
    }

    public static abstract class Data {
        public static final List<MediaSourceProvider.SourceTypeBuilder> sourceTypeBuilders = new ArrayList<>();
        /** Extra renderer classes by renderer type; none are registered here. */
        public static final Map<String, List<String>> registeredRendererClasses = new HashMap<>();
    }
}
