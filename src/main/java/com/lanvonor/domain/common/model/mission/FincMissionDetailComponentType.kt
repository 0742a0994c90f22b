/*
 * Maps the wire type string of a mission detail component to an enum constant, falling back to
 * UNKNOWN.
 */
package com.lanvonor.domain.common.model.mission

import java.io.Serializable

enum class FincMissionDetailComponentType(private val type: String) : Serializable {
    FINC_LINE_MARKDOWN_STANDARD("line_markdown_standard"),
    FINC_TRY_HEADER_TITLE_H2("header_title_h2"),
    FINC_TRY_HEADER_TITLE_H3("header_title_h3"),
    FINC_TRY_IMAGE_AND_CAPTION("image_and_caption"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun parse(type: String): FincMissionDetailComponentType {
            // Exact string match over the constants; for example "header_title_h3" gives
            // FINC_TRY_HEADER_TITLE_H3, and any unlisted string gives UNKNOWN.
            return values().firstOrNull {
                it.type == type
            } ?: UNKNOWN
        }
    }
}
