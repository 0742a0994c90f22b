package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

/**
 * Opens the page of the partner service known by clientId.
 */
data class PartnerServicePageRedirectMenuItem(val clientId: String) : ChatMenuItem.ChatMenuItemAction
