/*
 * Chat message action, read by Gson, that carries one url string.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

class DeeplinkActionDTO(
    @SerializedName("url")
    val url: String,
) : ChatMessageActionDTO()
