/*
 * Wraps an optional FincImage read from the JSON key image. getUrl returns that image's URL, or
 * null when no image is set.
 */
package com.lanvonor.domain.common.model.v4;

import com.google.gson.annotations.SerializedName;

public class FincRedundantImage {
    public FincRedundantImage(FincImage image) {
        this.image = image;
    }

    @SerializedName("image")
    private final FincImage image;

    public String getUrl() {
        return image == null ? null : image.getUrl();
    }

    public FincImage getImage() {
        return image;
    }
}
