/*
 * Detail record for one try that is immutable except for tryCount, which is mutable and defaults
 * to zero.
 */
package co.jp.lanvonor.domain.newtrial

import org.joda.time.DateTime

data class TryDetailInfo(
        val id: Int,
        val permalinkHash: String,
        val header: TryDetailHeader,
        val urlScheme: String,
        val contentType: String,
        val isMyContent: Boolean,
        val isOfficial: Boolean,
        val isLikedByMe: Boolean,
        val myTryDonesCount: Int,
        val tryDonesCount: Int,
        val createdAt: DateTime?,
        val updatedAt: DateTime?,
        val publishedAt: DateTime?,
        var tryCount: Int = 0
)
