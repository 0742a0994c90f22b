/*
 * Holds a parcelable chat block in which the user picks one option. Each Option carries a code, a
 * label, optional styling and type, and where it leads: an optional scenario and the id of the
 * next block.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import kotlinx.parcelize.Parcelize

/**
 * The user picks one option; an option may lead to another scenario or block.
 */
@Parcelize
data class SingleSelectAiChatBlock(
    override val id: Int,
    override val name: String,
    override val request: String,
    override val scenario: String,
    override val navigationUrl: String,
    override val contents: List<AiChatBlock.Content>,
    val options: List<Option>,
) : AiChatBlock {

    /**
     * scenario, style and optionType may be null, but every option has a nextBlockId.
     */
    @Parcelize
    data class Option(
        val code: String,
        val name: String,
        val style: Style?,
        val optionType: AiChatBlock.OptionType?,
        val scenario: String?,
        val nextBlockId: Int,
    ) : Parcelable {

        /**
         * The colors are held as strings and are not parsed here.
         */
        @Parcelize
        data class Style(
            val backgroundColor: String,
            val borderColor: String,
            val textColor: String,
        ) : Parcelable
    }
}
