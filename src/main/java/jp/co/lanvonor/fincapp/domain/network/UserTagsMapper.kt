/*
 * Maps a try-content list into UserHashTags. It reuses PartialTryContentListMapper for the
 * contents and copies each content type's name, contentTypeString and count into a
 * UserHashTagContentType.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.FincTryContentList
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.usertags.UserHashTagContentType
import jp.co.lanvonor.fincapp.domain.model.usertags.UserHashTags

class UserTagsMapper : Function<FincTryContentList, UserHashTags> {

    override fun apply(content: FincTryContentList): UserHashTags {

        val result = PartialTryContentListMapper().apply(content)
        // When contentTypes is null, the mapped list is null too, and that null is passed into
        // UserHashTags.
        val contentTypes = content.contentTypes?.map { type ->
            val name = type.name
            val typeString = type.contentTypeString
            val count = type.count
            UserHashTagContentType(name, typeString, count)
        }
        return UserHashTags(contentTypes, result)
    }
}
