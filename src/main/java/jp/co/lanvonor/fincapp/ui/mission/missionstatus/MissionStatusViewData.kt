package jp.co.lanvonor.fincapp.ui.mission.missionstatus

/**
 * One row of the mission status list (Kotlin, so that the Kotlin rows implement viewType as a
 * property).
 */
interface MissionStatusViewData {
    val viewType: Int

    /**
     * The argument may be any implementation of this interface, not only the same class.
     */
    fun isSameItem(other: MissionStatusViewData): Boolean
}
