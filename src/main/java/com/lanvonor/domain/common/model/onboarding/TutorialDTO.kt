/*
 * The top-level tutorial read by Gson, with start and end screen strings and the pages as an
 * ordered list of TutorialPageDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TutorialDTO(
    @SerializedName("start_screen") val startScreen: String,
    @SerializedName("end_screen") val endScreen: String,
    @SerializedName("pages") val pages: List<TutorialPageDTO>
) : Serializable
