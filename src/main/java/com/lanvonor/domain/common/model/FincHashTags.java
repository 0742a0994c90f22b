/*
 * Wrapper for the hashtags JSON array. The list is nullable, so callers must check it before
 * iterating.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincHashTags {
    @SerializedName("hashtags")
    @Nullable
    public final ArrayList<FincHashTag> hashtags;

    public FincHashTags(@Nullable ArrayList<FincHashTag> hashtags) {
        this.hashtags = hashtags;
    }
}
