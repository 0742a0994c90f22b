package com.lanvonor.domain.common.model.v4;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of the v4 API, known by its URL.
 */
public class FincImage implements Serializable {
    @SerializedName("url")
    private final String url;

    public FincImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
