/*
 * Exposes the JSON metadata array as a list of FincIndication items.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryMetadata(
    @SerializedName(value = "metadata")
    val metadata: List<FincIndication>
) : FincTryComponentData
