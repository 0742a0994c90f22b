/*
 * Serializable Gson model of a stamp rally that keeps most fields private and exposes the earned
 * count plus a combined progress label.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class StampRally(
    @SerializedName("id") private val id: Int,
    @SerializedName("name") private val name: String,
    @SerializedName("start_at") private val startAt: Date,
    @SerializedName("end_at") private val endAt: Date,
    @SerializedName("total_stamps_num") private val totalStampsNum: Int,
    @SerializedName("total_earned_stamps_num") val totalEarnedStampsNum: Int,
) : Serializable {
    /**
     * Earned over total, so 3 earned of 10 gives "3/10".
     */
    val earnAndTotalStampNumber: String
        get() = "$totalEarnedStampsNum/$totalStampsNum"
}
