/*
 * Gson-mapped subscription status; detail and sub caption may be absent, while caption is typed
 * non-null.
 */
package com.lanvonor.domain.common.model.subscription

import com.google.gson.annotations.SerializedName

data class FincSubscriptionStatus(
    @SerializedName("detail")
    val detail: Detail?,
    @SerializedName("caption")
    val caption: String,
    @SerializedName("sub_caption")
    val subCaption: String?,
)
