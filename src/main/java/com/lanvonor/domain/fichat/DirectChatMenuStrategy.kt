/*
 * Builds and updates the option menu of a direct chat room, whose only entry is a block or unblock
 * command for the other member of a one-on-one room. Menus are published through behavior
 * processors, so initMenu must run first; until it emits, updateBlockStatus finds no list and does
 * nothing. A block setting command flips the entry at once, then calls the blocked-users
 * repository on the IO scheduler and flips the entry back if that call fails.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.userblock.BlockedUsersRepository
import evmero.ChatMenuItem
import evmero.ChatMenuStrategy
import evmero.FunctionalMenuComponent
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DirectChatMenuStrategy<T : FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId>(
    private val chatRoom: FiChatRoom.DirectChatRoom<T>,
    private val blockedUsersRepository: BlockedUsersRepository
) : ChatMenuStrategy {
    override val chatRoomInvalid: BehaviorProcessor<Unit> = BehaviorProcessor.create()
    override val functionalMenus: BehaviorProcessor<List<FunctionalMenuComponent>> = BehaviorProcessor.create()
    override val optionMenuItems: BehaviorProcessor<List<ChatMenuItem>> = BehaviorProcessor.create()

    /**
     * Built once on first use. It is null for rooms that are not 1-on-1 or whose other members
     * include no user member, and in that case no block entry is ever shown.
     */
    private val blockMenu: BlockMenuItemCommand.BlockUserMenuItemCommand? by lazy {
        if (!chatRoom.is1On1) return@lazy null

        val otherMembers = chatRoom.otherMembers
            .map { it.id }
            .filterIsInstance<FiChatMemberId.UserMemberId>()
        val otherMemberId = otherMembers.firstOrNull()

        if (otherMemberId != null) BlockMenuItemCommand.BlockUserMenuItemCommand(otherMemberId.fincUserId)
        else null
    }

    private val unblockMenu: BlockMenuItemCommand.UnBlockUserMenuItemCommand? by lazy {
        if (!chatRoom.is1On1) return@lazy null

        val otherMembers = chatRoom.otherMembers
            .map { it.id }
            .filterIsInstance<FiChatMemberId.UserMemberId>()
        val otherMemberId = otherMembers.firstOrNull()

        if (otherMemberId != null) BlockMenuItemCommand.UnBlockUserMenuItemCommand(otherMemberId.fincUserId)
        else null
    }

    override fun initMenu() {
        initOptionMenu()
        initFunctionalMenu()
    }

    /**
     * Only user block setting actions are handled, and any other action is ignored.
     */
    override fun postChatCommand(commandAction: FiChatCommandAction) {
        when (commandAction) {
            is FiChatCommandAction.UserBlockSettingAction -> {
                // Updating the menu before the request makes the toggle show immediately, and the
                // error handler below restores the previous entry.
                updateBlockStatus(commandAction.fincUserId, commandAction.block)
                blockedUsersRepository.run {
                    if (commandAction.block) blockUser(commandAction.fincUserId)
                    else unblockUser(commandAction.fincUserId)
                }
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .subscribe({}) { e ->
                        updateBlockStatus(commandAction.fincUserId, commandAction.block.not())
                        Timber.e(e)
                    }
            }
            else -> {}
        }
    }

    private fun initOptionMenu() {
        val menuItems: MutableList<ChatMenuItem> = mutableListOf()
        // The room opens with the other member taken as not blocked. Nothing is added when the
        // room is not 1-on-1.
        getBlockMenuToAdd(false)?.let { menuItems.add(it) }

        optionMenuItems.onNext(menuItems)
    }

    private fun initFunctionalMenu() {
        functionalMenus.onNext(emptyList())
    }

    /**
     * Replaces the first block-type entry for fincUserId in place, keeping its position. For
     * example, [BlockUser(42)] with block=true removes index 0 and inserts the unblock entry at
     * index 0. If no entry matches, nothing is emitted.
     */
    private fun updateBlockStatus(fincUserId: Int, block: Boolean) {
        val optionMenuItems = optionMenuItems.value ?: return
        val blockStatusMenuIndex = optionMenuItems.indexOfFirst { menuItem ->
            menuItem is BlockMenuItemCommand && menuItem.fincUserId == fincUserId
        }

        if (blockStatusMenuIndex != -1) {
            val updatedMenuItems = optionMenuItems.toMutableList().apply { removeAt(blockStatusMenuIndex) }
            getBlockMenuToAdd(block)?.let { updatedMenuItems.add(blockStatusMenuIndex, it) }
            this.optionMenuItems.onNext(updatedMenuItems)
        }
    }

    /**
     * A blocked member (true) is offered UnBlockUserMenuItemCommand; a member not blocked,
     * BlockUserMenuItemCommand.
     */
    private fun getBlockMenuToAdd(block: Boolean) = if (block) unblockMenu else blockMenu
}
