/*
 * Calls the glycometabolism service for reads and writes. The list read builds a query object from
 * the query and page values and unwraps each response to its data set. Posts and patches hand
 * their payload to the service and return its Observable unchanged.
 */
package co.jp.lanvonor.data.glycometabolism

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPatchData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPostData
import io.reactivex.Observable

class RemoteGlycometabolismDataStore(private val glycometabolismService: GlycometabolismService) :
    GlycometabolismDataStore {

    override fun getGlycometabolismDataList(
        query: String?,
        page: Int,
        cacheStrategy: CacheStrategy
    ): Observable<FincGlycometabolismDataSet> {
        val glycometabolismQuery = GlycometabolismQuery(query, page)
        // Each response is reduced to its data field, so callers get the same
        // FincGlycometabolismDataSet type that the in-memory store emits.
        return glycometabolismService.getGlycometabolismData(glycometabolismQuery.createQuery())
            .map { it.data }
    }

    fun saveGlycometabolismData(glycometabolismPostData: FincGlycometabolismPostData): Observable<FincGlycometabolismData> {
        return glycometabolismService.postGlycometabolismData(glycometabolismPostData)
    }

    fun updateGlycometabolismData(glycometabolismPatchData: FincGlycometabolismPatchData): Observable<FincGlycometabolismData> {
        // The id is sent both as its own argument and inside the patch body.
        return glycometabolismService.updateGlycometabolismData(
            glycometabolismPatchData.id,
            glycometabolismPatchData
        )
    }
}
