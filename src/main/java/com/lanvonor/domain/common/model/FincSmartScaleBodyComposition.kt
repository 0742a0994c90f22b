/*
 * Gson model of one smart scale reading, holding each measurement as raw text. Weight and
 * measurement time are typed non-null, while the other metrics may be null.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincSmartScaleBodyComposition(
    @SerializedName("weight") val weight: String,
    @SerializedName("bmi") val bmi: String?,
    @SerializedName("bodyfat") val bodyfat: String?,
    @SerializedName("measured_at") val measuredAt: String,
    @SerializedName("subfat") val subfat: String? = null,
    @SerializedName("visfat") val visfat: String? = null,
    @SerializedName("water") val water: String? = null,
    @SerializedName("bmr") val bmr: String? = null,
    @SerializedName("muscle") val muscle: String? = null,
    @SerializedName("bone") val bone: String? = null,
    @SerializedName("protein") val protein: String? = null,
    @SerializedName("bodyage") val bodyAge: Int? = null
)
