/*
 * Turns a tap at any offset into a plain image-click callback.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import androidx.compose.ui.geometry.Offset

/**
 * The tap offset is dropped, so the callback gets no position.
 */
private fun UserMessageContentViewTapHandler(onImageClicked: () -> Unit): (offset: Offset) -> Unit = {
    onImageClicked()
}
