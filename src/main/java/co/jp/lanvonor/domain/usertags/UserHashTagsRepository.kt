package co.jp.lanvonor.domain.usertags

import com.lanvonor.domain.common.model.FincTryContentList
import io.reactivex.Single

/**
 * Try contents carrying a user's hashtag, a page at a time: all of them, or those of one content
 * type.
 */
interface UserHashTagsRepository {
    fun fetchAllContentForHashTag(hashTag: String, page: Int): Single<FincTryContentList>

    fun fetchContentForHashTagByContentType(hashTag: String, contentType: String, page: Int): Single<FincTryContentList>
}
