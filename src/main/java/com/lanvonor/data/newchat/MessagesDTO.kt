package com.lanvonor.data.newchat

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave these non-null properties null.
 */
data class MessagesDTO(
    @SerializedName("latest_read_at")
    val latestReadAt: String,
    @SerializedName("messages")
    val messages: List<MessageDTO>,
)
