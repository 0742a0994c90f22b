package jp.co.lanvonor.fincapp.application

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/** Media data sources that read through [cache], filling it from [upstreamFactory]'s sources. */
class FincCacheDataSourceFactory(
    private val cache: Cache,
    private val upstreamFactory: DataSource.Factory,
    private val flags: Int
) : DataSource.Factory {
    override fun createDataSource(): DataSource =
        CacheDataSource(cache, upstreamFactory.createDataSource(), flags)
}
