/*
 * Wraps the numeric id that identifies a NewChatRoom.
 */
package com.lanvonor.domain.newchat

import evmero.RoomId

data class NewRoomId(
    val value: Long
) : RoomId
