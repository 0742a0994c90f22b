package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.lanvonor.domain.fichat.FiChatMember
import com.lanvonor.domain.fichat.FiChatMemberId

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date

import jp.co.lanvonor.fincapp.ui.common.FincHorizonLayout
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.format
import jp.co.fincapp.R

/**
 * Base holder for chat messages that all share one conversation layout. bindConversationView puts
 * the subclass's content view into the frame, then sets the time, icon, side and sender name. The
 * protected views and size limits are for subclasses building that content. Every view property
 * runs findViewById each time it is read.
 */
abstract class ChatConversationViewHolder(
  group: ViewGroup?,
  private val iconClickListener: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(group?.context)
        .inflate(R.layout.view_chat_conversation_message, group, false)
) {
  private val conversationContainer: FincHorizonLayout
    get() = itemView.findViewById(
        R.id.container
    )

  protected val iconView: CircleImageView
    get() = itemView.findViewById(
        com.appsflyer.R.id.icon
    )

  protected val timeView: TextView
    get() = itemView.findViewById(
        R.id.chat_time
    )

  protected val userNameView: TextView
    get() = itemView.findViewById(
        R.id.user_name
    )

  private val messageContentView: FrameLayout
    get() = itemView.findViewById(
        com.appsflyer.R.id.content
    )

  /**
   * Sizes are in pixels; for example, a 1080 px wide display gives 712.8.
   */
  protected val maxChatItemWidth: Float
    get() {
      val context = itemView.context
      return DisplayUtils.getDisplayMetrics(context).widthPixels * 0.66f
    }

  /**
   * For example, a 1920 px tall display gives 960.
   */
  protected val maxChatItemHeight: Float
    get() {
      val context = itemView.context
      return DisplayUtils.getDisplayMetrics(context).heightPixels * 0.5f
    }

  fun bindConversationView(
    conversationMessage: ChatConversationMessage,
    contentView: View
  ) {
    setContentView(contentView)
    setPostedAt(conversationMessage.postedAt)
    setSender(conversationMessage.sender)
    setDirection(conversationMessage.isFromRight)
    setUserName(conversationMessage.isFromRight, conversationMessage.sender?.displayName)
  }

  private fun setContentView(contentView: View) {
    // Clearing first means a reused holder shows only the current content; addView throws if
    // contentView still has another parent.
    messageContentView.removeAllViews()
    messageContentView.addView(contentView)
  }

  private fun setPostedAt(postedAt: Date) {
    val context = itemView.context
    val time = postedAt.format(
        context,
        Format.HHMM
    )
    timeView.text = time
  }

  private fun setSender(sender: FiChatMember?) {
    val iconUrl = sender?.image?.smallUrl
    if (iconUrl != null) {
      iconView.loadCircleImage(
          imageUrl = iconUrl,
          placeholderResId = R.drawable.ic_profile_default,
          errorResId = R.drawable.ic_profile_default,
          scaleType = Scale.FILL,
      )
    } else {
      iconView.setImageResource(R.drawable.ic_profile_default)
    }

    // Only user members get a listener that passes fincUserId; any other sender sets null, which
    // clears the listener of a reused holder.
    val memberId = sender?.id as? FiChatMemberId.UserMemberId
    val uiEventListener = memberId?.let {
      View.OnClickListener { _ ->
        iconClickListener?.invoke(it.fincUserId)
      }
    }
    iconView.setOnClickListener(uiEventListener)
  }

  private fun setDirection(isFromRight: Boolean) {
    // Messages from the right hide the icon; messages from the left show it.
    if (isFromRight) {
      conversationContainer.setFromRight()
      iconView.visibility = View.GONE
    } else {
      conversationContainer.setFromLeft()
      iconView.visibility = View.VISIBLE
    }
  }

  private fun setUserName(
    isFromRight: Boolean,
    userName: String?
  ) {
    // The name is shown only for messages from the left; for the right the old text stays in place
    // but is hidden.
    if (isFromRight) {
      userNameView.visibility = View.GONE
    } else {
      userNameView.text = userName
      userNameView.visibility = View.VISIBLE
    }
  }

  companion object
}
