/*
 * Carries the force_update flag and the required_version string; both are public final and are set
 * once, by the constructor or by Gson.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUpdateInfo {
    @SerializedName("force_update")
    public final boolean forcedUpdate;

    @SerializedName("required_version")
    public final String requiredVersion;

    public FincUpdateInfo(final boolean forcedUpdate, final String requiredVersion) {
        this.forcedUpdate = forcedUpdate;
        this.requiredVersion = requiredVersion;
    }
}
