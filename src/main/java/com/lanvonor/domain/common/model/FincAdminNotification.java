/*
 * Holds a notification read from JSON: its id, title, link, start and end times, and whether it
 * has been read. All fields are public and final, and the constructor sets each of them once.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FincAdminNotification {
  @SerializedName("id")
  public final int id;

  @SerializedName("title")
  public final String title;

  @SerializedName("url")
  public final String url;

  @SerializedName("start_at")
  public final Date startAt;

  @SerializedName("end_at")
  public final Date endAt;

  @SerializedName("read_flag")
  public final boolean readFlag;

  public FincAdminNotification(
      int id,
      String title,
      String url,
      Date startAt,
      Date endAt,
      boolean readFlag
  ) {
    this.id = id;
    this.title = title;
    this.url = url;
    this.startAt = startAt;
    this.endAt = endAt;
    this.readFlag = readFlag;
  }
}
