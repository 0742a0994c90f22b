/*
 * Models outgoing chat messages that are still being posted, with one data class for each kind of
 * post data: image, stamp or text. Each variant wraps its post data with a date and takes its uuid
 * from that post data.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.fichat.FiChatMessagePostData.ImagePostData
import com.lanvonor.domain.fichat.FiChatMessagePostData.StampPostData
import com.lanvonor.domain.fichat.FiChatMessagePostData.TextPostData
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid
import evmero.ChatPostingMessage
import evmero.OGPHolder
import io.reactivex.Observable
import java.util.Date

sealed class FiChatPostingMessage<T: FiChatMessagePostData>: FiChatMessage(), ChatPostingMessage {
  abstract override val date: Date

  abstract override val postData: T

  data class PostingImageMessage(
    override val postData: ImagePostData,
    override val date: Date,
    val uploadingProgress: Observable<Int>
  ): FiChatPostingMessage<ImagePostData>() {
    /**
     * Copied from the post data when the message is built, so the posting message and its payload
     * share one identifier.
     */
    override val uuid: FiChatMessageUuid = postData.uuid
  }

  data class PostingStampMessage(
    override val postData: StampPostData,
    override val date: Date
  ): FiChatPostingMessage<StampPostData>() {
    override val uuid: FiChatMessageUuid = postData.uuid
  }

  data class PostingTextMessage(
    override val postData: TextPostData,
    override val date: Date
  ): FiChatPostingMessage<TextPostData>(), OGPHolder {

    override val uuid: FiChatMessageUuid = postData.uuid

    /**
     * Computed once from the text when the message is built, not on each read.
     */
    override val urls: List<String> = UrlTextUtils.getUrlsFromText(postData.text)

    /**
     * Fixed to true, because a message being posted is always the user's own.
     */
    override val isMine: Boolean
      get() = true
  }
}
