/*
 * A whole featured page read from JSON, tying a HeaderDTO, a ThemeDTO and ordered sections to its
 * key.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class FeaturedPageDTO(
    @SerializedName("key")
    val key: String,
    @SerializedName("header")
    val header: HeaderDTO,
    @SerializedName("theme")
    val theme: ThemeDTO,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("sections")
    val sections: List<SectionDTO>,
)
