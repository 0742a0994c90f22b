/*
 * Detail block that carries one piece of markdown text as a CharSequence.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

data class MissionLineMarkdownData(val markdownText: CharSequence) : MissionDetailData()
