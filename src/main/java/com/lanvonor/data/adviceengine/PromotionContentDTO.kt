/*
 * Gson binds promotion content here; action is null whenever the action deserializer matches no
 * known type.
 */
package com.lanvonor.data.adviceengine

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class PromotionContentDTO(
    @SerializedName("ui_type") val uiType: String,
    @SerializedName("header") val headerDTO: HeaderDTO,
    @SerializedName("image") val imageDTO: LegacyImageDTO,
    @SerializedName("action") val actionDTO: PromotionContentActionDTO?,
) : DataDTO()
