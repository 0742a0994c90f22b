/*
 * Row model that holds markdown text as a CharSequence, so it can carry styled spans.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionLineMarkdownViewModel(val markdownText: CharSequence) : MissionItemViewModel()
