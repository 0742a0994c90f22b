/*
 * Row data for one program; as a data class, its equality, including the private fields and the
 * mutable message, drives the adapter's content diff.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import com.lanvonor.domain.program.MissionProgram

data class TodayActionProgramViewData(
    val identifier: MissionProgram.Identifier,
    val title: String,
    private val termDescription: String,
    val imageUrl: String,
    private val totalRewardMile: Int,
    var latestChatMessageViewData: LatestChatMessageViewData? = null
)
