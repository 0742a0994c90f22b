/*
 * A focus step with a target named by a string, a clickable flag, and an optional balloon that may
 * be null.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TutorialFocusDTO(
    @SerializedName("balloon") val balloonDTO: TutorialBalloonDTO?,
    @SerializedName("clickable") val clickable: Boolean,
    @SerializedName("target") val focusTarget: String
) : Serializable
