package com.lanvonor.domain.aichat.chatblocks

import com.lanvonor.domain.aichat.AiChatBlock
import kotlinx.parcelize.Parcelize

/**
 * The user picks where they live; residenceOptionId is the option shown first.
 */
@Parcelize
data class ResidenceAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    val residenceOptionId: Int,
) : AiChatBlock
