/*
 * Pairs a try content card with its integer rank and score; Gson fills content from the
 * try_content key.
 */
package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.FincTryContentCard
import com.google.gson.annotations.SerializedName

data class FincTryRankingData(
    @SerializedName("rank") val rank: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("try_content") val content: FincTryContentCard
) : FincTryComponentData
