/*
 * Carries one advice string as a recipe tip component.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryRecipePoint(
    @SerializedName("advice") val advice: String
) : FincTryComponentData
