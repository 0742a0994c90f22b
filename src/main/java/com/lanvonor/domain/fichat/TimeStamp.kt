package com.lanvonor.domain.fichat

import evmero.ChatLog

import java.util.Date

/**
 * A date line between the messages of a room.
 */
data class TimeStamp(override val date: Date) : ChatLog
