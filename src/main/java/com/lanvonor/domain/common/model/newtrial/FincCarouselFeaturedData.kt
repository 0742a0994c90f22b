/*
 * Describes one carousel entry read by Gson: id, unit_name, kind and has_movie are declared
 * non-null, while title, description, image_url and url are nullable, so callers must handle their
 * absence.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FincCarouselFeaturedData(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("unit_name") val unitName: String,
    @SerializedName("kind") val kind: String,
    @SerializedName("has_movie") val hasMovie: Boolean
) : Serializable
