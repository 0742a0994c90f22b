/*
 * Wraps one chat post message, read from and written to JSON under the key "chat_post".
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincChatPost {
  @SerializedName("chat_post")
  public final FincChatPostMessage chatPostMessage;

  public FincChatPost(FincChatPostMessage chatPostMessage) {
    this.chatPostMessage = chatPostMessage;
  }
}
