/*
 * Carries a unit_name string as a FincTryComponentData.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryAdBanner(
    @SerializedName("unit_name") val unitName: String,
) : FincTryComponentData
