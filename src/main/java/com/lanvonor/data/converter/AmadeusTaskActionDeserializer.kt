/*
 * Reads a JSON action object, looks at its "type" string and asks Gson's context to build the
 * matching AmadeusTaskActionDTO subclass. AmadeusActionType.parse turns the string into an enum
 * value, and the when block picks the concrete class for deep links, commands and partner service
 * page redirects. The result is nullable, so callers must handle actions that this code does not
 * map.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.AmadeusActionType
import com.lanvonor.domain.common.model.chat.AmadeusCommandActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusDeeplinkActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusPartnerServicePageRedirectActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusTaskActionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AmadeusTaskActionDeserializer : JsonDeserializer<AmadeusTaskActionDTO> {

    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AmadeusTaskActionDTO? {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val asJsonObject = json.asJsonObject
        // The "type" member must exist and be a JSON primitive; if it is missing, get returns null
        // and this line throws before any mapping.
        val actionName = asJsonObject.get(TYPE_KEY).asString
        val action = AmadeusActionType.parse(actionName)
        // Types without a dedicated subclass give null, which the menu shows as UnknownMenuItem.
        return when (action) {
            AmadeusActionType.DEEPLINK ->
                context.deserialize(json, AmadeusDeeplinkActionDTO::class.java)
            AmadeusActionType.COMMAND ->
                context.deserialize(json, AmadeusCommandActionDTO::class.java)
            AmadeusActionType.PARTNER_SERVICE_PAGE_REDIRECT ->
                context.deserialize(json, AmadeusPartnerServicePageRedirectActionDTO::class.java)
            else -> null
        }
    }
}
