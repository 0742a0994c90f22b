package com.lanvonor.domain.common.model.chat

/**
 * Action attached to a chat message
 */
sealed class ChatMessageActionDTO
