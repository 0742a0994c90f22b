/*
 * Gson-mapped share payload: a nullable share type plus its content.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincSnsShareContents(
    @SerializedName("share_type") val shareType: String?,
    @SerializedName("content") val content: ShareContent
)
