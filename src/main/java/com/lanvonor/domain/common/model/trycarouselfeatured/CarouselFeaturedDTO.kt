/*
 * Models the featured carousel response as a list of entries, each either an advertising slot, a
 * content card or an unknown kind. DataDTO and ContentActionDTO are sealed, so Gson cannot build
 * them by itself. CarouselFeaturedDTODeserializer and CarouselFeaturedContentActionDTODeserializer
 * choose the subtype from each element's "type" tag.
 */
package com.lanvonor.domain.common.model.trycarouselfeatured

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class CarouselFeaturedDTO(
    @SerializedName("data") val data: List<DataDTO>
) {
    sealed class DataDTO {
        /**
         * Singleton returned for entries whose type tag is neither advertising nor content, so one
         * unknown entry does not fail the whole list.
         */
        object UnknownDTO : DataDTO() {}
        data class AdvertisingDTO(
            @SerializedName("unit_name") val unitName: String,
            @SerializedName("kind") val kind: String,
            @SerializedName("has_movie") val hasMovie: Boolean
        ) : DataDTO() {}

        data class ContentDTO(
            @SerializedName("id") val id: Int,
            @SerializedName("action") val action: ContentActionDTO,
            @SerializedName("display_order") val displayOrder: Int,
            @SerializedName("start_at") val startAt: String,
            @SerializedName("end_at") val endAt: String,
            @SerializedName("enable") val enable: Boolean,
            @SerializedName("created_at") val createdAt: String,
            @SerializedName("updated_at") val updatedAt: String,
            @SerializedName("condition") val condition: String,
            @SerializedName("title") val title: String,
            @SerializedName("description") val description: String?,
            @SerializedName("image") val image: LegacyImageDTO
        ) : DataDTO()
        sealed class ContentActionDTO {
            data class CustomUrlSchemeActionDTO(@SerializedName("url") val url: String) :
                ContentActionDTO()

            data class TransitionMissionProgramDetailActionDTO(@SerializedName("unique_key") val uniqueKey: String) :
                ContentActionDTO()

            data class ShowFincWebviewWithAuthDTO(@SerializedName("url") val url: String) :
                ContentActionDTO()

            /**
             * Stands for any action tag the deserializer does not recognise.
             */
            object UnknownActionDTO : ContentActionDTO()
        }
    }
}
