/*
 * The read-only view of a Try content that a list cell draws from, so contents from different
 * sources can share one cell. TryCard, for example, forwards some of these members and works out
 * others.
 */
package co.jp.lanvonor.domain.trial

import co.jp.lanvonor.domain.common.MediaInterface

/**
 * What a list cell shows of a Try content.
 */
interface TryPartialContentCell {
    val contentUrl: String?
    val permalinkHash: String
    val title: String?
    val tryContentId: Int
    val tryContentType: String
    val tryPageViewCount: Int
    val userName: String?
    val webUrl: String?
    val isOldTry: Boolean
    val isOpenInWeb: Boolean
    val tryCommentsCount: Int
    val mediaInterface: MediaInterface
    val isMovie: Boolean
    val userIconUrl: String?
    val pickupType: PickupType
    fun hasTags(): Boolean
    fun hashTagsToString(): String
}
