/*
 * Gson-mapped wrapper that holds the list read from the "summaries" key.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class NotJoinedProgramDTO(
    @SerializedName("summaries")
    val summaries: List<ProgramSummaryDTO>
)
