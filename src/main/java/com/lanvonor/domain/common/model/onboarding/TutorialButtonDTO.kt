/*
 * A button label read from the JSON key text; the class implements java.io.Serializable like the
 * other tutorial types.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TutorialButtonDTO(
    @SerializedName("text") val text: String
) : Serializable
