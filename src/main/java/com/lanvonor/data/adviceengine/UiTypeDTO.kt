/*
 * Maps ui_type strings to constants; parse("entire_screen") gives ENTIRE_SCREEN, and an unmatched
 * string gives UNKNOWN.
 */
package com.lanvonor.data.adviceengine

enum class UiTypeDTO(val type: String) {
    IMAGE_WITH_HEADER_AND_BUTTONS("image_with_header_and_buttons"),
    PROMOTION_CONTENT("promotion_content"),
    ENTIRE_SCREEN("entire_screen"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun parse(type: String): UiTypeDTO = values().find { it.type == type } ?: UNKNOWN
    }
}
