/*
 * Detailed frame: image URL, dimensions, hashtags and design items placed on it.
 */
package jp.co.lanvonor.fincapp.domain.model.snap

data class DetailFrame(
        val id: Int,
        val imageUrl: String,
        val frameWidth: Int,
        val frameHeight: Int,
        val hashTags: List<String>,
        val designItems: List<SnapFrameDesignItem>
)
