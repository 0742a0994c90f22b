/*
 * Wraps a stamp image whose url and small_thumb sit one level deeper under the outer image key.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincStampImage implements Serializable {

    @SerializedName("image")
    public final StampImage image;

    public FincStampImage(StampImage image) {
        this.image = image;
    }

    /**
     * Not static, so each instance belongs to an enclosing FincStampImage object.
     */
    public class StampImage implements Serializable {

        @SerializedName("url")
        public final String url;

        /**
         * Small thumbnail, read through FincThumbnail.getUrl.
         */
        @SerializedName("small_thumb")
        public final FincThumbnail smallThumb;

        public StampImage(String url, FincThumbnail smallThumb) {
            this.url = url;
            this.smallThumb = smallThumb;
        }
    }
}
