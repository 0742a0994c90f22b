/*
 * Holds two strings read from JSON under "cognito_identity_id" and "device_token". They are set
 * once in the constructor, with no check on either value, and exposed read-only through getters.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincPreRegistrationInfo {
    @SerializedName("cognito_identity_id") private final String cognitoIdentityId;
    @SerializedName("device_token") private final String deviceToken;

    public FincPreRegistrationInfo(String cognitoIdentityId, String deviceToken) {
        this.cognitoIdentityId = cognitoIdentityId;
        this.deviceToken = deviceToken;
    }

    public String getCognitoIdentityId() {
        return cognitoIdentityId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

}
