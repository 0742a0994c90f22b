/*
 * Pairs a chat menu entry with a FincMenuItem as one value for display.
 */
package jp.co.lanvonor.fincapp.ui.chat

import com.lanvonor.socialgroup.common.FincMenuItem
import evmero.ChatMenuItem

data class FiChatOptionMenuViewData(
    val menu: ChatMenuItem,
    val menuItem: FincMenuItem,
)
