/*
 * Binds one mission program row: the title, the program image, and an optional latest chat message
 * with a sender icon and a notification badge, forwarding taps to a listener. create inflates the
 * row binding without attaching it to the parent, and the adapter calls bind for each position.
 * The latest-message data decides what is shown: the chat button needs a room id, the message row
 * needs non-blank text, and the badge needs a room notification.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.program.MissionProgram
import jp.co.lanvonor.fincapp.databinding.ListItemMissionProgramTodayActionProgramBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TodayActionProgramViewHolder(
    private val binding: ListItemMissionProgramTodayActionProgramBinding,
    private val listener: TodayActionProgramListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: TodayActionProgramListener
        ): TodayActionProgramViewHolder {
            val binding = ListItemMissionProgramTodayActionProgramBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TodayActionProgramViewHolder(binding, listener)
        }
    }

    /**
     * The image click callback reports the holder's adapter position at the time of the tap.
     */
    fun bind(item: TodayActionProgramViewData, position: Int) {
        binding.programTitle.text = item.title

        // 最新のチャットメッセージがない場合、最新のチャットメッセージ表示とグループチャットへの遷移ボタンは不要
        binding.toMissionProgramChat.setVisible(item.latestChatMessageViewData?.roomId != null)

        item.latestChatMessageViewData?.let { latestChatMessageViewData ->
            binding.latestChatMessage.setVisible(latestChatMessageViewData.message.isNotBlank())
            binding.latestMessageText.text = latestChatMessageViewData.message

            // TextUtils.isEmpty covers both null and empty URLs; either one skips loading and
            // shows the placeholder directly.
            if (!TextUtils.isEmpty(latestChatMessageViewData.senderIconUrl)) {
                binding.senderIcon.loadImage(
                    Uri.parse(latestChatMessageViewData.senderIconUrl),
                    errorResId = R.drawable.ic_chat_sender_placeholder,
                    placeholderResId = R.drawable.ic_chat_sender_placeholder,
                    scaleType = Scale.FIT
                )
            } else {
                binding.senderIcon.setImageResource(R.drawable.ic_chat_sender_placeholder)
            }
        } ?: run {
            // Without message data only the message row is hidden here; the chat button and the
            // badge are set by the null checks outside this block.
            binding.latestChatMessage.setVisible(false)
        }
        binding.missionProgramImage.loadImage(
            uri = Uri.parse(item.imageUrl)
        )

        // Listeners are replaced on each bind, so they capture the latest item. Taps on a holder
        // that is no longer in the adapter are ignored.
        binding.missionProgramImage.setOnClickListener {
            val currentPosition = bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onMissionProgramImageClicked(item.identifier, currentPosition)
            }
        }
        binding.toMissionProgramChat.setOnClickListener {
            listener.onMissionProgramToChatButtonClicked(item.identifier)
        }
        binding.latestChatMessage.setOnClickListener {
            // Message data is read at tap time, so changes made to the mutable field after bind
            // are seen here. The tap is dropped unless both the message id and the room id are
            // present.
            val messageViewData = item.latestChatMessageViewData
            if (messageViewData?.messageId != null && messageViewData.roomId != null) {
                listener.onChatMessageClicked(item.identifier, messageViewData.messageId, messageViewData.roomId)
            }
        }

        // 最新のチャットメッセージがある場合はbadgeを表示可能としているが、badgeの表示はroomの状態によって決まるため別途設定
        binding.badgeIcon.setVisible(item.latestChatMessageViewData?.hasRoomNotification ?: false)
    }

    interface TodayActionProgramListener {
        fun onMissionProgramImageClicked(identifier: MissionProgram.Identifier, position: Int)
        fun onMissionProgramToChatButtonClicked(identifier: MissionProgram.Identifier)
        fun onChatMessageClicked(
            identifier: MissionProgram.Identifier,
            messageId: Message.UserMessage.Id,
            roomId: NewRoomId
        )
    }
}
