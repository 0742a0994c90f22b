/*
 * Merges the open mission list and the user's mission list, received as an android.util.Pair, into
 * sectioned adapter rows. If there are open missions, their Title and one MultipleItem holding all
 * of them come first. A MissionFinishedHeader and the ongoing Title always follow. The list ends
 * with either one SingleItem per user mission or one Empty row, whose message depends on whether
 * the open section appeared.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.content.Context
import android.util.Pair

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.missions.MissionList
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList
import jp.co.fincapp.R

class ToMissionListItemsMapper(
    private val context: Context
) : Function<Pair<MissionList, UserMissionList>, MissionListItems> {

    override fun apply(t: Pair<MissionList, UserMissionList>): MissionListItems {
        return MissionListItems(createList(t.first, t.second))
    }

    private fun createList(
        openList: MissionList,
        userMissionList: UserMissionList
    ): List<MissionListItemType> {

        val openMultipleItemList = openList.activeMissions
        val userMissionItemList = userMissionList.activeMissions

        // Example: two open missions and no user missions give Title(open), MultipleItem(2),
        // MissionFinishedHeader, Title(ongoing), Empty(empty_2). When both lists are empty, the
        // result is MissionFinishedHeader, Title(ongoing), Empty(empty_1).
        val list = if (openMultipleItemList.isEmpty()) {
            mutableListOf<MissionListItemType>()
        } else {
            mutableListOf(
                MissionListItemType.Title(context.getString(R.string.mission_open)),
                MissionListItemType.MultipleItem(openMultipleItemList)
            )
        }

        // These rows are appended whatever either list holds, so the result always has at least
        // three rows.
        list.addAll(
            mutableListOf(
                MissionListItemType.MissionFinishedHeader,
                MissionListItemType.Title(context.getString(R.string.mission_ongoing))
            )
        )

        return if (userMissionItemList.isEmpty()) {

            // mission_empty_1 is used when no open section is shown above, and mission_empty_2
            // when open missions are listed.
            if (openMultipleItemList.isEmpty()) {
                list.addAll(
                    mutableListOf(
                        MissionListItemType.Empty(context.getString(R.string.mission_empty_1))
                    )
                )
            } else {
                list.addAll(
                    mutableListOf(
                        MissionListItemType.Empty(context.getString(R.string.mission_empty_2))
                    )
                )
            }

            list
        } else {
            userMissionItemList.forEach {
                list.add(MissionListItemType.SingleItem(it))
            }
            list
        }
    }
}
