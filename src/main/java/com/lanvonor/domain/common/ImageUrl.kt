/*
 * Holds one image in up to three sizes, and counts two images as equal when their original URLs
 * match apart from the query.
 */
package com.lanvonor.domain.common

import android.net.Uri

import java.io.Serializable

data class ImageUrl(
    private val original: String,
    private val medium: String?,
    private val small: String?
) : Serializable {
    val originalUrl = original
    val mediumUrl = medium ?: original
    /**
     * Small falls back to medium, which falls back to original, so an original alone fills all
     * three.
     */
    val smallUrl = small ?: mediumUrl

    // スキーム・ホスト・パスを比較してURLの同一性を判定する（クエリは無視）
    override fun equals(other: Any?): Boolean {
        if (other !is ImageUrl) return false
        val uri = Uri.parse(original)
        val otherUri = Uri.parse(other.original)
        return (uri.scheme + uri.host + uri.path) ==
            (otherUri.scheme + otherUri.host + otherUri.path)
    }

    /**
     * Hashes the same joined string that equals compares.
     */
    override fun hashCode(): Int {
        val uri = Uri.parse(original)
        return (uri.scheme + uri.host + uri.path).hashCode()
    }
}
