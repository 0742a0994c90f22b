/*
 * Gson model wrapping the steps_count_array JSON list of daily step counts.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

class MyPageDailySteps(@SerializedName("steps_count_array") val steps: List<DailyStepCount>)
