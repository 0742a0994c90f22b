/*
 * Binds a reply comment to a reused list row and forwards taps through four callbacks. The row
 * shows the sender icon, name, relative time, text or placeholder content, and a like count and
 * button. Icon taps send the sender's user id, and every other tap sends the comment's message
 * UUID. Each bind first hides both content views and then shows the one that matches the content
 * type. It also sets every listener again, so a tap always refers to the data bound last.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.lanvonor.domain.letter.TextCommentContent
import com.lanvonor.domain.letter.UnknownLetterCommentContent

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.getRelativeDateString
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class LetterCommentReplyViewHolder(
    view: View,
    private val iconClickListener: (fincUserId: Long) -> Unit,
    private val commentClickListener: (messageUuid: String) -> Unit,
    private val likeCountClickListener: (messageUuid: String) -> Unit,
    private val likeButtonClickListener: (messageUuid: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val iconView: ImageView
        get() = itemView.findViewById(R.id.icon)
    private val userNameView: TextView
        get() = itemView.findViewById(R.id.user_name)
    private val timeView: TextView
        get() = itemView.findViewById(R.id.time)
    private val textContentView: TextView
        get() = itemView.findViewById(R.id.text_content)
    private val unknownContentView: View
        get() = itemView.findViewById(R.id.unknown_content)
    private val likeView: TextView
        get() = itemView.findViewById(R.id.like)
    private val likeButtonView: ImageView
        get() = itemView.findViewById((R.id.like_button))

    fun bind(letterCommentReplyViewData: LetterCommentReplyViewData) {
        // Both drawable arguments are the default profile icon, so the same image is passed
        // whichever role each argument plays in loadImage.
        iconView.loadImage(
            Uri.parse(letterCommentReplyViewData.letterComment.sender.image.url),
            R.drawable.ic_profile_default,
            R.drawable.ic_profile_default,
            scaleType = Scale.FILL
        )
        iconView.setOnClickListener {
            iconClickListener(letterCommentReplyViewData.letterComment.sender.fincUserId)
        }
        // Without this reset, a reused row that last showed text would keep it visible when it is
        // bound to unknown content.
        hideAllContentView()
        // If the content is neither of these types, both content views stay hidden.
        when (val content = letterCommentReplyViewData.letterComment.content) {
            is TextCommentContent -> {
                textContentView.setVisible(true)
                textContentView.text = content.text
            }
            is UnknownLetterCommentContent -> {
                unknownContentView.setVisible(true)
            }
        }
        timeView.text = letterCommentReplyViewData.letterComment.createdAt.getRelativeDateString(itemView.context)
        userNameView.text = letterCommentReplyViewData.letterComment.sender.displayName
        // The row itself reports the comment's message UUID. The icon, the like text and the like
        // button set their own listeners.
        itemView.setOnClickListener {
            commentClickListener(letterCommentReplyViewData.letterComment.messageUuid)
        }
        // When showLikeText is false the like text is hidden, but its text and listener are still
        // set.
        likeView.setVisible(letterCommentReplyViewData.likeReaction.showLikeText)
        likeView.text = likeView.context.getString(R.string.letter_like, letterCommentReplyViewData.likeReaction.likeCountString)
        likeView.setOnClickListener {
            likeCountClickListener(letterCommentReplyViewData.letterComment.messageUuid)
        }
        // likeButtonColor is a color resource id. It is resolved through the view's context before
        // it tints the button's current drawable.
        likeButtonView.drawable.setTint(likeButtonView.context.getColor(letterCommentReplyViewData.likeReaction.likeButtonColor))
        likeButtonView.setOnClickListener {
            likeButtonClickListener(letterCommentReplyViewData.letterComment.messageUuid)
        }
    }

    /**
     * This runs at the start of every bind, so at most one content view ends up visible.
     */
    private fun hideAllContentView() {
        textContentView.setVisible(false)
        unknownContentView.setVisible(false)
    }

    companion object {
        fun create(
            group: ViewGroup?,
            iconClickListener: (fincUserId: Long) -> Unit,
            commentClickListener: (messageUuid: String) -> Unit,
            likeCountClickListener: (messageUuid: String) -> Unit,
            likeButtonClickListener: (messageUuid: String) -> Unit
        ): LetterCommentReplyViewHolder {
            // The view is inflated with attachToRoot false, because RecyclerView adds the row to
            // the parent itself.
            val itemView =
                LayoutInflater.from(group?.context).inflate(R.layout.view_letter_comment_reply, group, false)
            return LetterCommentReplyViewHolder(
                itemView,
                iconClickListener,
                commentClickListener,
                likeCountClickListener,
                likeButtonClickListener
            )
        }
    }
}
