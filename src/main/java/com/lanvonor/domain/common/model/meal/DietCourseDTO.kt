/*
 * Gives a diet course's name, key and supplement wording, all non-null strings read from JSON by
 * Gson.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class DietCourseDTO(
    @SerializedName("name") val name: String,
    @SerializedName("key") val key: String,
    @SerializedName("supplement_wording") val supplementWording: String
)
