/*
 * Holds the texts, banner image and summary for a recommended mission program, with a text style
 * that may be UNDEFINED.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image

data class RecommendedMissionProgram(
    val title: String,
    val heading: String,
    val bannerImage: Image,
    val description: String,
    val textStyle: TextStyle,
    val summary: ProgramSummary
) {

    enum class TextStyle {
        UNDEFINED,
        LIGHT,
        DARK
    }
}
