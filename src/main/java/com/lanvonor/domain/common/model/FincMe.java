/*
 * Wraps the user object of a response and exposes a few of its values. Each method reads user
 * directly, so a null user throws NullPointerException. The @NonNull URL getters rely on
 * FincMeInfo holding non-null strings.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 自分を表すモデル.
 */
public class FincMe {
    @SerializedName("user")
    public final FincMeInfo user;

    public FincMe(FincMeInfo user) {
        this.user = user;
    }

    public boolean isMale() {
        return user.isMale();
    }

    @NonNull
    public String getConnectedBodycompositionUrl() {
        return user.connectedBodycompositionUrl;
    }

    @NonNull
    public String getUnconnctedBodycompositionUrl() {
        return user.unconnectedBodycompositionUrl;
    }

    public boolean isBodyCompositionConnected() {
        return user.isBodyCompositionConnected;
    }
}
