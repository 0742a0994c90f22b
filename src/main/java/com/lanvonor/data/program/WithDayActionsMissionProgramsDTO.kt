/*
 * Gson wrapper that exposes the with_day_actions_programs JSON array as list of program DTOs.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class WithDayActionsMissionProgramsDTO(
        @SerializedName("with_day_actions_programs") val list: List<WithDayActionsMissionProgramDTO>
)
