/*
 * Copies a server comment into the domain TryComment, converting its created and updated
 * timestamps into Joda DateTime values and passing the other fields through.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryComment
import com.lanvonor.domain.common.model.trycontent.FincComment
import io.reactivex.functions.Function
import org.joda.time.DateTime

class TryCommentComponentMapper :
    Function<FincComment, TryComment> {

    override fun apply(fincComment: FincComment): TryComment {
        val commentId = fincComment.id
        val createdAt = DateTime(fincComment.createdAt)
        val updatedAt = DateTime(fincComment.updatedAt)
        val contentType = fincComment.contentType
        val contentId = fincComment.contentId
        val comment = fincComment.comment
        val user = fincComment.user
        // The argument order puts the comment text second, before contentType and contentId.
        return TryComment(commentId, comment, contentType, contentId, createdAt, updatedAt, user)
    }
}
