/*
 * Reward shown as an icon title and image, read by Gson; the class is open, so it can be
 * subclassed.
 */
package com.lanvonor.domain.common.model.mission

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

open class MissionRewardDTO(
    @SerializedName("icon_title")
    val iconTitle: String,
    @SerializedName("icon_image")
    val iconImage: LegacyImageDTO,
)
