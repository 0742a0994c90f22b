/*
 * Converts a network try content card into the domain PartialTryContent, as an RxJava Function
 * that works in a map operator or can be called directly. apply copies the card's scalar fields in
 * order and takes the author's name, image, ID, badge and follow flag from card.author. The
 * companion helpers pick the media type and user name, and @JvmStatic exposes them to Java callers
 * as static methods.
 */
package co.jp.lanvonor.data.trial

import android.annotation.SuppressLint
import android.text.TextUtils

import co.jp.lanvonor.domain.common.FincImage
import co.jp.lanvonor.domain.common.IconBadgeKind
import co.jp.lanvonor.domain.common.MediaInterface
import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.trial.PartialTryContent
import co.jp.lanvonor.domain.trial.StateKind

import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.FincMovie
import com.lanvonor.domain.common.model.FincTryContentCard

import io.reactivex.functions.Function

class PartialTryContentMapper : Function<FincTryContentCard, PartialTryContent> {
    @SuppressLint("VisibleForTests")
    override fun apply(card: FincTryContentCard) =
            PartialTryContent(
                    card.contentId,
                    card.contentType,
                    card.isOfficial,
                    createMediaInterface(card.movie, card.image),
                    card.description,
                    card.title,
                    createUserName(card.author),
                    card.author.imageUrl.url,
                    card.author.fincUserId,
                    IconBadgeKind.convertToIconBadge(card.author.iconBadge),
                    card.url,
                    card.tryTodosCount,
                    card.tryPageViewCount,
                    card.isMyTryTodo,
                    card.isMyContent,
                    card.author.isFollowedByMe,
                    StateKind.convertToState(card.state),
                    card.isNewPost,
                    card.isTryTodoOnceAdded,
                    card.createdAt,
                    card.publishedAt,
                    card.isOldTry,
                    card.permalinkHash,
                    card.url,
                    card.webUrl,
                    card.isOpenInWeb,
                    card.tryCommentsCount
            ).apply {
                // hashTags is not a constructor parameter, so the Kotlin apply block sets it on
                // the new object before it is returned; TryContentMapper.getConciergeTags does the
                // tag conversion.
                hashTags = TryContentMapper.getConciergeTags(card.conciergeTags)
            }

    companion object {
        @JvmStatic
        fun createUserName(user: FincTryContentCard.User): String {
            return user.displayName
        }

        // Uses the movie when it has a URL, otherwise falls back to the image
        @JvmStatic
        fun createMediaInterface(movie: FincMovie, imageUrl: FincImageUrl): MediaInterface {
            // TextUtils.isEmpty is true for both a null and a zero-length URL, so either one means
            // the card has no movie and a FincImage is built from the image URL, its two thumbnail
            // URLs and its size.
            return if (TextUtils.isEmpty(movie.url)) {
                FincImage(
                        imageUrl.url,
                        imageUrl.thumbUrl,
                        imageUrl.thumbSmallUrl,
                        imageUrl.width,
                        imageUrl.height
                )
            } else {
                // The movie's single thumb URL fills both thumbnail arguments of Movie.
                Movie(
                        movie.url,
                        movie.thumb.url,
                        movie.thumb.url,
                        movie.width,
                        movie.height
                )
            }
        }
    }

}
