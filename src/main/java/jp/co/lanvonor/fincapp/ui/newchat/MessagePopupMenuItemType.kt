package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.newchat.MenuItem

/**
 * The items of a message's popup menu are the message's own menu actions (copy, delete, hide,
 * report).
 */
typealias MessagePopupMenuItemType = MenuItem
