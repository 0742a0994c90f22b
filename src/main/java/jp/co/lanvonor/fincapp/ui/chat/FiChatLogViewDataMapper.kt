/*
 * Turns one chat log entry into the view data that renders it, choosing the view-data class by the
 * entry's runtime type. Received and posting messages share a view-data type where they render
 * alike, but posted images get their own type. Any type not listed yields null, so the caller
 * receives no view data for that entry.
 */
package jp.co.lanvonor.fincapp.ui.chat

import com.lanvonor.domain.fichat.FiChatPostingMessage
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.TimeStamp

import evmero.ChatLog

abstract class FiChatLogViewDataMapper {
  companion object {
    fun convertToViewData(chatLog: ChatLog): FiChatContentViewData? {
      return when (chatLog) {
        is FiChatReceivedMessage.TextMessage -> {
          FiChatContentViewData.TextMessageViewData(chatLog)
        }
        is FiChatReceivedMessage.ImageMessage -> {
          FiChatContentViewData.ImageMessageViewData(chatLog)
        }
        is FiChatReceivedMessage.StampMessage -> {
          FiChatContentViewData.StampMessageViewData(chatLog)
        }
        is FiChatReceivedMessage.HTMLMessage -> {
          FiChatContentViewData.HTMLMessageViewData(chatLog)
        }
        is FiChatReceivedMessage.VerticalComponentMessage -> {
          FiChatContentViewData.VerticalComponentMessageViewData(chatLog)
        }
        is FiChatReceivedMessage.NotificationMessage -> {
          FiChatContentViewData.NotificationMessageViewData(chatLog)
        }
        is FiChatPostingMessage.PostingTextMessage -> {
          // Posted text reuses the received text view data, so both are rendered through the same
          // type.
          FiChatContentViewData.TextMessageViewData(chatLog)
        }
        is FiChatPostingMessage.PostingImageMessage -> {
          FiChatContentViewData.PostingImageMessageViewData(chatLog)
        }
        is FiChatPostingMessage.PostingStampMessage -> {
          FiChatContentViewData.StampMessageViewData(chatLog)
        }
        is TimeStamp -> {
          FiChatContentViewData.TimeStampViewData(chatLog)
        }
        is FiChatReceivedMessage.VideoMessage -> {
          FiChatContentViewData.VideoMessageViewData(chatLog)
        }
        is FiChatReceivedMessage.UnknownMessage -> {
          // An unknown message is shown as UpdatePromotionMessageViewData instead of being
          // dropped.
          FiChatContentViewData.UpdatePromotionMessageViewData(chatLog)
        }
        else -> {
          // Any other ChatLog subtype lands here and gets null, including any subtype added later.
          null
        }
      }
    }
  }
}
