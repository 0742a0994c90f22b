package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

/**
 * A menu entry of a kind this app does not know; selecting it does nothing.
 */
object UnknownMenuItem : ChatMenuItem.ChatMenuItemAction
