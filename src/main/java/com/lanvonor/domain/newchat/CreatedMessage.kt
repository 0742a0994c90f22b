/*
 * Holds one Message; as a data class, equality follows that message.
 */
package com.lanvonor.domain.newchat

data class CreatedMessage(
    val message: Message
)
