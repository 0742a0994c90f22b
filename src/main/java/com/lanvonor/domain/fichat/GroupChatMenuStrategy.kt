/*
 * Builds the option and functional menus for one group chat room and publishes them through three
 * BehaviorProcessors, which keep the latest value for new subscribers. initMenu publishes the
 * option list with its notification item and then adds group-specific items once the group status
 * arrives. It also publishes the functional menus fetched from two repositories. postChatCommand
 * sends each user action to the matching repository. Notification toggles update the menu first
 * and are reverted on error, and a successful leave emits on chatRoomInvalid.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.amadeus.AmadeusRepository
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.GrouperGroupRepository
import com.lanvonor.domain.grouper.SocialGroupId
import evmero.ChatMenuItem
import evmero.ChatMenuStrategy
import evmero.FunctionalMenuComponent
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

class GroupChatMenuStrategy(
        private val chatRoom: FiChatRoom.GroupChatRoom,
        private val chatRepository: GroupChatRepository,
        private val chatBotRepository: ChatBotRepository,
        private val amadeusRepository: AmadeusRepository,
        private val grouperGroupRepository: GrouperGroupRepository) : ChatMenuStrategy {

    /**
     * Emits only after a LeaveCommunityAction request succeeds.
     */
    override val chatRoomInvalid = BehaviorProcessor.create<Unit>()
    override val functionalMenus =
            BehaviorProcessor.create<List<FunctionalMenuComponent>>()
    override val optionMenuItems = BehaviorProcessor.create<List<ChatMenuItem>>()

    /**
     * Both notification items are created once and reused, so every lookup returns the same object
     * for a given state.
     */
    private val enabledNotificationMenu: NotificationMenuItemCommand.EnabledNotificationMenuItemCommand by lazy {
        NotificationMenuItemCommand.EnabledNotificationMenuItemCommand()
    }

    private val disabledNotificationMenu: NotificationMenuItemCommand.DisabledNotificationMenuItemCommand by lazy {
        NotificationMenuItemCommand.DisabledNotificationMenuItemCommand()
    }

    override fun initMenu() {
        initOptionMenu()
        initFunctionalMenu()
    }

    private fun initFunctionalMenu() {
        // zip emits only after both fetches succeed. If either fails, nothing is published and the
        // error is only logged.
        Single.zip(
                amadeusRepository.fetchMenus(chatRoom.chatRoomId),
                chatBotRepository.fetchMenus(chatRoom.chatRoomId),
                BiFunction(this::mergeFunctionalMenus))
                .subscribe({
                    functionalMenus.onNext(it)
                }, {
                    Timber.e(it)
                })
    }

    private fun mergeFunctionalMenus(
            amadeusMenus: List<FunctionalMenuComponent>,
            chatBotMenus: List<FunctionalMenuComponent>
    ): List<FunctionalMenuComponent> {
        // Amadeus items come first and chat bot items follow. For example, [A1, A2] plus [B1]
        // gives [A1, A2, B1].
        val menus = amadeusMenus.toMutableList().apply {
            addAll(chatBotMenus)
        }
        return menus
    }

    override fun postChatCommand(commandAction: FiChatCommandAction) {
        when (commandAction) {
            is FiChatCommandAction.ChatBotCallAction -> {
                chatBotRepository.postChatBot(chatRoom.chatRoomId, commandAction.botId)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
            }
            is FiChatCommandAction.NotificationSettingAction -> {
                // Update the menu right away and roll it back if the request fails
                updateNotificationSetting(commandAction.enable)
                // The if/else yields whichever request is chosen, and the operators that follow
                // apply to that stream.
                if (commandAction.enable) {
                    chatRepository.enablePushNotifications(chatRoom.chatRoomId)
                } else {
                    chatRepository.disablePushNotifications(chatRoom.chatRoomId)
                }.onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .subscribe({

                        }, {
                            // Restores the previous state by applying the opposite flag. A failed
                            // enable, for example, puts the disabled item back.
                            updateNotificationSetting(!commandAction.enable)
                            Timber.e(it)
                        })
            }
            is FiChatCommandAction.GroupChatMessageCommand -> {
                // A new random UUID string is generated for every post.
                chatRepository.postMessage(commandAction.groupChatRoomId, commandAction.requestJsonObject, UUID.randomUUID().toString())
                        .subscribe({}, {
                            Timber.e(it)
                        })
            }
            is FiChatCommandAction.AmadeusCommand -> {
                amadeusRepository.postAmadeusCommand(commandAction)
                        .subscribe({}, {
                            Timber.e(it)
                        })
            }
            is FiChatCommandAction.LeaveCommunityAction -> {
                // On success, subscribers to chatRoomInvalid are told that this room should no
                // longer be used.
                grouperGroupRepository.deleteGrouperGroupUserStatusMe(commandAction.communityGroupId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            chatRoomInvalid.onNext(Unit)
                        }, {
                            Timber.e(it)
                        })
            }
            else -> {}
        }
    }

    private fun initOptionMenu() {
        // The notification item is always the first entry and reflects the room's stored setting.
        val menus = mutableListOf<ChatMenuItem>().apply {
            add(getNotificationMenu(chatRoom.notificationSetting.isEnabled))
        }
        // The owner type selects the group id type. A null owner or any other type yields null,
        // and then no group items are loaded.
        val groupId = when (chatRoom.ownerInfo?.type) {
            FiChatRoomUniqueIdentifier.OwnerType.SOCIAL_GROUP -> {
                SocialGroupId(chatRoom.ownerInfo!!.id.toLong())
            }
            FiChatRoomUniqueIdentifier.OwnerType.COMMUNITY -> {
                CommunityGroupId(chatRoom.ownerInfo!!.id.toLong())
            }
            else -> {
                null
            }
        }
        groupId?.let {
            initGroupMenu(groupId, menus)
        }
        // This list and the one built in initGroupMenu are the same list. If the status callback
        // has already run, this emission includes the group items. Otherwise the callback
        // publishes them later.
        optionMenuItems.onNext(menus.toList())
    }

    private fun initGroupMenu(
            groupId: GrouperGroupId,
            menus: MutableList<ChatMenuItem>) {
        // The callback appends to the shared menus list and then publishes the whole list again.
        grouperGroupRepository.getGrouperGroupStatus(groupId)
                .subscribe({
                    // Social groups get these items in order: invite (only if invitable), members,
                    // settings, ranking.
                    if (chatRoom.ownerInfo?.type == FiChatRoomUniqueIdentifier.OwnerType.SOCIAL_GROUP) {
                        if (it.isInvitable) {
                            menus.add(SocialGroupInviteMenuItemAction(chatRoom.ownerInfo!!.id))
                        }
                        menus.add(SocialGroupMemberMenuItemAction(
                                chatRoom.ownerInfo!!.id,
                                true))
                        menus.add(SocialGroupSettingMenuItemAction(
                                chatRoom.ownerInfo!!.id))
                        menus.add(RankingMenuItemAction(chatRoom.ownerInfo!!.id))
                    }
                    // Community rooms get only an invite item, and only when the group is
                    // invitable.
                    if (chatRoom.ownerInfo?.type
                            ?: null == FiChatRoomUniqueIdentifier.OwnerType.COMMUNITY) {
                        if (it.isInvitable) {
                            menus.add(GroupInviteMenuItemAction(chatRoom.ownerInfo!!))
                        }
                    }
                    // The leave item carries the action that postChatCommand later routes to
                    // deleteGrouperGroupUserStatusMe.
                    if (groupId is CommunityGroupId &&
                            it.grouperGroup.isLeavable) {
                        menus.add(LeavingCommunityMenuItemAction(LeaveCommunityMenuItemCommand(
                                FiChatCommandAction.LeaveCommunityAction(groupId))))
                    }
                    // The user may have toggled notifications while the status was loading.
                    // Reusing the currently published notification item keeps that toggle from
                    // being overwritten by the older one in menus.
                    val currentNotificationMenu = optionMenuItems.value
                            ?.firstOrNull { menu -> menu is NotificationMenuItemCommand }
                    optionMenuItems.onNext(menus.map { menu ->
                        if (menu is NotificationMenuItemCommand && currentNotificationMenu != null) currentNotificationMenu else menu
                    })
                }, {
                    Timber.e(it)
                })
    }

    private fun updateNotificationSetting(notificationEnabled: Boolean) {
        optionMenuItems.value?.let {
            // The item is replaced at the same index to keep its position. If there is no
            // published list or no notification item, nothing is emitted.
            val index = it.indexOfFirst { menu -> menu is NotificationMenuItemCommand }
            if (index != -1) {
                val currentMenus = it.toMutableList().apply {
                    removeAt(index)
                    add(index, getNotificationMenu(notificationEnabled))
                }
                optionMenuItems.onNext(currentMenus)
            }
        }
    }

    private fun getNotificationMenu(enabled: Boolean): NotificationMenuItemCommand {
        return if (enabled) enabledNotificationMenu else disabledNotificationMenu
    }
}
