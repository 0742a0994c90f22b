/*
 * Wraps the object under the JSON user key, holding a single FincUserBasicInfo built from it.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * @see FincUserBasicInfo
 */
public class FincUser {
    @SerializedName("user")
    public final FincUserBasicInfo user;

    public FincUser(final FincUserBasicInfo user) {
        this.user = user;
    }
}
