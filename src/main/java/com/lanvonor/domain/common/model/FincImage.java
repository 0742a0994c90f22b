/*
 * Deprecated wrapper around one nullable FincThumbnailImage under key image; getImage returns that
 * reference, or null when the key was missing.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class FincImage implements Serializable {
    @SerializedName("image")
    @Nullable
    private final FincThumbnailImage image;

    public FincImage(@Nullable FincThumbnailImage image) {
        this.image = image;
    }

    @Nullable
    public FincThumbnailImage getImage() {
        return image;
    }
}
