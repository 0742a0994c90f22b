/*
 * Function object that reads a chat room's hasNextPage flag.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import evmero.ChatRoom

internal object HasNextPageSelector : (ChatRoom) -> Boolean by { it.hasNextPage }
