/*
 * Wraps a single string read from the JSON url key.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUrl {
    @SerializedName("url")
    public final String url;

    public FincUrl(final String url) {
        this.url = url;
    }
}
