/*
 * Wraps a letter comment for the reply input. It exposes the comment's reply text limit and builds
 * the input hint from the sender's display name.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.content.Context

import com.lanvonor.domain.letter.LetterComment

import jp.co.fincapp.R

class LetterCommentStateViewData(
    private val letterComment: LetterComment
) {

    val maximumNumberOfReplyTexts: Int
        get() = letterComment.maximumNumberOfReplyTexts

    fun getHintText(context: Context): String {
        var displayName = letterComment.sender.displayName
        // Long sender names are cut to 10 characters plus an ellipsis
        if (displayName.length > 10) {
            // For example, a 12-character name keeps its first 10 characters followed by "…". A
            // name of 10 characters or fewer is unchanged.
            displayName = displayName.substring(0, 10) + "…"
        }
        return context.getString(R.string.letter_reply_edit_text_hint, displayName)
    }

    companion object
}
