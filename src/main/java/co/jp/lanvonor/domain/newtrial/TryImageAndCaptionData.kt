/*
 * Describes a captioned image by URL, width and height, with a link URL that may be null.
 */
package co.jp.lanvonor.domain.newtrial

data class TryImageAndCaptionData(
    val caption: String,
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val linkUrl: String?
)
