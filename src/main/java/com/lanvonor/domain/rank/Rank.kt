/*
 * Immutable rank model holding a code, display name, colour string, highest-rank flag and sized
 * icon image.
 */
package com.lanvonor.domain.rank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class Rank(
    val code: Code,
    val displayName: String,
    val iconImage: Image,
    val colorCode: String,
    val isHighestRank: Boolean,
) {

    /**
     * Only Code is Parcelable, so it is the one rank type that can be put in a Bundle.
     */
    @Parcelize
    data class Code(
        val string: String,
    ) : Parcelable

    data class Image(
        val url: String,
        val width: Int,
        val height: Int,
    )
}
