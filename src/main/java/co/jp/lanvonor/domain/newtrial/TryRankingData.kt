/*
 * Wraps a PartialTryContent with a rank and score, so a ranking entry can stand wherever a
 * TryPartialContentCell is expected. Every cell property and both tag methods forward to the
 * wrapped content on each read, so the entry always shows that object's current values.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.MediaInterface
import co.jp.lanvonor.domain.trial.PartialTryContent
import co.jp.lanvonor.domain.trial.PickupType
import co.jp.lanvonor.domain.trial.TryPartialContentCell

/**
 * tryContent is private, so callers reach it only through the forwarded members; rank and score
 * are stored as given, with no range check.
 */
data class TryRankingData(
        val rank: Int,
        val score: Int,
        private val tryContent: PartialTryContent
) : TryPartialContentCell {
    override val isOldTry: Boolean get() = tryContent.isOldTry
    override val permalinkHash: String get() = tryContent.permalinkHash
    override val contentUrl: String? get() = tryContent.contentUrl
    override val webUrl: String? get() = tryContent.webUrl
    override val isOpenInWeb: Boolean get() = tryContent.isOpenInWeb
    override val userName: String? get() = tryContent.userName
    override val title: String? get() = tryContent.title
    override val tryPageViewCount: Int get() = tryContent.tryPageViewCount
    override val userIconUrl: String? get() = tryContent.userIconUrl
    override val tryCommentsCount: Int get() = tryContent.tryCommentsCount
    override val isMovie: Boolean get() = tryContent.isMovie
    /**
     * The names differ here: tryContentType and tryContentId read contentType and contentId from
     * the wrapped content.
     */
    override val tryContentType: String get() = tryContent.contentType
    override val tryContentId: Int get() = tryContent.contentId
    override val mediaInterface: MediaInterface get() = tryContent.mediaInterface
    override val pickupType: PickupType get() = tryContent.pickupType

    override fun hasTags() = tryContent.hasTags()

    override fun hashTagsToString(): String = tryContent.hashTagsToString()
}
