package com.lanvonor.domain.aichat.chatblocks

import com.lanvonor.domain.aichat.AiChatBlock
import kotlinx.parcelize.Parcelize

/**
 * The user picks a date between minDate and maxDate (yyyy-MM-dd).
 */
@Parcelize
data class DateAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    val minDate: String,
    val maxDate: String,
    val defaultDate: String,
    val isSkippable: Boolean,
) : AiChatBlock
