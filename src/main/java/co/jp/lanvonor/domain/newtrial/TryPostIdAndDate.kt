/*
 * Pairs a post id with three Joda DateTime timestamps, any of which may be null.
 */
package co.jp.lanvonor.domain.newtrial

import org.joda.time.DateTime

data class TryPostIdAndDate(
    val postId: Int,
    val createdAt: DateTime?,
    val updatedAt: DateTime?,
    val publishedAt: DateTime?
)
