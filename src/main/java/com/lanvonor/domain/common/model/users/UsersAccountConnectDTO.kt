/*
 * Maps a JSON body that holds a single success flag.
 */
package com.lanvonor.domain.common.model.users

import com.google.gson.annotations.SerializedName

data class UsersAccountConnectDTO(
    @SerializedName("success") val success: Boolean
)
