/*
 * Wraps a domain mission program to give the list screen its header image URL and its item view
 * data.
 */
package jp.co.lanvonor.fincapp.ui.program.mission

import com.lanvonor.domain.program.MissionProgram
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemViewHolder

class MissionItemListViewData(private val domain: MissionProgram) {
    val headerImage: String get() = domain.mainImage.url
    /**
     * Mapped once, on first access, for each instance.
     */
    val missionItems: List<MissionItemViewHolder.MissionItemViewData> by lazy {
        domain.mission.items.map { item ->
            MissionItemViewHolder.MissionItemViewData(item)
        }
    }
}
