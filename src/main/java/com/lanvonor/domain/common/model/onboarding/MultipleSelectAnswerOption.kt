/*
 * Lets a multiple-select choice parsed from JSON be used as an AnswerOption. Its name serves as
 * the title and its code as the option code, while type, id, next block, scenario, style and
 * static values are fixed.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

class MultipleSelectAnswerOption(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_selected")
    val isSelected: Boolean?
) : AnswerOption {
    override fun getType() = "request"

    override fun getId() = 0

    override fun getTitle() = name

    override fun getNextBlockId(): Int? {
        return null
    }

    override fun getScenarioName(): String? {
        return null
    }

    override fun getStyleOption(): Style? {
        return null
    }

    override fun getOptionCode() = code

    /**
     * If is_selected is absent or null, the option counts as not selected.
     */
    override fun getIsSelected(): Boolean {
        return isSelected ?: false
    }

    override fun getStaticValues(): HashMap<String, Any>? {
        return null
    }
}
