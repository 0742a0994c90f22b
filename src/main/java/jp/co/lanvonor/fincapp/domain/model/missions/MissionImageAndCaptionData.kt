package jp.co.lanvonor.fincapp.domain.model.missions

/**
 * url is nullable; unlike Mission, this is not Serializable.
 */
data class MissionImageAndCaptionData(val caption: String, val imageUrl: String, val imageWidth: Int, val imageHeight: Int, val url: String?) : MissionDetailData()
