/*
 * Deprecated set of up to three versions of one image, under keys original, medium and small, each
 * a FincImageUrl. Only medium and small are marked nullable. No getter falls back to another size
 * when one is missing.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class FincImageAggregate implements Serializable {
    @SerializedName("original")
    private final FincImageUrl originalImage;

    @SerializedName("medium")
    @Nullable
    private final FincImageUrl mediumImage;

    @SerializedName("small")
    @Nullable
    private final FincImageUrl smallImage;

    /**
     * Stores the three references as given. The fields are final, so an instance cannot be changed
     * after construction.
     */
    public FincImageAggregate(
            FincImageUrl originalImage,
            @Nullable FincImageUrl mediumImage,
            @Nullable FincImageUrl smallImage) {
        this.originalImage = originalImage;
        this.mediumImage = mediumImage;
        this.smallImage = smallImage;
    }

    @Nullable
    public FincImageUrl getMediumImage() {
        return mediumImage;
    }

    public FincImageUrl getOriginalImage() {
        return originalImage;
    }

    @Nullable
    public FincImageUrl getSmallImage() {
        return smallImage;
    }
}
