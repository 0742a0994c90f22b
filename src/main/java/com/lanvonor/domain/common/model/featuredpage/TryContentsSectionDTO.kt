/*
 * Gson parses a featured-page section into this SectionDTO subtype: a type string plus its data.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class TryContentsSectionDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: DataDTO,
) : SectionDTO() {
    /**
     * Title and caption are nullable; items keeps JSON order.
     */
    data class DataDTO(
        @SerializedName("title")
        val title: String?,
        @SerializedName("caption")
        val caption: String?,
        @SerializedName("items")
        val items: List<TryContentSummeryDTO>
    )
}
