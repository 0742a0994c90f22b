/*
 * Builds the posting message that matches a post data kind, dated with the current time.
 */
package com.lanvonor.domain.fichat

import io.reactivex.Observable
import java.util.Date

fun FiChatMessagePostData.convertToPostingMessage(
  uploadingProgress: Observable<Int>
): FiChatPostingMessage<out FiChatMessagePostData> {
  // The when has no else branch, so it must cover every post data kind; uploadingProgress is
  // passed only to images and is dropped for text and stamps.
  return when (this) {
    is FiChatMessagePostData.TextPostData -> FiChatPostingMessage.PostingTextMessage(
      postData = this,
      date = Date()
    )
    is FiChatMessagePostData.ImagePostData -> FiChatPostingMessage.PostingImageMessage(
      postData = this,
      date = Date(),
      uploadingProgress = uploadingProgress
    )
    is FiChatMessagePostData.StampPostData -> FiChatPostingMessage.PostingStampMessage(
      postData = this,
      date = Date()
    )
  }
}
