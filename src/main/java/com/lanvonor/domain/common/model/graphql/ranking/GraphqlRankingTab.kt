/*
 * Serializable holder for one FincRankingDetailTab, which Gson reads from the JSON key
 * myRankingTab.
 */
package com.lanvonor.domain.common.model.graphql.ranking

import com.lanvonor.domain.common.model.ranking.v3.FincRankingDetailTab
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GraphqlRankingTab(
        @SerializedName("myRankingTab")
        val fincRankingDetailTab: FincRankingDetailTab
) : Serializable
