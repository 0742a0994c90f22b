/*
 * Gson model that wraps the list of selectable chat bots from the "chat_bots" key.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincChatBotSelectionListDataModel(
    @SerializedName("chat_bots") val chatBotSelectionList: List<FincChatBotSelectionDataModel>
)
