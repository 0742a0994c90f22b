/*
 * Outcome events for actions on one chat message, each carrying the affected message id; delete
 * and hide have success and failure cases, while report has only success.
 */
package com.lanvonor.domain.newchat

import evmero.MessageId

sealed class ChatMessageEvent {
    abstract val messageId: MessageId

    data class DeleteSucceeded(override val messageId: MessageId) : ChatMessageEvent()
    data class DeleteFailed(override val messageId: MessageId) : ChatMessageEvent()
    data class HideSucceeded(override val messageId: MessageId) : ChatMessageEvent()
    data class HideFailed(override val messageId: MessageId) : ChatMessageEvent()
    data class ReportSucceeded(override val messageId: MessageId) : ChatMessageEvent()
}
