/*
 * Connects a program's chat rooms to the screen's tab state. The constructor subscribes to the
 * fetch use case's room stream, and `onViewCreated` starts the fetch for `programId`. Each
 * successful result becomes view data in `programChat`. That value is also mapped to the tab the
 * screen should open on, which is applied only until a tab position first exists.
 * `selectedTabPosition` then overrides it, and `onCleared` releases the use case and the
 * subscription.
 */
package jp.co.lanvonor.fincapp.ui.program.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.FetchProgramChatUseCase
import com.lanvonor.domain.program.MissionProgram

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent

import timber.log.Timber

class ProgramChatListViewModel @AssistedInject constructor(
    @Assisted private val programId: MissionProgram.Identifier,
    @Assisted private val chatDestination: ProgramChatListFragment.ProgramChatDestination,
    private val fetchProgramChatUseCase: FetchProgramChatUseCase
) : ViewModel() {
    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            programId: MissionProgram.Identifier,
            chatDetail: ProgramChatListFragment.ProgramChatDestination
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Whatever `modelClass` is requested, the result is always a
                // `ProgramChatListViewModel` built with this factory's `programId` and
                // destination.
                return assistedFactory.create(programId, chatDetail) as T
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            programId: MissionProgram.Identifier,
            chatDestination: ProgramChatListFragment.ProgramChatDestination
        ): ProgramChatListViewModel
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * `Room` and `Message` destinations both carry a room id, so either yields it, and any other
     * destination yields 0. For example, a `Message` destination with roomId 42 gives 42. The
     * result is computed once, on first use in the tab mapping.
     */
    private val roomIdLazy = lazy {
        when (chatDestination) {
            is ProgramChatListFragment.ProgramChatDestination.Room -> chatDestination.roomId
            is ProgramChatListFragment.ProgramChatDestination.Message -> chatDestination.roomId
            else -> 0L
        }
    }
    private fun getRoomId(): Long {
        return roomIdLazy.value
    }

    /**
     * As a `SingleLiveEvent`, each posted room container reaches observers as a one-off event.
     */
    private val programChatLiveData = SingleLiveEvent<ChatRoomsContainerViewData>()
    val programChat: LiveData<ChatRoomsContainerViewData> = programChatLiveData

    /**
     * This can be set from two places: the first position derived from the fetched rooms, and
     * later any tab the user picks.
     */
    private val mutableSelectedTabPosition = MediatorLiveData<Int>()
    val tabPosition: LiveData<Int> = mutableSelectedTabPosition

    init {
        compositeDisposable.add(
            fetchProgramChatUseCase.missionProgramChatRoom.subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // A success with null data posts nothing, so neither the view nor the
                            // tab position changes.
                            resource.data?.let {
                                programChatLiveData.postValue(it.toViewData())
                            }
                        }
                        is Resource.Failure -> {
                            // TODO: ちゃんとハンドリングする
                            Timber.e(resource.message)
                        }
                        else -> {}
                    }
                },
                Timber::e
            )
        )

        // The group chat is checked before the support chat, and a room is picked when it has a
        // notification or matches the destination room. For example, a group chat with id 5 and no
        // notification, a support chat with a notification, and a destination room of 5 give the
        // group chat's tab. When neither room matches, tab 0 is used.
        val data = programChat.map { chatRooms ->
            if (chatRooms.groupChat != null && (chatRooms.groupChat.hasNotification || chatRooms.groupChat.roomId.value == getRoomId())) {
                chatRooms.groupChat.tabPosition
            } else if (chatRooms.supportChat != null && (chatRooms.supportChat.hasNotification || chatRooms.supportChat.roomId.value == getRoomId())) {
                chatRooms.supportChat.tabPosition
            } else {
                0
            }
        }

        (tabPosition as MediatorLiveData).addSource(data) { position ->
            if (mutableSelectedTabPosition.value == null) {
                // The derived position is applied only while no position has been set, so later
                // fetch results don't override a tab the user already chose.
                mutableSelectedTabPosition.postValue(position)
            }
        }
    }

    fun selectedTabPosition(position: Int) {
        mutableSelectedTabPosition.postValue(position)
    }

    fun onViewCreated() {
        // The result arrives through the subscription made in `init`, not as a return value.
        fetchProgramChatUseCase.fetch(programId)
    }

    override fun onCleared() {
        super.onCleared()

        // The use case is disposed along with the local subscriptions, so this instance can't be
        // fetched with again.
        fetchProgramChatUseCase.dispose()
        compositeDisposable.clear()
    }
}
