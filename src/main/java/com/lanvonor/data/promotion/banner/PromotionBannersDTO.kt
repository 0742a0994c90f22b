/*
 * Gson maps a banner's key, display text and nested action from JSON. ActionTypeDTO turns a raw
 * action-type string into an enum constant, falling back to UNKNOWN.
 */
package com.lanvonor.data.promotion.banner

import com.google.gson.annotations.SerializedName

data class PromotionBannersDTO(
    @SerializedName("key")
    val key: String,
    @SerializedName("display_text")
    val displayText: String,
    @SerializedName("action")
    val action: PromotionBannerActionDTO
) {

    enum class ActionTypeDTO(val type: String) {
        EXTERNAL_BROWSER("external_browser"),
        INTERNAL_WEB("internal_web"),
        TRY_DETAIL("try_detail"),
        MISSION_START("mission_start"),
        UNKNOWN("");

        companion object {

            @JvmStatic
            fun parse(type: String): ActionTypeDTO {
                // The constants are scanned in declaration order, and any string that matches no
                // type yields UNKNOWN instead of throwing. For example, "mission_start" gives
                // MISSION_START and "popup" gives UNKNOWN.
                return values().firstOrNull { it.type == type } ?: UNKNOWN
            }
        }
    }
}
