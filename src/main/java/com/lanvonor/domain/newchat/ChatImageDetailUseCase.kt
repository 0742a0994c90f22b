/*
 * Deletes a chat image in the background: each deleteChatImage call subscribes to the repository's
 * destroy on the io scheduler and keeps that subscription until clear() cancels all pending ones.
 */
package com.lanvonor.domain.newchat

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ChatImageDetailUseCase(
    private val repository: RoomMessageRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    fun deleteChatImage(roomId: NewRoomId, messageId: Message.UserMessage.Id) {
        // Both callbacks are empty, so completion and any error from destroy are dropped without
        // notice.
        val disposable: Disposable = repository.destroy(roomId, messageId)
            .subscribeOn(schedulerProvider.io())
            .subscribe({ }, { })
        compositeDisposable.add(disposable)
    }

    fun clear() {
        // clear, unlike dispose, leaves the container open, so later deletes are still tracked.
        compositeDisposable.clear()
    }
}
