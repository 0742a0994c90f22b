/*
 * Gson response body holding the three summary groups; each SerializedName binds a field to its
 * JSON key, e.g. recommend_program.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class MissionProgramSummaryListsDTO(
    @SerializedName("recommend_program") val recommendedProgramDTO: RecommendedProgramDTO,
    @SerializedName("not_joined_program") val notJoinedProgramDTO: NotJoinedProgramDTO,
    @SerializedName("joined_program") val joinedProgramDTO: JoinedProgramDTO
)
