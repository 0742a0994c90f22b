package com.lanvonor.domain.fichat

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

/**
 * The number of unread chat messages over all rooms, for the badge of the My Space tab.
 */
class ChatCountUseCase(
    private val chatRoomListRepository: ChatRoomListRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val chatCountProcessor = BehaviorProcessor.create<FiChatUnread>()
    val chatCount: Flowable<FiChatUnread> = chatCountProcessor

    /** A failed count leaves the badge as it was. */
    fun fetchUnreadCount() {
        compositeDisposable.add(
            chatRoomListRepository.getChatRoomListForCount()
                .map { rooms -> FiChatUnread(rooms.sumOf { it.unreadCount }) }
                .subscribeOn(schedulerProvider.io())
                .subscribe(chatCountProcessor::onNext, Timber::e)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
