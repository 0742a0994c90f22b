/*
 * Serializable wrapper around one page of ranking users, read from the JSON key
 * rankingUsersPaging; each getter forwards to that paging result.
 */
package com.lanvonor.domain.common.model.graphql.ranking

import com.lanvonor.domain.common.model.ranking.v2.RankingUserDTO
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GraphqlRankingUserPaging(
    @SerializedName("rankingUsersPaging")
    internal var rankingUsersPaging: FincPagingResult<RankingUserDTO, Int>
) : Serializable {

    /**
     * Passes on the paging result's cursor, which may be null.
     */
    fun getCursorId(): Int? {
        return rankingUsersPaging.getCursor()
    }

    fun getRankingUsers(): List<RankingUserDTO> {
        return rankingUsersPaging.getData()
    }

    /**
     * Forwards the paging result's own next-page flag.
     */
    fun hasNextPage(): Boolean {
        return rankingUsersPaging.hasNextPage()
    }

}
