/*
 * Gson-mapped result that carries a single flag, read from the JSON key search_allowed and
 * returned by isSearchAllowed.
 */
package com.lanvonor.domain.common.model.v4;

import com.google.gson.annotations.SerializedName;

public class FacebookAuthResult {

    public FacebookAuthResult(boolean initclidnt, boolean hasAddedAppToFacebook) {
        this.hasAddedAppToFacebook = hasAddedAppToFacebook;
    }

    @SerializedName("search_allowed")
    private final boolean hasAddedAppToFacebook;

    public boolean isSearchAllowed() {
        return hasAddedAppToFacebook;
    }
}
