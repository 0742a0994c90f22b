package com.lanvonor.data.converter

import com.lanvonor.data.nec.lspfsvc.MySpaceBannerDTO.ActionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a MySpace banner action: "show_lspf_portal" needs nothing, "show_lspf_tenant" and
 * "show_finc_webview_with_auth" read their "<type>_detail" object. An unknown type, or a type
 * whose detail is missing, gives Unknown.
 */
class MySpaceBannerActionDTODeserializer : JsonDeserializer<ActionDTO> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActionDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        val jsonObject = json.asJsonObject
        val type = jsonObject["type"]?.takeIf { it.isJsonPrimitive }?.asString ?: return ActionDTO.Unknown
        val detail = jsonObject["${type}_detail"]?.takeIf { it.isJsonObject }
        return when (type) {
            "show_lspf_portal" -> ActionDTO.ShowLspfPortal
            "show_lspf_tenant" -> detail?.let { context.deserialize<ActionDTO.ShowLspfTenant>(it, ActionDTO.ShowLspfTenant::class.java) }
            "show_finc_webview_with_auth" -> detail?.let { context.deserialize<ActionDTO.ShowFincWebViewWithAuth>(it, ActionDTO.ShowFincWebViewWithAuth::class.java) }
            else -> null
        } ?: ActionDTO.Unknown
    }
}
