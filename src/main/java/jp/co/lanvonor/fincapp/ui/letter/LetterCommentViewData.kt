/*
 * Row data for a comment, matched to other comment items by message UUID, with viewType 4.
 */
package jp.co.lanvonor.fincapp.ui.letter

import com.lanvonor.domain.letter.LetterComment

data class LetterCommentViewData(
    val letterComment: LetterComment,
    val likeReaction: LikeReactionViewData,
    private val isRootViewItem: Boolean
) : LetterViewData() {

    override fun isSameItem(data: LetterViewData): Boolean {
        return letterComment.messageUuid == (data as? LetterCommentViewData)?.letterComment?.messageUuid
    }

    /**
     * The reply button shows only when this comment is not the root item of the view.
     */
    val showReplyButton: Boolean
        get() = !isRootViewItem

    override val viewType = 4
}
