/*
 * Gson wrapper for a response whose user details sit under the user key.
 */
package com.lanvonor.domain.common.model.v3;

import com.google.gson.annotations.SerializedName;

public class SimpleMe {

    @SerializedName("user")
    public final SimpleMeInfo user;

    public SimpleMe(SimpleMeInfo user) {
        this.user = user;
    }
}
