/*
 * Gson body for a joined program, holding a title, a subtitle and a list of program summaries.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class JoinedProgramDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("summaries")
    val summaries: List<ProgramSummaryDTO>
)
