/*
 * Turns server task and bot selection data into menu entries. A task's action type decides whether
 * the entry opens a deep link, runs a command, redirects to a partner service page or is marked
 * unknown. A bot selection becomes a command that calls that bot.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.FincChatBotSelectionDataModel
import com.lanvonor.domain.common.model.chat.AmadeusCommandActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusDeeplinkActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusPartnerServicePageRedirectActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusTaskDTO
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand
import com.lanvonor.domain.fichat.CommandMenuItem
import com.lanvonor.domain.fichat.DeeplinkMenuItem
import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.fichat.PartnerServicePageRedirectMenuItem
import com.lanvonor.domain.fichat.UnknownMenuItem

import evmero.FunctionalMenuComponent

/**
 * The result is nullable only through the command branch. An unrecognised action type falls to
 * else and still yields an entry with UnknownMenuItem.
 */
fun AmadeusTaskDTO.convertToFunctionalMenu(): FunctionalMenuComponent? =
    when (val amadeusActionDTO = action) {
        is AmadeusDeeplinkActionDTO -> FunctionalMenuComponent(title, DeeplinkMenuItem(amadeusActionDTO.url))
        // Commands that cannot be mapped yield no menu
        is AmadeusCommandActionDTO -> amadeusActionDTO.command.convertToChatMessageAction()?.run {
            // Inside run, this is the converted action, and the title is passed again as the third
            // argument, matching how bot menu entries are built.
            FunctionalMenuComponent(title, CommandMenuItem(this), title)
        }
        is AmadeusPartnerServicePageRedirectActionDTO -> FunctionalMenuComponent(title, PartnerServicePageRedirectMenuItem(amadeusActionDTO.clientId))
        else -> FunctionalMenuComponent(title, UnknownMenuItem)
    }

/**
 * The selection's chatId becomes botId of the call action, and chatName becomes the bot name.
 */
fun FincChatBotSelectionDataModel.convertToChatMenu(): ChatBotMenuItemCommand =
    ChatBotMenuItemCommand(
        botName = chatName,
        commandAction = FiChatCommandAction.ChatBotCallAction(botId = chatId)
    )
