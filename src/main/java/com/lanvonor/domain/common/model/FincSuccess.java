/*
 * Carries a success flag from a response and exposes it as a DeleteResponse, with isSuccess
 * returning the flag unchanged.
 */
package com.lanvonor.domain.common.model;

import com.lanvonor.domain.common.model.mydata.DeleteResponse;
import com.google.gson.annotations.SerializedName;

public class FincSuccess implements DeleteResponse {

    @SerializedName("success")
    public final boolean success;

    public FincSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }
}
