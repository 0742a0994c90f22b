package com.lanvonor.data.stamp

import com.lanvonor.domain.stamp.Stamp
import com.lanvonor.domain.stamp.StampRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class StampRepositoryImpl(
    private val stampRemoteDataStore: StampRemoteDataStore
) : StampRepository {
    private val receivedStamps = HashSet<Stamp>()
    private val requestingStampIds = HashSet<Int>()

    override fun fetchStamps(stampIds: List<Int>): Single<Set<Stamp>> {
        // Ids already in receivedStamps are skipped; only the rest are requested.
        val fetchStampIds = stampIds.filterNot { requestingStampIds.contains(it) }
            .filterNot {
                receivedStamps.map(Stamp::id).contains(it)
            }

        return stampRemoteDataStore.fetchStamp(fetchStampIds)
            .map { response -> response.stamps.map { it.convertToStamp()
            } }
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { requestingStampIds.removeAll(fetchStampIds) }
            .doOnError { requestingStampIds.removeAll(fetchStampIds) }
            .map { stamps ->
                receivedStamps.addAll(stamps)
                receivedStamps
            }
    }
}
