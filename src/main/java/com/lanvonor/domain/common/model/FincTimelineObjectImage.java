/*
 * Pairs an id and an optional creation date with a FincImage thumbnail. It is Serializable, so
 * Java serialization writes thumbnailImage along with the other fields.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class FincTimelineObjectImage implements Serializable {
    @SerializedName("created_at")
    @Nullable
    public final Date createdAt;

    @SerializedName(value = "id")
    public final int id;

    @SerializedName(value = "image")
    public final FincImage thumbnailImage;

    public FincTimelineObjectImage(@Nullable Date createdAt, int id, FincImage thumbnailImage) {
        this.createdAt = createdAt;
        this.id = id;
        this.thumbnailImage = thumbnailImage;
    }

}
