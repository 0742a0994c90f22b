package jp.co.lanvonor.fincapp.ui.newchat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Reports the last known position of the message content on a long press
private fun UserMessageContentViewLongTapHandler(
    onMessageLongTapped: (Int, Int, Int) -> Unit,
    userMessageContentViewX: MutableState<Float>,
    userMessageContentViewY: MutableState<Float>,
): (offset: Offset) -> Unit =
    {
        onMessageLongTapped(
            userMessageContentViewX.value.toInt(),
            userMessageContentViewY.value.toInt(),
            0
        )
    }
