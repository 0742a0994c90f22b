/*
 * A balloon holding one string, read by Gson from the JSON key message into the property text.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TutorialBalloonDTO(
    @SerializedName("message") val text: String
) : Serializable
