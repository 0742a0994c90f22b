/*
 * Maps a server try card into the domain TryCard by copying its fields one by one, choosing a
 * movie or an image as its media, and rebuilding its concierge tags as HashTag values. Only the
 * media choice and the tag conversion add logic, and every other field passes through unchanged.
 */
package jp.co.lanvonor.fincapp.domain.network

import android.text.TextUtils
import co.jp.lanvonor.domain.common.FincImage
import co.jp.lanvonor.domain.common.HashTag
import co.jp.lanvonor.domain.common.MediaInterface
import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.newtrial.TryCard
import io.reactivex.functions.Function

class TryCardComponentMapper : Function<com.lanvonor.domain.common.model.newtrial.FincTryCard, TryCard> {

    override fun apply(fincTryCard: com.lanvonor.domain.common.model.newtrial.FincTryCard): TryCard {

        val iface = createMediaInterface(fincTryCard.movie, fincTryCard.image)

        val displayName = fincTryCard.displayName

        val contentType = fincTryCard.contentType

        val state = fincTryCard.state

        val contentId = fincTryCard.contentId

        val description = fincTryCard.description

        val hashTags = fincTryCard.tags.map(this::hashTagMapper)

        val profileImage = fincTryCard.profileImage

        val permalinkHash = fincTryCard.permalinkHash

        val title = fincTryCard.title

        val tryCommentsCount = fincTryCard.tryCommentsCount

        val tryLikesCount = fincTryCard.tryLikesCount

        val tryPageViewCount = fincTryCard.tryPageViewCount

        val tryTodosCount = fincTryCard.tryTodosCount

        val webUrl = fincTryCard.webUrl

        val openInWeb = fincTryCard.isOpenInWeb

        // Constructor arguments are positional and in a different order from the reads above, so
        // any change to the order of TryCard's parameters must be mirrored here.
        return TryCard(
            iface, contentId, title, tryCommentsCount, tryTodosCount,
            description, tryLikesCount, permalinkHash, profileImage,
            hashTags, tryPageViewCount, contentType, displayName, state,
            webUrl, openInWeb
        )
    }

    /**
     * A non-empty movie URL wins, and a null or empty one falls back to the image with its
     * optional medium and small sizes.
     */
    private fun createMediaInterface(movie: com.lanvonor.domain.common.model.FincMovie, image: com.lanvonor.domain.common.model.images.FincImage): MediaInterface {

        val iface = if (TextUtils.isEmpty(movie.url)) {
            FincImage(
                image.originalImage.url,
                image.mediumImage?.url,
                image.smallImage?.url,
                image.originalImage.width,
                image.originalImage.height)
        } else {
            // The thumb URL is passed as both the second and the third argument.
            Movie(
                movie.url,
                movie.thumb.url,
                movie.thumb.url,
                movie.width,
                movie.height)
        }

        return iface
    }

    /**
     * Passes 0 and the name's length as the last two arguments, e.g. a 6-character name gives 0
     * and 6.
     */
    private fun hashTagMapper(tag: com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag) : HashTag {
        return HashTag(tag.id, tag.name, 0, tag.name.length)
    }
}
