/*
 * Featured page header holding title and description text plus a CoverDTO for its image.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class HeaderDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("cover")
    val cover: CoverDTO,
)
