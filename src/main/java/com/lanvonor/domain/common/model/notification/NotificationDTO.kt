/*
 * Holds one notification as Gson reads it from JSON. The @SerializedName keys, such as read_flag,
 * map to Kotlin property names, and the sender's details nest in SenderDTO.
 */
package com.lanvonor.domain.common.model.notification

import com.google.gson.annotations.SerializedName
import java.util.Date

data class NotificationDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("message")
    val message: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("from")
    val sender: SenderDTO,
    @SerializedName("action_type")
    val actionType: String?,
    @SerializedName("read_flag")
    val isRead: Boolean
)
