/*
 * Button data: its text, an optional KireiWalkIcon, and a deeplink that defaults to null.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

data class KireiWalkButton(
    @SerializedName("text") val text: String,
    @SerializedName("icon") val icon: KireiWalkIcon?,
    @SerializedName("deeplink") val deepLink: String? = null,
) {
}
