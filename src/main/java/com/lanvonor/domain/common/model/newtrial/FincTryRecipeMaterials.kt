/*
 * Wraps a recipe's ingredient list as one component, read from the materials key.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryRecipeMaterials(
    @SerializedName("materials") val materials: List<FincTryRecipeMaterial>
) : FincTryComponentData
