/*
 * Sealed base for the mission detail list's row models, so the set of row kinds is closed.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

sealed class MissionItemViewModel
