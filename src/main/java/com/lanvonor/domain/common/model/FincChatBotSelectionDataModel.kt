/*
 * Gson model of one chat bot choice, mapped from the JSON keys bot_id and bot_name.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincChatBotSelectionDataModel(
    @SerializedName("bot_id") val chatId: Int,
    @SerializedName("bot_name") val chatName: String
)
