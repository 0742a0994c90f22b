/*
 * Wraps the RankieSetting object that Gson reads from the JSON key rankieSetting.
 */
package com.lanvonor.domain.common.model.graphql.ranking

import com.lanvonor.domain.common.model.ranking.RankieSetting
import com.google.gson.annotations.SerializedName

class GraphqlRankieSetting(
    @SerializedName("rankieSetting")
    val rankieSetting: RankieSetting
)
