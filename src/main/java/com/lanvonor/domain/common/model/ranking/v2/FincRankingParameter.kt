package com.lanvonor.domain.common.model.ranking.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a ranking page asks for: the interval (daily, weekly, ...) and whose results.
 */
data class FincRankingParameter(
    @SerializedName("intervalType") val intervalType: String,
    @SerializedName("rankingUsersType") val rankingUsersType: String
) : Serializable
