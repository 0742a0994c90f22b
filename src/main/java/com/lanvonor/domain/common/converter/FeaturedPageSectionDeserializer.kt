/*
 * Chooses the SectionDTO subtype for a featured-page section from its type string and lets the
 * Gson context build it.
 */
package com.lanvonor.domain.common.converter

import com.lanvonor.domain.common.model.featuredpage.ButtonSectionDTO
import com.lanvonor.domain.common.model.featuredpage.SectionDTO
import com.lanvonor.domain.common.model.featuredpage.TryContentsSectionDTO
import com.lanvonor.domain.common.model.featuredpage.UnknownSectionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FeaturedPageSectionDeserializer : JsonDeserializer<SectionDTO> {

    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SectionDTO {
        json!!
        context!!
        val jsonObject = json.asJsonObject

        val type = jsonObject.get(TYPE_KEY).asString
        // Unlike action data, each section is read from the whole object, so its fields sit beside
        // type. try_list and button have their own classes, and any other value becomes
        // UnknownSectionDTO.
        return if (type == "try_list") {
            context.deserialize(json, TryContentsSectionDTO::class.java)
        } else if (type == "button") {
            context.deserialize(json, ButtonSectionDTO::class.java)
        } else {
            context.deserialize(json, UnknownSectionDTO::class.java)
        }
    }
}
