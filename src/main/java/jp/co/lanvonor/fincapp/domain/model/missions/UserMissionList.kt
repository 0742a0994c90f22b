/*
 * Wraps the list of active user missions in one value object.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

data class UserMissionList(
    val activeMissions: List<UserMission>
)
