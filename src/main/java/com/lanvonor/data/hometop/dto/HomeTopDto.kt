/*
 * Holds the home screen's top data as Gson reads it: step count and goal, plus nested intake,
 * consumption and gacha-ticket objects, with every field nullable so an absent key gives null.
 */
package com.lanvonor.data.hometop.dto

import com.google.gson.annotations.SerializedName

data class HomeTopDto (
    @SerializedName("steps_count") val stepsCount: Int?,
    @SerializedName("steps_goal_count") val stepsGoalCount: Int?,
    @SerializedName("intaked_calorie") val intakedCalorie: IntakedCalorieDto?,
    @SerializedName("consumed_calorie") val consumedCalorie: ConsumedCalorieDto?,
    @SerializedName("gacha_ticket_info") val gachaTicketInfo: GachaTicketInfoDto?,
)
