/*
 * Maps a bot selection model to a domain ChatBot by copying its chat name and id.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.FincChatBotSelectionDataModel
import com.lanvonor.domain.fichat.ChatBot

fun FincChatBotSelectionDataModel.convertToChatBot(): ChatBot = ChatBot(
    name = chatName,
    id = chatId
)
