/*
 * Shows one trial comment in a TimelineFeedCommentView and routes taps on its icon, settings icon
 * and name to an optional listener. The listener gets the whole component, so it can tell which
 * comment was tapped. create inflates the layout, and bind fills it for each item.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryCommentComponent
import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailCommentBinding
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.TimelineFeedCommentView
import jp.co.lanvonor.fincapp.utils.FincAccountUtils

class TryCommentViewHolder(
    binding: ListItemTryDetailCommentBinding,
    private val commentClickListener: OnCommentClickListener?
) : RecyclerView.ViewHolder(binding.root) {
    private val commentView: TimelineFeedCommentView = binding.commentView

    fun bind(item: TryCommentComponent) {
        item.data.let {
            commentView.setComment(it.comment)
            // The profile icon call is made only when the user has an image URL; a null URL skips
            // it.
            it.user.image.url?.let { imageUrl ->
                commentView.setProfileIcon(imageUrl)
            }
            commentView.setUserName(it.user.displayName)
            commentView.setTimeStamp(it.createdAt.toDate())
            // Listeners are reassigned on every bind, so each one refers to the item currently
            // bound rather than one from before recycling.
            commentView.setOnContributorIconClickListener {
                commentClickListener?.onProfileImageClick(item)
            }
            commentView.setOnSettingIconClickListener {
                commentClickListener?.onSettingClick(item)
            }
            commentView.setOnNameClickListener {
                commentClickListener?.onUserNameClick(item)
            }
            // hideSetting is true exactly when the comment's author id equals the id from
            // FincAccountUtils, so the settings icon is hidden only on the current user's own
            // comments.
            val hideSetting =
                it.user.fincUserId == FincAccountUtils.getFincUserId()
            commentView.setSettingIconHidden(hideSetting)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: OnCommentClickListener?
        ) = ListItemTryDetailCommentBinding
            .inflate(inflater, parent, false).let {
                TryCommentViewHolder(it, listener)
            }
    }

    interface OnCommentClickListener {
        fun onSettingClick(commentComponent: TryCommentComponent)
        fun onProfileImageClick(commentComponent: TryCommentComponent)
        fun onUserNameClick(commentComponent: TryCommentComponent)
    }
}
