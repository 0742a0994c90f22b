/*
 * Serializable holder for the list of community window ranking details that Gson reads from the
 * key myCommunityWindowRankings.
 */
package com.lanvonor.domain.common.model.graphql.ranking

import com.lanvonor.domain.common.model.ranking.CommunityWindowRankingDetail
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GraphqlMyCommunityWindowRankings(
    @SerializedName("myCommunityWindowRankings")
    val rankings: List<CommunityWindowRankingDetail>
) : Serializable
