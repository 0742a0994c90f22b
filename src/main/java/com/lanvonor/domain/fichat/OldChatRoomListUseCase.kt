package com.lanvonor.domain.fichat

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The chat room history, loaded page by page (page numbers from 1). Rooms opened or left since are
 * updated in place.
 */
class OldChatRoomListUseCase(
    private val oldChatRoomListRepository: OldChatRoomListRepository
) {
    /** Rooms loaded so far; nextPage is null after the last page. */
    data class ChatRoomSummaries(
        val allElements: List<FiChatRoomSummary>,
        val nextPage: Int?
    )

    private val compositeDisposable = CompositeDisposable()
    private val chatRoomListProcessor = BehaviorProcessor.create<ChatRoomSummaries>()
    val chatRoomList: Flowable<ChatRoomSummaries> = chatRoomListProcessor
    private var loading: Disposable? = null

    /** Loads the first page unless rooms are already loaded. */
    fun getChatRoomList() {
        if (chatRoomListProcessor.value == null) load(FIRST_PAGE, emptyList())
    }

    fun refresh() {
        loading?.dispose()
        load(FIRST_PAGE, emptyList())
    }

    /** Does nothing while a page is loading or after the last page. */
    fun getNextPage() {
        val current = chatRoomListProcessor.value ?: return
        val nextPage = current.nextPage ?: return
        if (loading?.isDisposed == false) return
        load(nextPage, current.allElements)
    }

    /** Replaces the room with the same id, or puts a new room first. */
    fun updateRoom(summary: FiChatRoomSummary) {
        val current = chatRoomListProcessor.value ?: return
        val index = current.allElements.indexOfFirst { it.chatRoomId == summary.chatRoomId }
        val rooms = current.allElements.toMutableList().apply {
            if (index >= 0) set(index, summary) else add(0, summary)
        }
        chatRoomListProcessor.onNext(current.copy(allElements = rooms))
    }

    fun removeRoom(chatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId) {
        val current = chatRoomListProcessor.value ?: return
        chatRoomListProcessor.onNext(current.copy(allElements = current.allElements.filterNot { it.chatRoomId == chatRoomId }))
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    private fun load(page: Int, loaded: List<FiChatRoomSummary>) {
        val request = oldChatRoomListRepository.getAllTypeRoomList(page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .subscribe({ rooms ->
                val base = if (page == FIRST_PAGE) loaded else chatRoomListProcessor.value?.allElements ?: loaded
                val pageRooms = rooms.data.data.filterNot { room -> base.any { it.chatRoomId == room.chatRoomId } }
                chatRoomListProcessor.onNext(ChatRoomSummaries(base + pageRooms, rooms.data.cursor))
            }, Timber::e)
        loading = request
        compositeDisposable.add(request)
    }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
