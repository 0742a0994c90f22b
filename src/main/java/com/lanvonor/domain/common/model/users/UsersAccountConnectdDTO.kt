/*
 * Maps a connected_accounts JSON array into a list of entries, each with uid, provider and email
 * strings, all declared non-null.
 */
package com.lanvonor.domain.common.model.users

import com.google.gson.annotations.SerializedName

data class UsersAccountConnectdDTO(
    @SerializedName("connected_accounts") val connectedAccounts: List<ConnectedAccount>
) {
    data class ConnectedAccount(
        @SerializedName("uid") val uid: String,
        @SerializedName("provider") val provider: String,
        @SerializedName("email") val email: String
    )
}
