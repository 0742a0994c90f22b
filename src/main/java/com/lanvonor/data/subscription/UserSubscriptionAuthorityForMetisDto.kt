/*
 * Gson-mapped item that holds a single authority name, read from the JSON key "name".
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class UserSubscriptionAuthorityForMetisDto(
    @SerializedName("name")
    val name: String
)
