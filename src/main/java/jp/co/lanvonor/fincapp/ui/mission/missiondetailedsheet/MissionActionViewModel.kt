/*
 * Adapter item for one mission action. It carries the action, the user mission id handed to click
 * callbacks, and the mission's status and period.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import jp.co.lanvonor.fincapp.domain.model.missions.MissionAction
import jp.co.lanvonor.fincapp.domain.model.missions.MissionStatus
import org.joda.time.DateTime

data class MissionActionViewModel(
    val action: MissionAction,
    private val missionStatus: MissionStatus,
    private val startAt: DateTime,
    private val endAt: DateTime?,
    val userMissionId: Int
): MissionItemViewModel()
