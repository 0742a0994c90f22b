/*
 * Models a multiple-choice chat step: the shared AiChatBlock fields plus bounds and options, with
 * parceling generated by @Parcelize rather than written by hand.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import kotlinx.parcelize.Parcelize

/**
 * The user picks between min and max options.
 */
@Parcelize
data class MultipleSelectAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    val min: Int,
    val max: Int,
    val options: List<Option>,
) : AiChatBlock {

    /**
     * Option must be Parcelable so the generated code can write the options list.
     */
    @Parcelize
    data class Option(
        val code: String,
        val name: String,
        val isSelected: Boolean,
    ) : Parcelable
}
