/*
 * One NpsActionType variant, carrying a broadcast post group ID.
 */
package com.lanvonor.domain.nps

data class OpenGroupChatRoom(val broadcastPostGroupId: Long) : NpsActionType()
