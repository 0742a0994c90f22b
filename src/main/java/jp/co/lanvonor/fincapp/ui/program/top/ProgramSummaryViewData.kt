/*
 * Holds the display-ready data for one mission program card, including its identifier, reward,
 * image, term text and status, tags, and join state.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import com.lanvonor.domain.program.MissionProgram
import java.net.URL
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData

data class ProgramSummaryViewData(
    val id: MissionProgram.Identifier,
    val title: String,
    val reward: MissionProgramViewData.Reward,
    val imageUrl: URL,
    val termDescription: String,
    val tags: List<MissionProgramViewData.Tag>,
    val isJoined: Boolean,
    val termStatus: MissionProgramViewData.TermStatus,
    val isJoinable: Boolean,
)
