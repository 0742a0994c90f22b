/*
 * A titled link whose title and URL strings are read from JSON and kept unchanged.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincrewLink implements Serializable {
    @SerializedName("title")
    public final String title;

    @SerializedName("url")
    public final String url;

    public FincrewLink(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
