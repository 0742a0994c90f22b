/*
 * Gson-mapped response item that pairs an identifier with whether the user holds that authority.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class UserSubscriptionAuthorityDto(
    @SerializedName("identifier")
    val identifier: String,

    @SerializedName("has_authority")
    val hasAuthority: Boolean
)
