/*
 * Section variant for a button, with its type string and its data mapped from JSON keys "type" and
 * "data".
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class ButtonSectionDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: DataDTO,
) : SectionDTO() {
    data class DataDTO(
        @SerializedName("title")
        val title: String,
        @SerializedName("action")
        val action: ActionDTO?,
    )
}
