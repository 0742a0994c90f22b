/*
 * Maps a Gson-parsed single-select option to AnswerOption. The code becomes the option code, the
 * name becomes the title, and the nullable style is passed through. The id is always 0, and next
 * block, scenario name and static values are always null.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.FincAiChatBlock
import com.google.gson.annotations.SerializedName

class SingleSelectAnswerOption(
    @SerializedName("code")
    val code : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("style")
    val style: Style?
) : AnswerOption {

    override fun getType(): String {
        // The type comes from the REQUEST entry of FincAiChatBlock.FincAiChatOptionType, not from
        // a string literal.
        return FincAiChatBlock.FincAiChatOptionType.REQUEST.type
    }

    override fun getStyleOption(): Style? {
        return style
    }

    override fun getId(): Int {
        return 0
    }

    override fun getTitle(): String {
        return name
    }

    override fun getIsSelected(): Boolean {
        // This always reports unselected, unlike the ordered option, which reads its parsed flag.
        return false
    }

    override fun getNextBlockId(): Int? {
        return null
    }

    override fun getOptionCode(): String {
        return code
    }

    override fun getScenarioName(): String? {
        return null
    }

    override fun getStaticValues(): HashMap<String, Any>? {
        return null
    }

}
