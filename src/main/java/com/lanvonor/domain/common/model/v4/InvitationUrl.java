/*
 * Serializable holder for a single user invitation URL string, read by Gson from the JSON key
 * invitation_url and exposed read-only.
 */
package com.lanvonor.domain.common.model.v4;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ユーザー招待用URLを表すドメインオブジェクト
 */
public class InvitationUrl implements Serializable {
    @SerializedName("invitation_url")
    private final String invitationUrl;

    public InvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }
}
