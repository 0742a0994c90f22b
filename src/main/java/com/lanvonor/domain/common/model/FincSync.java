/*
 * Holds the success flag of a sync response, fixed at construction.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincSync {

    @SerializedName("success")
    public final boolean success;

    public FincSync(boolean success) {
        this.success = success;
    }

}
