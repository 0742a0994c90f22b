/*
 * Holds a movie's URL and thumbnail URL, either of which may be null, together with its pixel
 * width and height, and derives an aspect ratio from the two dimensions. It is Serializable, so an
 * instance can go through standard Java serialization.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincTimelineMovie implements Serializable {
    @SerializedName(value = "url")
    @Nullable
    public final String url;

    @SerializedName(value = "thumb_url")
    @Nullable
    public final String thumbUrl;

    @SerializedName(value = "width")
    public final int width;

    @SerializedName(value = "height")
    public final int height;

    public FincTimelineMovie(@Nullable String url, @Nullable String thumbUrl, int width, int height) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns height divided by width, for example 1080 / 1920 = 0.5625 for a 1920x1080 movie. A
     * width of 0 returns 0 instead of dividing, which would give Infinity or NaN. The float cast
     * is needed because int division would truncate 0.5625 to 0.
     */
    public float getAspectRatio() {
        return width == 0 ? 0 : (float) height / width;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public String getThumbUrl() {
        return thumbUrl;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
