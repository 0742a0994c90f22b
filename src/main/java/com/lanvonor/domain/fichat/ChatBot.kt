/*
 * A chat bot identified by its name and numeric id.
 */
package com.lanvonor.domain.fichat

data class ChatBot(
    val name: String,
    val id: Int
)
