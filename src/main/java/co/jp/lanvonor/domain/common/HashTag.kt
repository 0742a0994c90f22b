/*
 * Holds a hashtag's text and its start and end offsets, and renders it with a leading "#".
 */
package co.jp.lanvonor.domain.common

import java.io.Serializable

data class HashTag(
    val id: Int = -1,
    val hashTag: String,
    val startOffset: Int,
    val endOffset: Int
) : Serializable {

    /**
     * Builds a tag with id -1, the same value the primary constructor uses by default.
     */
    constructor(hashTag: String, startOffset: Int, endOffset: Int) :
            this(
                id = -1,
                hashTag = hashTag,
                startOffset = startOffset,
                endOffset = endOffset
            )

    /**
     * Adds the prefix only when it is missing; for example, "kotlin" becomes "#kotlin" and
     * "#kotlin" is returned unchanged.
     */
    override fun toString(): String {
        return if (hashTag.startsWith(HASH_TAG_PREFIX)) {
            hashTag
        } else {
            HASH_TAG_PREFIX + hashTag
        }
    }

    /**
     * This companion holds only the prefix constant.
     */
    companion object Builder {
        private val HASH_TAG_PREFIX = "#"
    }
}
