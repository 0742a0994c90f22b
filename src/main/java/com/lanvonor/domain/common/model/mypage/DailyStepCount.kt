/*
 * A step count paired with its java.util.Date, read from the JSON keys steps and datetime.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName
import java.util.Date

class DailyStepCount(
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("datetime")
    val dateTime: Date
)
