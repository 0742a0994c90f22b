/*
 * Holds recipe servings as kind, name, unit and value strings; the value stays text, not a number.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryRecipeServings(
    @SerializedName("kind") val kind: String,
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unit: String,
    @SerializedName("value") val value: String
) : FincTryComponentData
