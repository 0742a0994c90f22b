/*
 * Reads try details from the API service by permalink hash. It fetches the detail itself, and the
 * recommendation components of the paging response, dropping the rest of that response.
 */
package co.jp.lanvonor.data.trydetail

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.lanvonor.domain.common.model.newtrial.detail.FincTryDetail
import io.reactivex.Single

class RemoteTryDetailDataStore(private val service: FincDietCoachApiService) {
    /**
     * Passes the service's Single on unchanged; any caching is left to the caller.
     */
    fun fetchTryDetail(permalinkHash: String): Single<FincTryDetail> = service.getTryDetail(permalinkHash)

    /**
     * The components that follow the detail (recommendations), from its paging endpoint.
     */
    fun fetchTryDetailRecommendations(permalinkHash: String): Single<List<FincTryComponent>> =
        service.getTryDetailPaging(permalinkHash).map { it.components }
}
