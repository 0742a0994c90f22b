package co.jp.lanvonor.data.glycometabolism

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.CachedObject
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet
import co.jp.lanvonor.domain.glycometabolism.FincUserGlycometabolism
import io.reactivex.Observable

/**
 * A process-wide singleton, so every caller shares one cached data set for the life of the
 * process.
 */
object InMemoryGlycometabolismDataStore : GlycometabolismDataStore {
    private var cachedGlycometabolismDataSet: CachedObject<FincGlycometabolismDataSet>? = null
    // The cursor and limit the cached page was fetched with.
    private var cachedPage: Pair<String?, Int>? = null
    val NO_PATCHED_DATA = -1

    override fun getGlycometabolismDataList(
        query: String?,
        page: Int,
        cacheStrategy: CacheStrategy
    ): Observable<FincGlycometabolismDataSet> {
        // Emits the cached set only when it is the page asked for and the strategy accepts its
        // creation time. A missing, other or stale entry completes without a value.
        return Observable.create { emitter ->
            cachedGlycometabolismDataSet?.let { cached ->
                val (cachedObject, createdAt) = cached
                if (cachedPage == query to page && cacheStrategy.isValid(createdAt)) emitter.onNext(cachedObject)
            }
            emitter.onComplete()
        }
    }

    @Synchronized
    fun saveGlycometabolismDataList(query: String?, page: Int, glycometabolismDataList: FincGlycometabolismDataSet) {
        // A null or empty list never replaces the current cache, so an empty response keeps data
        // saved earlier.
        if (glycometabolismDataList.dataSet.dataList.isNullOrEmpty()) return
        cachedPage = query to page
        cachedGlycometabolismDataSet = CachedObject(glycometabolismDataList)
    }

    @Synchronized
    fun saveGlycometabolismData(fincGlycometabolismData: FincGlycometabolismData) {
        val glycometabolismDataList = mutableListOf<FincGlycometabolismData>()

        cachedGlycometabolismDataSet = cachedGlycometabolismDataSet?.let {
            glycometabolismDataList.addAll(it.cachedObject.dataSet.dataList)
            // Replace the entry with the same id, or append it when none exists
            val index = glycometabolismDataList.indexOfFirst { data ->
                data.id == fincGlycometabolismData.id
            }
            // NO_PATCHED_DATA is -1, the value indexOfFirst returns when no id matches.
            if (index == NO_PATCHED_DATA) {
                glycometabolismDataList.add(fincGlycometabolismData)
            } else {
                glycometabolismDataList[index] = fincGlycometabolismData
            }
            // Reuses the cached cursor so that paging is unaffected by a single patched entry.
            val fincGlycometabolism = FincUserGlycometabolism(
                glycometabolismDataList,
                it.cachedObject.dataSet.cursor
            )
            // copy swaps only the payload and keeps the stored creation time, so a patch does not
            // restart the cache age.
            it.copy(FincGlycometabolismDataSet(fincGlycometabolism))
        } ?: CachedObject(
            FincGlycometabolismDataSet(
                FincUserGlycometabolism(
                    glycometabolismDataList,
                    null
                )
            )
        )
    }

    /**
     * Returns null both when nothing is cached and when no entry has this id.
     */
    fun getGlycometabolismData(id: Int): FincGlycometabolismData? {
        cachedGlycometabolismDataSet?.let {
            return it.cachedObject.dataSet.dataList.firstOrNull { data ->
                data.id == id
            }
        }
        return null
    }

    /**
     * True when the page with this cursor and limit is cached, even for an entry that a cache
     * strategy would treat as expired.
     */
    fun isCached(query: String?, page: Int): Boolean = cachedGlycometabolismDataSet != null && cachedPage == query to page
}
