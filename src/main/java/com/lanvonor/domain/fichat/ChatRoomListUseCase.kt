/*
 * Each fetchWithoutCommunity call loads the room list on the io scheduler. It wraps the result as
 * a Resource and pushes it into a BehaviorProcessor, which observers read through
 * chatRoomListObserver. Because the processor keeps the latest value, late subscribers get it at
 * once.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * The chat rooms of My Space, community rooms left out (they have their own list).
 */
class ChatRoomListUseCase(
    private val chatRoomListRepository: ChatRoomListRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val chatRoomListProcessor = BehaviorProcessor.create<Resource<FiChatRooms>>()
    val chatRoomListObserver: Flowable<Resource<FiChatRooms>> = chatRoomListProcessor

    fun fetchWithoutCommunity() {
        // The first list is empty, and "community" goes in the second list with the "exclude"
        // mode.
        compositeDisposable.add(
            chatRoomListRepository.getAllTypeRoomList(emptyList(), listOf(COMMUNITY), EXCLUDE)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(chatRoomListProcessor::onNext)
        )
    }

    /**
     * After dispose, any later fetch is disposed as soon as it is added, because a disposed
     * CompositeDisposable refuses new subscriptions.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    private companion object {
        const val COMMUNITY = "community"
        const val EXCLUDE = "exclude"
    }
}
