/*
 * Gson maps one user mission action with a title, a description, separate icons for its enabled
 * and disabled states, a progress denominator and a button whose link may be absent.
 */
package com.lanvonor.domain.common.model.mission

import com.lanvonor.domain.common.model.FincImageAggregate
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys enabled_icon and disabled_icon bind to enableIconImage and disableIconImage.
 */
data class UserMissionActionDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("enabled_icon")
    val enableIconImage: FincImageAggregate,
    @SerializedName("disabled_icon")
    val disableIconImage: FincImageAggregate,
    @SerializedName("progress_denominator")
    val progressDenominator: Int,
    @SerializedName("button_link")
    val buttonLink: String?,
    @SerializedName("button_label")
    val buttonLabel: String,
)
