/*
 * Describes a chat member read from JSON: an id, a user id, a type, an image, an optional icon
 * string and a display name. Every field is final and set once in the constructor.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincChatMember implements Serializable {
  @SerializedName("id")
  public final int id;

  @SerializedName("finc_user_id")
  public final int fincUserId;

  @SerializedName("type")
  public final String type;

  @SerializedName("image")
  public final FincImage image;

  @Nullable
  @SerializedName("display_icon")
  public final String displayIcon;

  @SerializedName("displayname")
  private final String displayName;

  public FincChatMember(
      int id,
      int fincUserId,
      String lastName,
      String firstName,
      String email,
      String displayName,
      String nickName,
      String type,
      FincImage image,
      @Nullable String displayIcon
  ) {
    this.id = id;
    this.fincUserId = fincUserId;
    this.type = type;
    this.image = image;
    this.displayName = displayName;
    this.displayIcon = displayIcon;
  }

  /**
   * Returns the private display name read from the "displayname" key; no other getter exposes it.
   */
  public String getUserName() {
    return displayName;
  }
}
