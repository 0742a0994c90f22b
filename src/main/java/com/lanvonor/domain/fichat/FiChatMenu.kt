/*
 * Sealed base whose every subclass must report its menu type.
 */
package com.lanvonor.domain.fichat

sealed class FiChatMenu {
    abstract val menuType: FiChatMenuType
}
