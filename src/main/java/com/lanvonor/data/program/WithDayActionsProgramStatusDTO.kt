/*
 * Gson model of a day-actions program status: a notifiable flag and an icon image.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class WithDayActionsProgramStatusDTO(
        @SerializedName("is_notifiable") val isNotifiable: Boolean,
        @SerializedName("icon_image") val image: LegacyImageDTO
)
