/*
 * Serves hash tag search pages by passing each call straight to the remote store, which asks for
 * 30 contents per page. Nothing is cached or changed on the way.
 */
package co.jp.lanvonor.data.usertags

import co.jp.lanvonor.domain.usertags.UserHashTagsRepository
import com.lanvonor.domain.common.model.FincTryContentList
import io.reactivex.Single

class UserHashTagsRepositoryImpl(
    private val remoteDataStore: RemoteUserHashTagsDataStore
) : UserHashTagsRepository {
    override fun fetchAllContentForHashTag(hashTag: String, page: Int): Single<FincTryContentList> =
        remoteDataStore.fetchAllContent(hashTag, page)

    override fun fetchContentForHashTagByContentType(hashTag: String, contentType: String, page: Int): Single<FincTryContentList> =
        remoteDataStore.fetchContentByContentType(hashTag, contentType, page)
}
