/*
 * Implements the domain update-time repository by passing fetch and save straight to
 * FeaturedPageUpdateAtDataStore, so keys never saved come back as null and saves complete once the
 * preference edit is applied.
 */
package com.lanvonor.data.featuredpage

import com.lanvonor.domain.featuredpage.FeaturedPageUpdateAtRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime

internal class FeaturedPageUpdateAtRepositoryImpl(
    val store: FeaturedPageUpdateAtDataStore
) : FeaturedPageUpdateAtRepository {

    override fun fetch(keys: List<String>): Single<Map<String, OffsetDateTime?>> {
        return store.getUpdateAt(keys)
    }

    override fun save(key: String, updateTime: OffsetDateTime): Completable {
        return store.saveUpdateAt(key, updateTime)
    }
}
