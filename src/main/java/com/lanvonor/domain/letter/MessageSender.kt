/*
 * Holds a sender's fincUserId, display name and profile Image.
 */
package com.lanvonor.domain.letter

import co.jp.lanvonor.domain.common.Image

data class MessageSender(
    val fincUserId: Long,
    val displayName: String,
    val image: Image
)
