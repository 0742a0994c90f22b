/*
 * Carries only the JSON unit_name string, exposed as a FincTryComponentData.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincAdvertisingInfeedData(
    @SerializedName("unit_name") val unitName: String,
) : FincTryComponentData
