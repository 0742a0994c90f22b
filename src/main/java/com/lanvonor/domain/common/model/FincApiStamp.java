/*
 * Holds a stamp read from JSON: an id, a name, an image, and creation and update times. Both times
 * are marked @Nullable, so callers must check them before use; the other fields carry no such
 * mark.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FincApiStamp {
  @SerializedName("id")
  public final int id;

  @SerializedName("name")
  public final String name;

  @SerializedName("image")
  public final FincStampImage image;

  @Nullable
  @SerializedName("created_at")
  public final Date createdAt;

  @Nullable
  @SerializedName("updated_at")
  public final Date updatedAt;


  public FincApiStamp(int id, String name, FincStampImage image, Date createdAt, Date updatedAt) {
    this.id = id;
    this.name = name;
    this.image = image;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }
}
