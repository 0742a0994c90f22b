/*
 * Describes a recommended-program banner that adds a heading, banner image and description to a
 * program summary, with light or dark text.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import androidx.annotation.ColorRes
import java.net.URL
import jp.co.fincapp.R

data class RecommendProgramViewData(
    val title: String,
    val heading: String,
    val bannerImageUrl: URL,
    val description: String,
    val textStyle: TextStyle,
    val programSummary: ProgramSummaryViewData
) {
    /**
     * Each style carries its own text color resource, so callers read colorRes rather than
     * branching on the subtype.
     */
    sealed class TextStyle(@ColorRes val colorRes: Int) {
        object Light : TextStyle(R.color.mission_program_top_recommended_program_text_light)
        object Dark : TextStyle(R.color.mission_program_top_recommended_program_text_dark)
    }
}
