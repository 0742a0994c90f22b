package co.jp.lanvonor.data.usertags

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.FincTryContentList
import io.reactivex.Single

/**
 * The try contents tagged with a hash tag, a page of PAGE_SIZE at a time, from the try search.
 */
class RemoteUserHashTagsDataStore(private val service: FincDietCoachApiService) {
    fun fetchAllContent(hashTag: String, page: Int): Single<FincTryContentList> =
        service.getTrySearchResults(hashTag, PAGE_SIZE, page).singleOrError()

    fun fetchContentByContentType(hashTag: String, contentType: String, page: Int): Single<FincTryContentList> =
        service.getTrySearchResultsWithContentType(hashTag, PAGE_SIZE, contentType, page).singleOrError()

    companion object {
        const val PAGE_SIZE = 30
    }
}
