/*
 * Opens a chat room for a user id, yielding the strategy that acts on it.
 */
package evmero

import io.reactivex.Single

interface OpenChatRoomStrategy {
    fun openChatRoom(fincUserId: Int): Single<out OpenedChatStrategy>
}
