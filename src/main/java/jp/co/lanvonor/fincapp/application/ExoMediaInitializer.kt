/*
 * Creates one disk cache for streamed media and registers two ExoMedia source builders that read
 * through it: one for HLS playlists and a catch-all for any other URI. Each builder makes an HTTP
 * data source from the player's user agent and transfer listener. It then wraps that source in
 * FincCacheDataSourceFactory with the shared cache and FLAG_IGNORE_CACHE_ON_ERROR. Call initialize
 * with a Context before playback so that sources are built through the cache.
 */
package jp.co.lanvonor.fincapp.application

import android.content.Context

import com.devbrackets.android.exomedia.ExoMedia
import com.devbrackets.android.exomedia.core.source.MediaSourceProvider
import com.devbrackets.android.exomedia.core.source.builder.DefaultMediaSourceBuilder
import com.devbrackets.android.exomedia.core.source.builder.HlsMediaSourceBuilder
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

/**
 * Class to configure the cached media sources for use with the ExoMedia library
 */
@Suppress("Unused")
abstract class ExoMediaInitializer {

    companion object {
        /**
         * 256 * 1024 * 1024 = 268,435,456 bytes, which still fits in an Int. Past this size the
         * least recently used content is evicted.
         */
        private const val CACHE_SIZE_BYTES = 256 * 1024 * 1024
        private var isInitialized = false

        @JvmStatic
        fun initialize(context: Context) {
            // Later calls return early, so a repeated initialize does not open a second
            // SimpleCache over the same folder.
            if (isInitialized) {
                return
            }
            isInitialized = true

            val cache = SimpleCache(
                File(context.cacheDir, "exo-media-cache"),
                LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES.toLong()))

            // Matches URIs that end in .m3u8 or contain m3u8 anywhere, such as a playlist URL
            // followed by a query string.
            ExoMedia.registerMediaSourceBuilder(
                MediaSourceProvider.SourceTypeBuilder(
                    CachedHlsMediaSourceBuilder(
                        cache
                    ),
                    ".m3u8",
                    ".*m3u8.*"
                ))

            // This builder is appended directly to the builder list with an empty extension and
            // the pattern .*, so it matches every URI, including those the HLS entry also matches.
            ExoMedia.Data.sourceTypeBuilders.add(MediaSourceProvider.SourceTypeBuilder(
                CachedDefaultMediaSourceBuilder(
                    cache
                ), "", ".*"))
        }
    }

    /**
     * Define a buildDataSourceFactory method to allow the
     * DefaultMediaSourceBuilder to cache the assets it stores
     */
    class CachedDefaultMediaSourceBuilder(private val cache: Cache): DefaultMediaSourceBuilder()
    {
        override fun buildDataSourceFactory(context: Context, userAgent: String, listener: TransferListener?): DataSource.Factory {
            val registeredRendererClasses = ExoMedia.Data.registeredRendererClasses
            val baseDataSourceFactory =
                DefaultHttpDataSourceFactory(
                    userAgent, listener)
            // With FLAG_IGNORE_CACHE_ON_ERROR set, reads bypass the cache after a cache-related
            // error instead of relying on it.
            return FincCacheDataSourceFactory(
                cache,
                baseDataSourceFactory,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )
        }
    }

    /**
     * HLS media source builder used for the cached sources
     */
    class CachedHlsMediaSourceBuilder(private val cache: Cache) : HlsMediaSourceBuilder() {
        override fun buildDataSourceFactory(context: Context, userAgent: String, listener: TransferListener?): DataSource.Factory {
            val registeredRendererClasses = ExoMedia.Data.registeredRendererClasses
            val baseDataSourceFactory =
                DefaultHttpDataSourceFactory(
                    userAgent,
                    listener
                )
            // This uses the same wrapping as the default builder, so HLS playlists and their
            // segments share the one cache and its size limit.
            return FincCacheDataSourceFactory(
                cache,
                baseDataSourceFactory,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )
        }
    }

}
