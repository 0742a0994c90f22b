/*
 * One ingredient line of a try recipe: its name and quantity as text, the owning recipe id and a
 * display order.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike the sibling models, this implements Serializable rather than FincTryComponentData.
 */
data class FincTryRecipeMaterial(
    @SerializedName("id") val id: Int,
    @SerializedName("try_recipe_id") val tryRecipeId: Int,
    @SerializedName("display_order") val displayOrder: Int,
    @SerializedName("name") val name: String,
    @SerializedName("quantity") val quantity: String
) : Serializable
