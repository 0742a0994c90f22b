/*
 * The DataDTO variant that InformationViewDTODeserializer picks when ui_type parses to
 * IMAGE_WITH_HEADER_AND_BUTTONS; uiType keeps the raw string.
 */
package com.lanvonor.data.adviceengine

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class ImageWithHeaderAndButtonsDTO(
    @SerializedName("ui_type")
    val uiType: String,
    @SerializedName("header")
    val headerDTO: HeaderDTO,
    @SerializedName("image")
    val imageDTO: LegacyImageDTO,
    @SerializedName("footer")
    val footerDTO: FooterDTO
) : DataDTO()
