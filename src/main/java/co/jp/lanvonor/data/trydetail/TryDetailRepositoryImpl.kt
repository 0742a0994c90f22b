package co.jp.lanvonor.data.trydetail

import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.lanvonor.domain.common.model.newtrial.detail.FincTryDetail
import io.reactivex.Single
import timber.log.Timber

/**
 * The server is the source of each detail. A fetched detail is also written to the local cache;
 * a failed write is logged and does not fail the fetch.
 */
class TryDetailRepositoryImpl(
    private val remote: RemoteTryDetailDataStore,
    private val local: LocalTryDetailDataStore
) {
    fun getTryDetail(permalinkHash: String): Single<FincTryDetail> =
        remote.fetchTryDetail(permalinkHash)
            .flatMap { detail ->
                local.save(detail)
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
                    .andThen(Single.just(detail))
            }

    fun getTryDetailRecommendations(permalinkHash: String): Single<List<FincTryComponent>> =
        remote.fetchTryDetailRecommendations(permalinkHash)
}
