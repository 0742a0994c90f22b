/*
 * Describes a dialog read from JSON: an id, a type string, a point value, forward and cancel
 * button texts, an action type, a link, an image link, a title and body text. The constructor sets
 * every field once. getType turns a type string into the two-value Type enum, and
 * isForwardTextEmpty reports whether the forward text is null or empty.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseDialog implements Serializable {
  @SerializedName("id")
  public final int id;

  @Nullable
  @SerializedName("dialog_type")
  public final String dialogType;

  @SerializedName("point")
  public final int point;

  @Nullable
  @SerializedName("forward_text")
  public final String forwardText;

  @SerializedName("cancel_text")
  public final String cancelText;

  @SerializedName("action_type")
  public final String actionType;

  @SerializedName("url")
  public final String url;

  @SerializedName("image_url")
  public final String imageUrl;

  @SerializedName("title")
  public final String title;

  @SerializedName("text")
  public final String text;


  public BaseDialog(
      int id,
      @Nullable String dialogType,
      int point,
      String forwardText,
      String cancelText,
      String actionType,
      String url,
      String imageUrl,
      String title,
      String text
  ) {
    this.id = id;
    this.dialogType = dialogType;
    this.point = point;
    this.forwardText = forwardText;
    this.cancelText = cancelText;
    this.actionType = actionType;
    this.url = url;
    this.imageUrl = imageUrl;
    this.title = title;
    this.text = text;
  }

  /**
   * Null or empty input returns IMAGE_AND_TEXT before the switch is reached, since a switch on a
   * null string would throw NullPointerException. "ImageOnly" gives IMAGE, and any other text
   * throws IllegalArgumentException.
   */
  public Type getType(@Nullable String value) {
    if (TextUtils.isEmpty(value)) {
      return Type.IMAGE_AND_TEXT;
    }
    switch (value) {
      case "ImageAndText":
        return Type.IMAGE_AND_TEXT;
      case "ImageOnly":
        return Type.IMAGE;
      default:
        throw new IllegalArgumentException("This isn't correct arguments");
    }
  }

  public boolean isForwardTextEmpty() {
    return TextUtils.isEmpty(forwardText);
  }

  public enum Type {IMAGE_AND_TEXT, IMAGE,}
}
