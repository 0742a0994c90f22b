/*
 * Binds one comment on a letter into a row inflated from view_letter_comment: sender icon and
 * name, relative creation time, comment body, like text, tinted like button and reply label. Each
 * bind call sets every click listener again, so the lambdas always capture the comment currently
 * shown. Taps go out through the four constructor callbacks, as the sender's fincUserId or the
 * comment's messageUuid. Child views are looked up by id on each access instead of being cached,
 * and the holder keeps no state besides the callbacks.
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

class LetterCommentViewHolder(
    view: View,
    private val iconClickListener: (fincUserId: Long) -> Unit,
    private val commentClickListener: (messageUuid: String) -> Unit,
    private val likeCountClickListener: (messageUuid: String) -> Unit,
    private val likeButtonClickListener: (messageUuid: String) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Inflates with attachToRoot false, so the returned view has the parent's layout params
         * but is left for RecyclerView to add itself.
         */
        fun create(
            parent: ViewGroup?,
            iconClickListener: (fincUserId: Long) -> Unit,
            commentClickListener: (messageUuid: String) -> Unit,
            likeCountClickListener: (messageUuid: String) -> Unit,
            likeButtonClickListener: (messageUuid: String) -> Unit
        ): LetterCommentViewHolder {
            val view = LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.view_letter_comment, parent, false)
            return LetterCommentViewHolder(
                view,
                iconClickListener,
                commentClickListener,
                likeCountClickListener,
                likeButtonClickListener
            )
        }
    }


    fun bind(letterCommentViewData: LetterCommentViewData) {
        // The placeholder and the error image are the same default profile drawable, so a slow,
        // missing or failing URL all show the default icon.
        getIconView().loadImage(
            uri = Uri.parse(letterCommentViewData.letterComment.sender.image.url),
            placeholderResId = R.drawable.ic_profile_default,
            errorResId = R.drawable.ic_profile_default,
            scaleType = Scale.FILL
        )
        // This replaces the listener left by the previous bind of a recycled row, so the
        // fincUserId reported is the current sender's.
        getIconView().setOnClickListener {
            iconClickListener.invoke(letterCommentViewData.letterComment.sender.fincUserId)
        }
        // Both body views are hidden first and the when below reveals at most one of them. Without
        // this, a recycled row that showed text could keep that text visible when it is rebound to
        // unknown content.
        hideAllContentView()
        // A content type matching neither branch leaves both body views hidden.
        when (val content = letterCommentViewData.letterComment.content) {
            is TextCommentContent -> {
                getTextContentView().setVisible(true)
                getTextContentView().text = content.text
            }
            is UnknownLetterCommentContent -> {
                getUnknownContentView().setVisible(true)
            }
        }
        getCreatedAtView().text = letterCommentViewData.letterComment.createdAt.getRelativeDateString(itemView.context)
        getUserNameView().text = letterCommentViewData.letterComment.sender.displayName
        // The row and the text body report the same messageUuid, so a tap on the body and a tap
        // elsewhere on the row both open the same comment.
        itemView.setOnClickListener {
            commentClickListener.invoke(letterCommentViewData.letterComment.messageUuid)
        }
        getTextContentView().setOnClickListener {
            commentClickListener.invoke(letterCommentViewData.letterComment.messageUuid)
        }
        // The like text shows likeCountString through R.string.letter_like, and it is visible only
        // when showLikeText is true. Its listener is attached even while the text is hidden.
        getLikeView().also { textView ->
            textView.setVisible(letterCommentViewData.likeReaction.showLikeText)
            textView.text =
                textView.context.getString(R.string.letter_like, letterCommentViewData.likeReaction.likeCountString)
            textView.setOnClickListener {
                likeCountClickListener.invoke(letterCommentViewData.letterComment.messageUuid)
            }
        }
        // likeButtonColor is used as a color resource id. It is resolved against the view's
        // context and set as the tint on every bind, so the button's color follows the current
        // like state.
        getLikeButtonView().also { imageView ->
            imageView.drawable.setTint(imageView.context.getColor(letterCommentViewData.likeReaction.likeButtonColor))
            imageView.setOnClickListener {
                likeButtonClickListener.invoke(letterCommentViewData.letterComment.messageUuid)
            }
        }
        // The reply label is only shown or hidden here; no click listener is attached to it.
        getReplyTextView().also { view ->
            view.setVisible(letterCommentViewData.showReplyButton)
        }
    }

    private fun getIconView(): ImageView {
        return itemView.findViewById(R.id.icon)
    }

    private fun getUserNameView(): TextView {
        return itemView.findViewById(R.id.user_name)
    }

    private fun getCreatedAtView(): TextView {
        return itemView.findViewById(R.id.time)
    }

    private fun getTextContentView(): TextView {
        return itemView.findViewById(R.id.text_content)
    }

    private fun getUnknownContentView(): View {
        return itemView.findViewById(R.id.unknown_content)
    }

    private fun getLikeView(): TextView {
        return itemView.findViewById(R.id.like)
    }

    private fun getLikeButtonView(): ImageView {
        return itemView.findViewById(R.id.like_button)
    }

    private fun getReplyTextView(): TextView {
        return itemView.findViewById(R.id.reply_text)
    }

    /**
     * Called by bind before it reveals the single body view that matches the content type.
     */
    private fun hideAllContentView() {
        getTextContentView().setVisible(false)
        getUnknownContentView().setVisible(false)
    }
}
