/*
 * Holds the display data for one mission action row in the mission status list: its texts, reward,
 * completion and progress, and an optional second progress block with its own title and completion
 * state.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import com.lanvonor.domain.mission.MissionActionProgressIdInterface
import com.lanvonor.domain.mission.MissionActionStatusInterface
import com.lanvonor.domain.mission.Reward

data class MissionActionViewData(
    val title: String,
    val reward: Reward,
    val actionStatus: MissionActionStatusInterface,
    val buttonLink: String?,
    val buttonLabel: String,
    val isCompleted: Boolean,
    val isUnknown: Boolean,
    val progressDescription: String? = null,
    val progressPercentage: Int = 0,
    private val id: MissionActionProgressIdInterface? = null,
    val additionalProgressStatus: AdditionalProgressStatus? = null
) :
    MissionStatusViewData {
    override val viewType: Int = 3

    /**
     * Rows match only when their ids are equal and the other row is not unknown, so an unknown row
     * is never treated as the same item. Two rows whose ids are both null also match.
     */
    override fun isSameItem(data: MissionStatusViewData): Boolean =
        data is MissionActionViewData && data.id == this.id && !data.isUnknown

    data class AdditionalProgressStatus(
        val title: String,
        val isCompleted: Boolean,
        val progressDescription: String
    )
}
