/*
 * One tutorial page whose dialog, focus and next button are each nullable, so a page can hold any
 * mix of them.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TutorialPageDTO(
    @SerializedName("dialog") val dialog: TutorialDialogDTO?,
    @SerializedName("focus") val focus: TutorialFocusDTO?,
    @SerializedName("next_button") val nextButton: TutorialButtonDTO?
) : Serializable
