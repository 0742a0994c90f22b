/*
 * Holds one hashtag together with the count read from contents_count, both set once through the
 * constructor.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincTryHashTag {
    @SerializedName("hashtag")
    public final String hashtag;

    @SerializedName("contents_count")
    public final int contentsCount;

    public FincTryHashTag(String hashtag, int contentsCount) {
        this.hashtag = hashtag;
        this.contentsCount = contentsCount;
    }
}
