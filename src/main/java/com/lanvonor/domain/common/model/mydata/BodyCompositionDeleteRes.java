/*
 * Carries the success flag Gson reads from the JSON key success of a delete response, returned by
 * getSuccess; the class also implements DeleteResponse.
 */
package com.lanvonor.domain.common.model.mydata;

import com.google.gson.annotations.SerializedName;

public final class BodyCompositionDeleteRes implements DeleteResponse {
    @SerializedName("success")
    private final boolean success;

    public BodyCompositionDeleteRes(boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
