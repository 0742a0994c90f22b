/*
 * Binds a whole letter into a row inflated from view_letter_contents. The row holds a header
 * (sender icon, name, relative time), a like text, a like button, and a LinearLayout with one
 * child view per entry in letter.contents. The header and like parts are refreshed on every bind.
 * The child list is rebuilt only when the messageUuid stored in itemView's tag differs from the
 * incoming letter's. Child holders come from createContentView, are filled by bindContentView and
 * kept in viewHolders. Video children start only through onViewAttachedToWindow and stop only
 * through onViewDetachedFromWindow.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.letter.ImageLetterContent
import com.lanvonor.domain.letter.LetterContent
import com.lanvonor.domain.letter.TextLetterContent
import com.lanvonor.domain.letter.UnknownLetterContent
import com.lanvonor.domain.letter.VideoLetterContent
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.getRelativeDateString
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class LetterContentsViewHolder(
    view: View,
    private val iconClickListener: (fincUserId: Long) -> Unit,
    private val imageClickListener: (url: String) -> Unit,
    private val videoClickListener: (video: Video) -> Unit,
    private val likeCountClickListener: (messageUuid: String) -> Unit,
    private val likeButtonClickListener: (messageUuid: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Inflates with attachToRoot false, so RecyclerView adds the returned view itself.
         */
        fun create(
            parent: ViewGroup?,
            iconClickListener: (fincUserId: Long) -> Unit,
            imageClickListener: (url: String) -> Unit,
            videoClickListener: (video: Video) -> Unit,
            likeCountClickListener: (messageUuid: String) -> Unit,
            likeButtonClickListener: (messageUuid: String) -> Unit
        ): LetterContentsViewHolder {
            val view = LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.view_letter_contents, parent, false)
            return LetterContentsViewHolder(
                view,
                iconClickListener,
                imageClickListener,
                videoClickListener,
                likeCountClickListener,
                likeButtonClickListener,
            )
        }
    }

    /**
     * One inflater, built from the row's context, is shared by every child holder this row
     * creates.
     */
    private val inflater = LayoutInflater.from(view.context)
    /**
     * Holds the holders of the content container's children, in the same order. It is cleared and
     * refilled together with removeAllViews, so the attach and detach hooks reach only the
     * children currently shown.
     */
    private val viewHolders = mutableListOf<LetterContentViewHolder>()

    fun bind(letterContentViewData: LetterContentViewData) {
        // Skip rebuilding the content views when this letter is already shown. Only the
        // messageUuid is compared, so a later bind with a different likeReaction still sets the
        // like text, tint and listeners below.
        val isSameLetter = itemView.tag == letterContentViewData.letter.messageUuid
        // The tag is written before the early return, so the next bind compares against this
        // letter. Example: bind letter A, then A again with a new like count: the header and likes
        // update and the children stay. Binding letter B next rebuilds the children.
        itemView.tag = letterContentViewData.letter.messageUuid
        // The placeholder and the error image are both the default profile drawable.
        getIconView().loadImage(
            uri = Uri.parse(letterContentViewData.letter.sender.image.url),
            placeholderResId = R.drawable.ic_profile_default,
            errorResId = R.drawable.ic_profile_default,
            scaleType = Scale.FILL
        )
        getIconView().setOnClickListener {
            iconClickListener.invoke(letterContentViewData.letter.sender.fincUserId)
        }
        getTimeView().text = letterContentViewData.letter.createdAt.getRelativeDateString(itemView.context)
        getUserNameView().text = letterContentViewData.letter.sender.displayName
        // The like text shows likeCountString through R.string.letter_like and is visible only
        // when showLikeText is true. The tap reports this letter's messageUuid.
        getLikeView().also { textView ->
            textView.setVisible(letterContentViewData.likeReaction.showLikeText)
            textView.text =
                textView.context.getString(R.string.letter_like, letterContentViewData.likeReaction.likeCountString)
            textView.setOnClickListener {
                likeCountClickListener.invoke(letterContentViewData.letter.messageUuid)
            }
        }
        // likeButtonColor is used as a color resource id and resolved through the view's context
        // on each bind.
        getLikeButtonView().also { imageView ->
            imageView.drawable.setTint(imageView.context.getColor(letterContentViewData.likeReaction.likeButtonColor))
            imageView.setOnClickListener {
                likeButtonClickListener.invoke(letterContentViewData.letter.messageUuid)
            }
        }
        // For the same letter, the children and viewHolders from the earlier bind are kept
        // unchanged, including any video already playing.
        if (isSameLetter) return
        /** Viewを再利用する場合は一度削除してから追加する */
        getContentContainer().removeAllViews()
        // Cleared in the same step as the views, so the attach and detach hooks never act on
        // holders whose views were removed.
        viewHolders.clear()
        // Each content entry becomes one child, added in list order. An empty contents list leaves
        // the container empty and viewHolders empty.
        letterContentViewData.letter.contents.forEach { content ->
            val contentViewHolder = createContentView(content)
            getContentContainer().addView(contentViewHolder.itemView)
            bindContentView(contentViewHolder, content)
            viewHolders.add(contentViewHolder)
        }
    }

    private fun getIconView(): ImageView {
        return itemView.findViewById(R.id.icon)
    }

    private fun getUserNameView(): TextView {
        return itemView.findViewById(R.id.user_name)
    }

    private fun getTimeView(): TextView {
        return itemView.findViewById(R.id.time)
    }

    private fun getContentContainer(): LinearLayout {
        return itemView.findViewById(R.id.content)
    }

    private fun getLikeView(): TextView {
        return itemView.findViewById(R.id.like)
    }

    private fun getLikeButtonView(): ImageView {
        return itemView.findViewById(R.id.like_button)
    }

    /**
     * Picks the holder class from the content's type. itemView is cast to ViewGroup and passed as
     * the inflation parent, which requires the row's root view to be a ViewGroup. The resulting
     * view is added to the content container, not to itemView. The image and video holders get
     * lambdas that forward to this row's imageClickListener and videoClickListener.
     */
    private fun createContentView(content: LetterContent): LetterContentViewHolder = when (content) {
        is TextLetterContent -> TextContentViewHolder.create(inflater, itemView as ViewGroup)
        is ImageLetterContent -> ImageContentViewHolder.create(inflater, itemView as ViewGroup) { imageUrl ->
            imageClickListener.invoke(imageUrl)
        }
        is VideoLetterContent -> VideoContentViewHolder.create(inflater, itemView as ViewGroup) { video ->
            videoClickListener.invoke(video)
        }
        is UnknownLetterContent -> UnknownContentViewHolder.create(inflater, itemView as ViewGroup)
    }

    /**
     * A holder's bind runs only when the holder and content types match. This always holds for
     * pairs made by createContentView from the same content; a mismatched pair would be skipped
     * without any binding.
     */
    private fun bindContentView(holder: LetterContentViewHolder, content: LetterContent) {
        when (holder) {
            is TextContentViewHolder -> if (content is TextLetterContent) holder.bind(content)
            is ImageContentViewHolder -> if (content is ImageLetterContent) holder.bind(content)
            is VideoContentViewHolder -> if (content is VideoLetterContent) holder.bind(content)
            is UnknownContentViewHolder -> if (content is UnknownLetterContent) holder.bind(content)
        }
    }

    /**
     * Calls playVideoIfPossible on every video child of the current letter and ignores other
     * children. With no children it does nothing.
     */
    fun onViewAttachedToWindow() {
        viewHolders.forEach { holder ->
            if (holder is VideoContentViewHolder) {
                holder.playVideoIfPossible()
            }
        }
    }

    /**
     * Calls stopVideo on every video child, so playback stops when the row leaves the window.
     */
    fun onViewDetachedFromWindow() {
        viewHolders.forEach { holder ->
            if (holder is VideoContentViewHolder) {
                holder.stopVideo()
            }
        }
    }
}
