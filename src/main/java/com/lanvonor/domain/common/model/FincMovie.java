/*
 * Movie reference with its URL, thumbnail and pixel size, plus a getter for its height-to-width
 * ratio. It is Serializable together with its nested Thumb.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincMovie implements Serializable {
    @SerializedName("url")
    public final String url;
    @SerializedName("thumb")
    public final FincMovie.Thumb thumb;
    @SerializedName("width")
    public final int width;
    @SerializedName("height")
    public final int height;

    public FincMovie(String url, Thumb thumb, int width, int height) {
        this.url = url;
        this.thumb = thumb;
        this.width = width;
        this.height = height;
    }

    public float getAspectRatio() {
        // Casts height to float before dividing, so 1080 / 1920 gives 0.5625 instead of integer 0.
        // A width of 0 returns 0 rather than an infinite or NaN ratio.
        return width != 0 ? (float) height / width : 0.0F;
    }

    public int getHeight() {
        return height;
    }

    public Thumb getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public static class Thumb implements Serializable {
        @SerializedName("url")
        public final String url;

        public Thumb(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
