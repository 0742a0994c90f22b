/*
 * Cover of a header: JSON "type" becomes coverType and JSON "data" becomes a LegacyImageDTO image.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class CoverDTO(
    @SerializedName("type")
    val coverType: String,
    @SerializedName("data")
    val image: LegacyImageDTO,
)
