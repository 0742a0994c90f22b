/*
 * Represents a mission program's chat as a closed set of cases: a support chat, a group chat, or a
 * placeholder for when no chat is defined, all exposing the same room, posting, notification and
 * image fields.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image
import co.jp.lanvonor.domain.common.ImageAggregate

import com.lanvonor.domain.newchat.NewRoomId

sealed class MissionProgramChat {

    abstract val roomId: NewRoomId
    abstract val postable: Boolean
    abstract val hasNotification: Boolean
    abstract val image: ImageAggregate

    /**
     * Placeholder whose defaults allow no posting and show no notification; not a data class, so
     * instances compare by identity.
     */
    class Undefined(
        override val roomId: NewRoomId = NewRoomId(0L),
        override val postable: Boolean = false,
        override val hasNotification: Boolean = false,
        override val image: ImageAggregate = ImageAggregate(Image("", 0, 0), null, null)
    ) : MissionProgramChat()

    data class SupportChat(
        override val roomId: NewRoomId,
        override val postable: Boolean,
        override val hasNotification: Boolean,
        override val image: ImageAggregate
    ) : MissionProgramChat()

    data class GroupChat(
        override val roomId: NewRoomId,
        override val postable: Boolean,
        override val hasNotification: Boolean,
        override val image: ImageAggregate
    ) : MissionProgramChat()
}
