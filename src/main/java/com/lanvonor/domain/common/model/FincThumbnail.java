/*
 * Holds a single image URL from the url key, readable only through getUrl.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincThumbnail implements Serializable {

    @SerializedName("url")
    private final String url;

    public FincThumbnail(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
