/*
 * Turns a UserMission into the detail sheet model as an RxJava Function, so it can be passed to a
 * stream's map step. The header takes the banner, title, status and end time. The row list is
 * built in a fixed order: description, divider, the mission's own components, then rewards,
 * actions and terms. Each of these later groups sits under a section title whose text comes from
 * the Application context's string resources. Each row has its own view model type, so the list is
 * typed as Any.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.app.Application

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.missions.MissionImageAndCaptionData
import jp.co.lanvonor.fincapp.domain.model.missions.MissionLineMarkdownData
import jp.co.lanvonor.fincapp.domain.model.missions.MissionTitleH2Data
import jp.co.lanvonor.fincapp.domain.model.missions.MissionTitleH3Data
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.fincapp.R

class ToMissionViewModelListMapper(private val context: Application) : Function<UserMission, MissionViewModel> {
    override fun apply(mission: UserMission): MissionViewModel {
        val header = HeaderViewModel(mission.bannerImage, mission.title, mission.missionStatus, mission.endAt)

        // The order of the adds is the order shown on screen, so any row added earlier sits above
        // every row added after it.
        val items = mutableListOf<Any>().apply {
            add(MissionDescriptionViewModel(mission.description))
            add(MissionDivider)
            // Null components add nothing, so the rewards title follows the divider directly.
            // Otherwise each component type maps to its matching row model.
            mission.components?.map {
                when (it) {
                    is MissionImageAndCaptionData -> MissionImageAndCaptionViewModel(
                        it.caption,
                        it.imageUrl,
                        it.imageWidth,
                        it.imageHeight,
                        it.url
                    )
                    is MissionLineMarkdownData -> MissionLineMarkdownViewModel(it.markdownText)
                    is MissionTitleH2Data -> MissionTitleH2ViewModel(it.title)
                    is MissionTitleH3Data -> MissionTitleH3ViewModel(it.title)
                }
            }?.let {
                addAll(it)
            }
            add(MissionSectionTitleViewModel(context.getString(R.string.mission_rewards_title)))
            addAll(mission.rewards.map { MissionRewardViewModel(it) })
            add(MissionSectionTitleViewModel(context.getString(R.string.mission_acctions_title)))
            addAll(
                mission.actions.map {
                    // Each action row also gets the mission's status, start, end and id, so all
                    // actions of one mission share these values.
                    MissionActionViewModel(
                        it,
                        mission.missionStatus,
                        mission.startedAt,
                        mission.endAt,
                        mission.id
                    )
                }
            )
            add(MissionSectionTitleViewModel(context.getString(R.string.mission_terms_and_conditions)))
            add(MissionTermsAndConditionsViewModel(mission.note))
        }

        return MissionViewModel(header, items)
    }
}
