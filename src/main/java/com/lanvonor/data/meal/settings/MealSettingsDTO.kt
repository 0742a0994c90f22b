package com.lanvonor.data.meal.settings

import com.google.gson.annotations.SerializedName

/**
 * DTO(data transfer object) class for meal settings.
 *
 * @property isImageAnalysisEnabled If true, analyzes images
 * */
data class MealSettingsDTO(

    @SerializedName("is_image_analysis_enabled")
    val isImageAnalysisEnabled: Boolean

)
