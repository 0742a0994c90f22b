/*
 * List item wrapping one message reaction; two items count as the same when their reactions share
 * a messageUuid, whatever their other fields.
 */
package jp.co.lanvonor.fincapp.ui.letter

import com.lanvonor.domain.letter.LetterMessageReaction

data class LetterCommentReactionViewData(
    val reaction: LetterMessageReaction
): LetterViewData() {
    override fun isSameItem(data: LetterViewData): Boolean {
        return reaction.messageUuid == (data as? LetterCommentReactionViewData)?.reaction?.messageUuid
    }

    override val viewType = 6
}
