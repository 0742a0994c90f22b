/*
 * Shows a comment's reply count in a list row and reports taps on it with the comment's message
 * UUID. The create factory inflates view_letter_comment_reaction without attaching it, because
 * RecyclerView adds rows itself. bind sets both the text and the click listener each time it runs,
 * so a reused row never keeps an earlier comment's count or UUID.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class LetterCommentReactionViewHolder(
    view: View,
    private val commentClickListener: (messageUuid: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * This view is looked up with findViewById on every access rather than cached, so each bind
     * repeats the search.
     */
    private val replyCountView: TextView
        get() = itemView.findViewById(R.id.reply_count)

    fun bind(letterCommentReactionViewData: LetterCommentReactionViewData) {
        replyCountView.text = itemView.context.getString(
            R.string.reply_count,
            letterCommentReactionViewData.reaction.commentCount
        )
        replyCountView.setOnClickListener {
            commentClickListener(letterCommentReactionViewData.reaction.messageUuid)
        }
    }

    companion object {
        fun create(
            group: ViewGroup?,
            commentClickListener: (messageUuid: String) -> Unit
        ): LetterCommentReactionViewHolder {
            val itemView = LayoutInflater.from(group?.context).inflate(
                R.layout.view_letter_comment_reaction,
                group,
                false
            )
            return LetterCommentReactionViewHolder(itemView, commentClickListener)
        }
    }
}
