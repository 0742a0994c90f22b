/*
 * Row data for one program: the identifier used to match rows when diffing, and its displayable
 * actions.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import com.lanvonor.domain.program.MissionProgram
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData

data class MissionProgramWithDayActionViewData(
  val identifier: MissionProgram.Identifier,
  val actions: List<MissionActionViewData>,
)
