/*
 * Row data for a reply comment. isSameItem holds only when the other item is also a reply with the
 * same message UUID.
 */
package jp.co.lanvonor.fincapp.ui.letter

import com.lanvonor.domain.letter.LetterComment

data class LetterCommentReplyViewData(
    val letterComment: LetterComment,
    val likeReaction: LikeReactionViewData
) : LetterViewData() {

    override fun isSameItem(data: LetterViewData): Boolean {
        return letterComment.messageUuid == (data as? LetterCommentReplyViewData)?.letterComment?.messageUuid
    }

    override val viewType = 5
}
