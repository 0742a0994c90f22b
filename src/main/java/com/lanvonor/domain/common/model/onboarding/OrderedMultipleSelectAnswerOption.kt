/*
 * Adapts a Gson-parsed option to AnswerOption. The code becomes the option code and the name
 * becomes the title. The type is always "request" and the id is always 0. Style, next block,
 * scenario name and static values are always null.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

class OrderedMultipleSelectAnswerOption(
    @SerializedName("code")
    val code : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("is_selected")
    val isSelected : Boolean?
) : AnswerOption {

    override fun getStyleOption(): Style? {
        return null
    }

    override fun getIsSelected(): Boolean {
        // A missing flag counts as unselected.
        return isSelected ?: false
    }

    override fun getId(): Int {
        return 0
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

    override fun getTitle(): String {
        return name
    }

    override fun getType(): String {
        return "request"
    }


}
