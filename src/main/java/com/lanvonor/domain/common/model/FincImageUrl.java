/*
 * Image address with optional thumbnail addresses and pixel size, decoded from JSON.
 * getThumbSmallUrl falls back to the full url when no small thumbnail is given. getAspectRatio
 * gives height over width.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class FincImageUrl implements Serializable {
    @SerializedName("url")
    public final String url;

    @SerializedName("thumb_url")
    @Nullable
    public final String thumbUrl;

    @SerializedName("thumb_small_url")
    @Nullable
    public final String thumbSmallUrl;

    @SerializedName("width")
    public final int width;

    @SerializedName("height")
    public final int height;

    public FincImageUrl(String url, String thumbUrl, @Nullable String thumbSmallUrl, int width, int height) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.thumbSmallUrl = thumbSmallUrl;
        this.width = width;
        this.height = height;
    }

    @Nullable
    public String getThumbSmallUrl() {
        // Returns null only when both thumbSmallUrl and url are null.
        return thumbSmallUrl == null ? getUrl() : thumbSmallUrl;
    }

    /**
     * Divides height by width to three decimals, rounding up: 1080 over 1920 is 0.5625, which
     * becomes 0.563. A zero width returns 0 instead of dividing.
     */
    public double getAspectRatio() {
        if (getWidth() != 0) {
            BigDecimal height = new BigDecimal(getHeight());
            BigDecimal width = new BigDecimal(getWidth());
            return height.divide(width, 3, BigDecimal.ROUND_CEILING).doubleValue();
        }

        return 0;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Unlike getThumbSmallUrl, this has no fallback and returns null when thumb_url was absent.
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
