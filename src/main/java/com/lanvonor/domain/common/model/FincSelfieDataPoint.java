/*
 * Holds one selfie entry for a user: its id, owner id, image, text content and date, all fixed
 * after construction.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincSelfieDataPoint implements Serializable {

    @SerializedName("id")
    public final int id;

    @SerializedName("user_id")
    public final int userId;

    @SerializedName("image")
    public final FincThumbnailImage thumbnailImage;

    @SerializedName("content")
    public final String content;

    /**
     * Kept as the raw date string from the JSON; no parsing happens here.
     */
    @SerializedName("date")
    public final String date;

    public FincSelfieDataPoint(int id, int userId, FincThumbnailImage thumbnailImage, String content, String date) {
        this.id = id;
        this.userId = userId;
        this.thumbnailImage = thumbnailImage;
        this.content = content;
        this.date = date;
    }
}
