/*
 * Wraps the thumbnail URL from the "thumb" key of a sender's image.
 */
package com.lanvonor.domain.common.model.notification

import com.google.gson.annotations.SerializedName

data class SenderThumbImageEntity(
    @SerializedName("url")
    val url: String,
)
