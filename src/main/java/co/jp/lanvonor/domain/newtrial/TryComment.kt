package co.jp.lanvonor.domain.newtrial

import com.lanvonor.domain.common.model.UserPublicInfo
import org.joda.time.DateTime

/**
 * One user's comment on a Try content, as the detail screen lists it.
 */
data class TryComment(
    val id: Int,
    val comment: String,
    val contentType: String,
    val contentId: Int,
    val createdAt: DateTime,
    val lastEditedAt: DateTime,
    val user: UserPublicInfo
)
