/*
 * Wraps the list of active missions; unlike the other models here, not Serializable.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

data class MissionList(
        val activeMissions: List<Mission>
)
