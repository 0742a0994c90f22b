/*
 * Maps a command DTO to a chat command action, carrying the body only for team member confirmation
 * and returning UnknownMessageCommand for any other subtype.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.AmadeusCommandDTO
import com.lanvonor.domain.common.model.chat.TeamMembersConfirmationCommandDTO
import com.lanvonor.domain.fichat.FiChatCommandAction

fun AmadeusCommandDTO.convertToChatMessageAction(): FiChatCommandAction {
    return when (this) {
        is TeamMembersConfirmationCommandDTO -> FiChatCommandAction.AmadeusCommand.AmadeusTeamConfirmationMessageCommand(this.body)
        else -> FiChatCommandAction.UnknownMessageCommand
    }
}
