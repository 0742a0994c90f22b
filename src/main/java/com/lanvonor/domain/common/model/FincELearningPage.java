/*
 * One e-learning page holding only its image, Serializable as the chapter's page list needs.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincELearningPage implements Serializable {
    @SerializedName("image")
    public final FincImage image;

    public FincELearningPage(FincImage image) {
        this.image = image;
    }
}
