/*
 * Loads community group chat rooms from the repository on the io scheduler and pushes each
 * Resource-wrapped result into a BehaviorProcessor exposed as a Flowable. Subscribe to
 * communityChatRoomListObserver, call fetch to load, and call dispose to cancel pending loads.
 */
package com.lanvonor.domain.community

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.fichat.ChatRoomListRepository
import com.lanvonor.domain.fichat.FiChatRooms
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class CommunityChatRoomListUseCase(
    private val chatRoomListRepository: ChatRoomListRepository,
    val schedulerProvider: SchedulerProvider,
) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Keeps the latest result, so subscribers that arrive after fetch still receive it.
     */
    private val chatRoomListProcessor = BehaviorProcessor.create<Resource<FiChatRooms>>()
    val communityChatRoomListObserver: Flowable<Resource<FiChatRooms>> = chatRoomListProcessor

    fun dispose() {
        compositeDisposable.dispose()
    }

    fun fetch() {
        val disposable = chatRoomListRepository.getAllTypeRoomList(
            listOf("group_chat_room"),
            listOf("community"),
            "include"
        ).subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { result ->
                chatRoomListProcessor.onNext(result)
            }
        // After dispose, RxJava disposes newly added subscriptions at once, so a later fetch
        // delivers nothing.
        compositeDisposable.add(disposable)
    }
}
