/*
 * Holds one featured mission's content: id, image, title, publisher name, receivable point count
 * and signature. It also holds a Progress state that is UNKNOWN, NOT_JOINED, JOINED or COMPLETED.
 */
package com.lanvonor.domain.trytop

import co.jp.lanvonor.domain.common.ImageAggregate

data class FeaturedMissionContent(
    val id: Long,
    val image: ImageAggregate,
    val title: String,
    val publisher: Publisher,
    val receivableFincPoint: Int,
    val signature: String,
    val progress: Progress
) {
    data class Publisher(
        val name: String
    )

    enum class Progress {
        UNKNOWN,
        NOT_JOINED,
        JOINED,
        COMPLETED
    }
}
