/*
 * Adapts a try-detail record to the TryPartialContentCell shape. Most overrides just return a
 * constructor field, while the media, pickup and tag members derive their values on each read.
 * mediaInterface branches on isMovie, so a movie counts only when its url is non-empty. isRead is
 * the only mutable field, and setting it can move pickupType away from the new marker.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.MediaInterface
import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.trial.PickupType
import co.jp.lanvonor.domain.trial.StateKind
import co.jp.lanvonor.domain.trial.TryPartialContentCell

import com.lanvonor.domain.common.model.FincMovie
import com.lanvonor.domain.common.model.images.FincImage
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag

data class TryDetailPartialContentData(
    val contentTitle: String?,
    val image: FincImage,
    val contentId: Int,
    val contentType: String,
    val movie: FincMovie?,
    val userDisplayName: String,
    val profileImage: FincImage,
    val tryViewCount: Int,
    val permalink: String,
    val state: StateKind,
    val isNewPost: Boolean,
    var isRead: Boolean = false,
    val conciergeTags: List<FincTryConciergeTag>?,
    val oldTry: Boolean,
    val url: String?,
    val web: String?,
    val isWeb: Boolean,
    override val tryCommentsCount: Int,
) : TryPartialContentCell {
    override val contentUrl: String?
        get() = url

    override val permalinkHash: String
        get() = permalink

    override val title: String?
        get() = contentTitle

    override val tryContentId: Int
        get() = contentId

    override val tryContentType: String
        get() = contentType

    override val tryPageViewCount: Int
        get() = tryViewCount

    override val userName: String
        get() = userDisplayName

    override val webUrl: String?
        get() = web

    override val isOldTry: Boolean
        get() = oldTry

    override val isOpenInWeb: Boolean
        get() = isWeb

    override val mediaInterface: MediaInterface get() =
        if (isMovie) {
            // Reaching here means isMovie was true, which implies movie is non-null, because a
            // null movie yields a null url and makes isMovie false.
            movie!!.let {
                Movie(it.url, it.thumb.url, it.thumb.url, it.width, it.height)
            }
        } else {
            // The fully qualified name avoids a clash with the imported FincImage. Width and
            // height always come from the original image.
            co.jp.lanvonor.domain.common.FincImage(
                image.originalImage.url,
                image.mediumImage?.url,
                image.smallImage?.url,
                image.originalImage.width,
                image.originalImage.height,
            )
        }

    override val isMovie: Boolean get() = !movie?.url.isNullOrEmpty()

    override val userIconUrl: String? get() = profileImage.mediumImage?.url

    /**
     * The new check runs first, so an unread new post that is also FEATURED yields
     * PICKUP_TYPE_NEW. Once isRead is set, the same post yields PICKUP_TYPE_PICKUP.
     */
    override val pickupType: PickupType get() = if (isNewPost && !isRead) {
        PickupType.PICKUP_TYPE_NEW
    } else if (state == StateKind.FEATURED) {
        PickupType.PICKUP_TYPE_PICKUP
    } else {
        PickupType.NONE
    }

    override fun hasTags(): Boolean = conciergeTags?.isNotEmpty() == true

    /**
     * The null check lets conciergeTags smart-cast. For example, tags named a and b give "#a  #b",
     * and null or empty tags give "".
     */
    override fun hashTagsToString(): String = if (conciergeTags != null && hasTags()) {
        conciergeTags.joinToString(separator = "  #", prefix = "#") { it.name }
    } else {
        ""
    }
}
