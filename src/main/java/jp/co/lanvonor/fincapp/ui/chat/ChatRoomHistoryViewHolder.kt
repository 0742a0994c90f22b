package jp.co.lanvonor.fincapp.ui.chat

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.lanvonor.domain.fichat.FiChatRoomSummary

import de.hdodenhof.circleimageview.CircleImageView

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import jp.co.lanvonor.fincapp.ui.common.TagsView
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.getFormattedDateString
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class ChatRoomHistoryViewHolder(
    view: View,
    private val clickListener: (FiChatRoomSummary) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * These getters run findViewById on every access; the views are not cached.
     */
    private val roomName: TextView
        get() = itemView.findViewById(R.id.room_name)

    private val subTitle: TextView
        get() = itemView.findViewById(R.id.sub_title)

    private val label: TagsView
        get() = itemView.findViewById(R.id.label)

    private val lastSentMessage: TextView
        get() = itemView.findViewById(R.id.last_sent_message)

    private val lastSentAt: TextView
        get() = itemView.findViewById(R.id.last_sent_at)

    private val unreadCount: TextView
        get() = itemView.findViewById(R.id.unread_count)

    private val ivAvatar: CircleImageView
        get() = itemView.findViewById(com.appsflyer.R.id.image)

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: (FiChatRoomSummary) -> Unit
        ): ChatRoomHistoryViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat_room, parent, false)
            return ChatRoomHistoryViewHolder(view, clickListener)
        }
    }

    fun bind(item: ChatRoomListItem.History) {
        val summary = item.summary

        // The listener is set again on every bind, so a recycled holder reports its current
        // summary.
        itemView.setOnClickListener {
            clickListener(summary)
        }

        roomName.text = summary.title
        lastSentMessage.text = summary.latestSentMessage

        // A null or empty subtitle hides the row's subtitle.
        if (!TextUtils.isEmpty(summary.subtitle)) {
            subTitle.setVisible(true)
            subTitle.text = summary.subtitle
        } else {
            subTitle.setVisible(false)
        }

        // Old tags are cleared first so a recycled row does not keep the previous room's label.
        label.clearView()
        summary.label?.let {
            label.addTag(it, R.drawable.gray_rounded_tag_background_eaeaea)
        }

        // Less than 24 hours elapsed shows the time only. For example, sent at 23:00 and viewed at
        // 08:00 the next day, the row still shows the time. Otherwise, the same calendar year
        // shows month and day, and any other year shows the full slash date. A send time in the
        // future gives a negative duration and also falls into the time format.
        val sentAt = summary.latestSentAt?.let {
            val now = LocalDateTime.now()
            val sendDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault())
            val diffDate = Duration.between(sendDate, now)
            val diffDateDays = diffDate.toDays()

            when {
                diffDateDays < 1 -> {
                    sendDate.format(
                        DateTimeFormatter.ofPattern(
                            getFormattedDateString(
                                itemView.context,
                                Format.HHMM
                            )
                        )
                    )
                }
                now.year == sendDate.year -> {
                    sendDate.format(
                        DateTimeFormatter.ofPattern(
                            getFormattedDateString(
                                itemView.context,
                                Format.MMdd
                            )
                        )
                    )
                }
                else -> {
                    sendDate.format(
                        DateTimeFormatter.ofPattern(
                            getFormattedDateString(
                                itemView.context,
                                Format.YYYYMMDD_SLASH
                            )
                        )
                    )
                }
            }
        }
        sentAt?.let { lastSentAt.text = it }

        // A count of zero or below hides the badge.
        if (summary.unreadCount <= 0) {
            unreadCount.setVisible(false)
        } else {
            unreadCount.text = summary.unreadCount.toString()
            unreadCount.setVisible(true)
        }

        val iconImage = summary.iconImage
        if (iconImage == null || TextUtils.isEmpty(iconImage.originalUrl)) {
            // when icon image is empty
            ivAvatar.tag = "profile_default"
            ivAvatar.setImageResource(R.drawable.ic_profile_default)
        } else {
            // when icon image is not empty

            // アイコンが再表示されなければ、再セットする
            ivAvatar.tag = this.adapterPosition
            ivAvatar.loadCircleImage(
                imageUrl = iconImage.originalUrl,
                placeholderResId = R.drawable.ic_profile_default,
                scaleType = Scale.FILL,
                listener = object : CoilImageLoadListener {
                    override fun onSuccess() {
                        if (!TextUtils.equals(
                                ivAvatar.tag.toString(),
                                adapterPosition.toString()
                            )
                        ) {
                            ivAvatar.setImageResource(R.drawable.ic_profile_default)
                        }
                    }

                    override fun onError() {
                        // no_op
                    }
                }
            )
        }
    }
}
