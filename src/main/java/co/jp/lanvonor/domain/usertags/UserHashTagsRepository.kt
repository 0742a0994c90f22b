package co.jp.lanvonor.domain.usertags

import com.lanvonor.domain.common.model.FincTryContentList
import io.reactivex.Single

/**
 * The Try contents tagged with a user hash tag, a page at a time, all types or one type.
 */
interface UserHashTagsRepository {
    fun fetchAllContentForHashTag(hashTag: String, page: Int): Single<FincTryContentList>

    fun fetchContentForHashTagByContentType(hashTag: String, contentType: String, page: Int): Single<FincTryContentList>
}
