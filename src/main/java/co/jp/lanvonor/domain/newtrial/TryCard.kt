/*
 * Holds one card of another Try content and adapts it to TryPartialContentCell, so list cells can
 * show it like any other content. Most cell members forward a field under another name. The rest
 * are fixed values or are worked out from the media, the profile image, the state or the tags.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.HashTag
import co.jp.lanvonor.domain.common.MediaInterface
import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.trial.PickupType
import co.jp.lanvonor.domain.trial.StateKind
import co.jp.lanvonor.domain.trial.TryPartialContentCell
import com.lanvonor.domain.common.model.images.FincImage

/**
 * A card for another Try content, with its media, counts and author.
 */
data class TryCard(
    override val mediaInterface: MediaInterface,
    val contentId: Int,
    override val title: String?,
    override val tryCommentsCount: Int,
    val tryTodosCount: Int,
    val description: String?,
    val tryLikesCount: Int,
    override val permalinkHash: String,
    val profileImage: FincImage,
    val hashTags: List<HashTag>,
    override val tryPageViewCount: Int,
    val contentType: String,
    val displayName: String?,
    val state: String?,
    override val webUrl: String?,
    val openInWeb: Boolean
) : TryPartialContentCell {
    /**
     * A card has no content URL of its own.
     */
    override val contentUrl: String? get() = null
    override val tryContentId: Int get() = contentId
    override val tryContentType: String get() = contentType
    override val userName: String? get() = displayName
    /**
     * A card is never treated as an old Try content.
     */
    override val isOldTry: Boolean get() = false
    override val isOpenInWeb: Boolean get() = openInWeb
    /**
     * Only a Movie media counts; any other MediaInterface gives false.
     */
    override val isMovie: Boolean get() = mediaInterface is Movie
    /**
     * Null when the profile image has no medium size; no other size is tried.
     */
    override val userIconUrl: String? get() = profileImage.mediumImage?.url

    /** A featured content is shown as a pick-up. */
    override val pickupType: PickupType
        get() = if (state != null && StateKind.convertToState(state) == StateKind.FEATURED) PickupType.PICKUP_TYPE_PICKUP else PickupType.NONE

    override fun hasTags(): Boolean = hashTags.isNotEmpty()

    /** "#a  #b": each tag with one leading '#', two spaces between. */
    override fun hashTagsToString(): String = hashTags.joinToString(separator = "  ") { it.toString() }
}
