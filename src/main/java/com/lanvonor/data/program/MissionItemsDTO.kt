/*
 * Gson wrapper that holds the list of mission items under the missions key.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class MissionItemsDTO(
    @SerializedName("missions")
    val missions: List<MissionDTO.MissionItemDTO>
)
