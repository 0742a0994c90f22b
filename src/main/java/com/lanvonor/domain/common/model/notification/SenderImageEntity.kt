/*
 * Holds a sender's full image URL plus a nested thumbnail, read from the "image" JSON object.
 */
package com.lanvonor.domain.common.model.notification

import com.google.gson.annotations.SerializedName

data class SenderImageEntity(
    @SerializedName("url")
    val url: String,
    @SerializedName("thumb")
    val thumbUrl: SenderThumbImageEntity
)
