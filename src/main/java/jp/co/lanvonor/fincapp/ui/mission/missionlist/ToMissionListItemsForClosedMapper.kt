/*
 * Converts a UserMissionList into MissionListItems as an RxJava Function, so it can be passed
 * straight to map. The context is used only to read the empty-state string.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.content.Context

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList
import jp.co.fincapp.R

class ToMissionListItemsForClosedMapper(
    private val context: Context
) : Function<UserMissionList, MissionListItems> {

    override fun apply(t: UserMissionList): MissionListItems {
        return MissionListItems(createList(t))
    }

    private fun createList(item: UserMissionList): List<MissionListItemType> {
        val activeList = item.activeMissions

        // For example, three active missions give three SingleItem rows with no title, and zero
        // give one Empty row. Order follows activeMissions.
        return if (activeList.isEmpty()) {
            listOf(MissionListItemType.Empty(context.getString(R.string.mission_empty_3)))
        } else {
            val list = mutableListOf<MissionListItemType>()
            activeList.forEach {
                list.add(MissionListItemType.SingleItem(it))
            }
            list
        }
    }
}
