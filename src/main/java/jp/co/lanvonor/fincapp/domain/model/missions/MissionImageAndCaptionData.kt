package jp.co.lanvonor.fincapp.domain.model.missions

/**
 * url is nullable.
 */
data class MissionImageAndCaptionData(val caption: String, val imageUrl: String, val imageWidth: Int, val imageHeight: Int, val url: String?) : MissionDetailData()
