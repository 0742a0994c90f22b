/*
 * Turns a carousel action JSON object into one ContentActionDTO subtype. deserialize reads the
 * "type" string, then hands only the nested "data" object back to Gson's context for the matching
 * data class. Each subtype's fields must therefore sit under "data", not beside "type". Tags it
 * does not know become the shared UnknownActionDTO singleton instead of an error.
 */
package com.lanvonor.domain.common.model.trycarouselfeatured

import com.lanvonor.domain.common.model.trycarouselfeatured.CarouselFeaturedDTO.DataDTO.ContentActionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CarouselFeaturedContentActionDTODeserializer : JsonDeserializer<ContentActionDTO> {
    companion object {
        private const val JSON_KEY_TYPE = "type"
        private const val JSON_KEY_DATA = "data"

        private const val TYPE_TRANSITION_MISSION_PROGRAM_DETAIL = "transition_mission_program_detail"
        private const val TYPE_CUSTOM_URL_SCHEME = "custom_url_scheme"
        private const val TYPE_SHOW_FINC_WEBVIEW_WITH_AUTH = "show_finc_webview_with_auth"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ContentActionDTO {
        val rootJsonObject = json!!.asJsonObject
        // A missing "type" key leaves this null, so type.asString below throws a
        // NullPointerException.
        val type = rootJsonObject.get(JSON_KEY_TYPE)
        val dataJsonObject = rootJsonObject.getAsJsonObject(JSON_KEY_DATA)

        // Matching is exact and case-sensitive; for example
        // {"type":"custom_url_scheme","data":{"url":"x"}} yields CustomUrlSchemeActionDTO(url =
        // "x").
        return when (type.asString) {
            TYPE_TRANSITION_MISSION_PROGRAM_DETAIL -> {
                context!!.deserialize<ContentActionDTO.TransitionMissionProgramDetailActionDTO>(
                    dataJsonObject,
                    ContentActionDTO.TransitionMissionProgramDetailActionDTO::class.java
                )
            }
            TYPE_CUSTOM_URL_SCHEME -> {
                context!!.deserialize<ContentActionDTO.CustomUrlSchemeActionDTO>(
                    dataJsonObject,
                    ContentActionDTO.CustomUrlSchemeActionDTO::class.java
                )
            }
            TYPE_SHOW_FINC_WEBVIEW_WITH_AUTH -> {
                context!!.deserialize<ContentActionDTO.ShowFincWebviewWithAuthDTO>(
                    dataJsonObject,
                    ContentActionDTO.ShowFincWebviewWithAuthDTO::class.java
                )
            }
            else -> {
                // Any tag not listed above lands here, and its data object is ignored.
                ContentActionDTO.UnknownActionDTO
            }
        }
    }
}
