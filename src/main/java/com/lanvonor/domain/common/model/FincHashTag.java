/*
 * One hashtag with a nullable tag string and an int count, which a missing count key leaves at
 * zero.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincHashTag implements Serializable {
    @SerializedName("tag")
    @Nullable
    public final String tag;

    @SerializedName("count")
    public final int count;

    public FincHashTag(@Nullable String tag, int count) {
        this.tag = tag;
        this.count = count;
    }
}
