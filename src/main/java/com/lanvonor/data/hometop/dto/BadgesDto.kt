/*
 * Gson fills these classes from JSON with optional "gacha" and "steps_loto" objects, each holding
 * a "content" string.
 */
package com.lanvonor.data.hometop.dto

import com.google.gson.annotations.SerializedName

internal data class BadgesDto(
    @SerializedName("gacha")
    val gacha: GachaInfo?,
    @SerializedName("steps_loto")
    val stepsLoto: StepsLotoInfo?,
) {
    internal data class GachaInfo(
        @SerializedName("content")
        val content: String?,
    )

    /**
     * Its content is declared non-nullable, unlike GachaInfo's.
     */
    internal data class StepsLotoInfo(
        @SerializedName("content")
        val content: String,
    )
}
