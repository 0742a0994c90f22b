/*
 * Serializable, Gson-mapped ranking period with tabs, status, start and end times, and helpers
 * that derive display values. getRemainingTimes combines status and endAt into a countdown bucket.
 * getImageUrl turns an empty image URL into null, and imageUrl is private so reads go through it.
 */
package com.lanvonor.domain.common.model.ranking

import android.text.TextUtils
import com.lanvonor.domain.common.model.ranking.v3.FincRankingDetailTab
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class GroupRankingDetailDTO(
        @SerializedName("ranking_type") val rankingType: RankingType?,
        @SerializedName("community_id") val communityId: Long?,
        @SerializedName("social_group_id") val socialGroupId: Long?,
        @SerializedName("ranking_code") val rankingCode: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String?,
        @SerializedName("has_anchor_rank") val hasAnchorRank: Boolean,
        @SerializedName("start_at") val startAt: Date,
        @SerializedName("end_at") val endAt: Date,
        @SerializedName("is_marked") val isMarked:Boolean? = false,
        @SerializedName("image_url") private val imageUrl: String?,
        @SerializedName("tabs") val rankingTabs: List<FincRankingDetailTab>,
        @SerializedName("status") val status: RankingStatus,
        @SerializedName("is_ribboned") val isRibboned: Boolean? = false) : Serializable {

    enum class REMAINING_TYPE {
        DAYS, HOURS, WITH_IN_ONE_HOUR, FINISHED
    }

    class RemainingTime(val type: REMAINING_TYPE, val remainings: Int){}

    /**
     * FINISHED status wins regardless of the clock. Otherwise truncated whole hours choose the
     * bucket: 0 or 1 hour gives WITH_IN_ONE_HOUR in minutes, so 5400 s left gives 90; 2 to 24
     * hours gives HOURS; 25 or more gives DAYS, so 30 hours gives 1. A past endAt gives negative
     * minutes.
     */
    fun getRemainingTimes(now: Date): RemainingTime {
        // Milliseconds are truncated to whole seconds and cast to Int. Every later unit comes from
        // this by integer division.
        val _second:Int = ((endAt.time - now.time) / 1000).toInt()
        val _minutes:Int = _second / 60
        val _hours:Int = _second / 3600
        val _days:Int = _hours / 24
        if (status == RankingStatus.FINISHED) {
            return RemainingTime(REMAINING_TYPE.FINISHED, 0)
        }
        if (_hours <= 1) {
            return RemainingTime(REMAINING_TYPE.WITH_IN_ONE_HOUR, _minutes)
        }
        if (2 <= _hours && _hours < 25) {
            return RemainingTime(REMAINING_TYPE.HOURS, _hours)
        }
        return RemainingTime(REMAINING_TYPE.DAYS, _days)
    }

    fun getImageUrl(): String? {
        return if (TextUtils.isEmpty(imageUrl)) {
            null
        } else imageUrl
    }

    /**
     * Each constant's SerializedName is the JSON string Gson matches, and an empty string maps to
     * UNKNOWN.
     */
    enum class RankingType {
        @SerializedName("grouper_ranking")
        GROUPER_RANKING,
        @SerializedName("social_group_ranking")
        SOCIAL_GROUP_RANKING,
        @SerializedName("")
        UNKNOWN
    }

    enum class RankingStatus {
        @SerializedName("awaiting_start")
        AWAITING_START,
        @SerializedName("awaiting_participants")
        AWAITING_PARTICIPANTS,
        @SerializedName("started")
        STARTED,
        @SerializedName("finished")
        FINISHED,
        @SerializedName("")
        UNKNOWN
    }
}
