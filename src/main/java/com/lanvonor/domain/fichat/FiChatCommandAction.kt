/*
 * Defines the chat command actions this module adds to the library's ChatCommandAction hierarchy;
 * because the classes are sealed, a when over FiChatCommandAction can cover every case without an
 * else branch.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.grouper.CommunityGroupId
import com.google.gson.JsonObject

import evmero.ChatMessageAction

sealed class FiChatCommandAction : ChatMessageAction.ChatCommandAction() {
    /**
     * Each Amadeus command pairs a path fixed by its subclass, such as indirect_message, with the
     * JSON body the caller supplies.
     */
    sealed class AmadeusCommand(val path: String, val requestJsonObject: JsonObject) : FiChatCommandAction() {
        class AmadeusIndirectMessageCommand(requestJsonObject: JsonObject) : AmadeusCommand("indirect_message", requestJsonObject)
        class AmadeusTeamConfirmationMessageCommand(requestJsonObject: JsonObject) : AmadeusCommand("team_members_confirmation", requestJsonObject)
    }

    object UnknownMessageCommand : FiChatCommandAction()
    data class LeaveCommunityAction(val communityGroupId: CommunityGroupId) : FiChatCommandAction()
    data class UserBlockSettingAction(val fincUserId: Int, val block: Boolean) : FiChatCommandAction()
    data class MessageCaptureShareAction(val chatMessageUuid: String) : FiChatCommandAction()
    data class ChatBotCallAction(val botId: Int) : FiChatCommandAction()
    data class NotificationSettingAction(val enable: Boolean) : FiChatCommandAction()
    data class GroupChatMessageCommand(val groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId, val requestJsonObject: JsonObject) : FiChatCommandAction()
}
