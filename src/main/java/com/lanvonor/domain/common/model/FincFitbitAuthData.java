/*
 * Carries the authorize_url string exactly as received, with no format or null checks.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincFitbitAuthData {
    /* 認証URL */
    @SerializedName("authorize_url")
    public final String authorizeUrl;

    public FincFitbitAuthData(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }
}
