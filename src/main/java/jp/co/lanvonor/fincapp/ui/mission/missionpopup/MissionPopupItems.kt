/*
 * Common base type for the popup rows that MissionPopupItemViewHolder binds.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

abstract class MissionPopupItems
