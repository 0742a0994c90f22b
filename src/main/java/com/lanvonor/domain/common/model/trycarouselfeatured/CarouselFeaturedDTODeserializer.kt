/*
 * Picks the DataDTO subtype for each carousel entry. deserialize reads the "type" string and
 * passes only the nested "data" object to Gson's context, which then builds AdvertisingDTO or
 * ContentDTO. ContentDTO's sealed action field then needs its own type-tagged decoding.
 */
package com.lanvonor.domain.common.model.trycarouselfeatured

import com.lanvonor.domain.common.model.trycarouselfeatured.CarouselFeaturedDTO.DataDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CarouselFeaturedDTODeserializer : JsonDeserializer<DataDTO> {
    companion object {
        private const val JSON_KEY_TYPE = "type"
        private const val JSON_KEY_DATA = "data"
        private const val TYPE_ADVERTISING = "advertising"
        private const val TYPE_CONTENT = "content"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DataDTO {
        val rootJsonObject = json!!.asJsonObject
        // If the entry has no "type" key, this is null and type.asString throws.
        val type = rootJsonObject.get(JSON_KEY_TYPE)
        val dataJsonObject = rootJsonObject.getAsJsonObject(JSON_KEY_DATA)

        return when (type.asString) {
            TYPE_ADVERTISING -> {
                context!!.deserialize<DataDTO.AdvertisingDTO>(
                    dataJsonObject,
                    DataDTO.AdvertisingDTO::class.java
                )
            }
            TYPE_CONTENT -> {
                context!!.deserialize<DataDTO.ContentDTO>(
                    dataJsonObject,
                    DataDTO.ContentDTO::class.java
                )
            }
            else -> {
                // Any other tag, such as an upper-case "CONTENT", ends here, and the entry's data
                // is dropped.
                DataDTO.UnknownDTO
            }
        }
    }
}
