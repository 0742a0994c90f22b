/*
 * Holds a list of stamps with their category and reports whether the first stamp lacks a usable
 * image URL.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincStamps {
    
    @SerializedName("stamps")
    public final List<FincApiStamp> stamps;

    @SerializedName("stamp_category")
    public final FincStampCategories.Category category;

    public FincStamps(List<FincApiStamp> stamps, FincStampCategories.Category category) {
        this.stamps = stamps;
        this.category = category;
    }

    /**
     * Returns true for a null or empty list, or when the first stamp's image, nested image or URL
     * is null or empty. Only the first stamp is checked, so a list whose first URL is empty counts
     * as empty even if later stamps have URLs.
     */
    public boolean isStampUrlEmpty() {
        if (stamps == null || stamps.isEmpty()) {
            return true;
        }
        if (stamps.get(0).image == null || stamps.get(0).image.image == null || TextUtils.isEmpty(stamps.get(0).image.image.url)) {
            return true;
        }
        return false;
    }
}
