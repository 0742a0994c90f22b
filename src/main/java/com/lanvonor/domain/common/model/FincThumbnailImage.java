/*
 * Describes an image with a full URL and regular and small thumbnails, read from url, thumb and
 * thumb_small.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincThumbnailImage implements Serializable {

    @SerializedName("thumb")
    private final FincThumbnail thumbnail;

    @SerializedName("url")
    @Nullable
    private final String url;

    @SerializedName("thumb_small")
    @Nullable
    private final FincThumbnail smallThumb;

    public FincThumbnailImage(FincThumbnail thumbnail, @Nullable String url, FincThumbnail smallThumb) {
        this.thumbnail = thumbnail;
        this.url = url;
        this.smallThumb = smallThumb;

    }

    /**
     * Null when the JSON has no thumb_small, so check it before calling getUrl on the result.
     */
    @Nullable
    public FincThumbnail getSmallThumb() {
        return smallThumb;
    }

    /**
     * Not marked nullable, yet Stamp.getUrl still checks it for null before reading its URL.
     */
    public FincThumbnail getThumbnail() {
        return thumbnail;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
