package com.lanvonor.domain.common.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralResp {
    @SerializedName("errors")
    public final List<Error> mErrors;

    public GeneralResp(List<Error> errors) {
        mErrors = errors;
    }

    /**
     * Non-static inner class, so creating an Error in code needs an enclosing GeneralResp.
     */
    public class Error {

        public Error(String message) {
            this.message = message;
        }

        @SerializedName("message")
        public final String message;
    }
}
