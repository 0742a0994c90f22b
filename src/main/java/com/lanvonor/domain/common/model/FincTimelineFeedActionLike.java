/*
 * Immutable result holding one success flag, mapped from the JSON key success.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincTimelineFeedActionLike {

    @SerializedName("success")
    public final boolean success;

    public FincTimelineFeedActionLike(boolean success) {
        this.success = success;
    }
}
