/*
 * Chat menu action value that holds a single URL, with equality and copying supplied by the data
 * class.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class DeeplinkMenuItem(val url: String) : ChatMenuItem.ChatMenuItemAction
