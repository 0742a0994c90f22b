/*
 * Data for one image-and-caption row; its width and height set the displayed aspect ratio.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionImageAndCaptionViewModel(
    val caption: String,
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val url: String?
) : MissionItemViewModel()
