/*
 * Base response holding the errors list Gson reads from the errors key, each entry an Error with a
 * message; subclasses add their own data field.
 */
package com.lanvonor.domain.common.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeneralResp implements Serializable {
    @SerializedName("errors")
    public final List<Error> mErrors;

    public GeneralResp(List<Error> errors) {
        mErrors = errors;
    }

    public class Error implements Serializable {

        public Error(String message) {
            this.message = message;
        }

        @SerializedName("message")
        public final String message;
    }
}
