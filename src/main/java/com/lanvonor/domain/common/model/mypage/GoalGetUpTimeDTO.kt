/*
 * Holds a finc_user_id with its goal get-up time, kept as unparsed text.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

class GoalGetUpTimeDTO(
    @SerializedName("finc_user_id")
    val fincUserId: Long,
    @SerializedName("get_up_time")
    val getUpTime: String,
)
