/*
 * Holds one user's mission: texts, start and optional end times, images, progress counts, status,
 * rewards, actions and optional detail components.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

import co.jp.lanvonor.domain.common.FincImage
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Private properties still take part in equals, hashCode and copy, yet cannot be read outside the
 * class.
 */
data class UserMission(
    val id: Int,
    val title: String,
    val description: String,
    val note: String,
    private val isCompleted: Boolean?,
    val startedAt: DateTime,
    val endAt: DateTime?,
    private val popupImage: FincImage,
    private val missionType: MissionType,
    val bannerImage: FincImage,
    private val progressNumerator: Int,
    private val progressDenominator: Int,
    val missionStatus: MissionStatus,
    val rewards: List<UserMissionReward>,
    val actions: List<MissionAction>,
    val components: List<MissionDetailData>?
) : Serializable
