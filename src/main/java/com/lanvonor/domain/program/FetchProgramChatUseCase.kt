/*
 * Loads a mission program's support and group chat rooms and publishes them as a
 * Resource<ChatRoomsContainer> on a BehaviorProcessor, which replays the latest result to new
 * subscribers. Each fetch adds an io-scheduled subscription to a shared CompositeDisposable.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FetchProgramChatUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val programChatRepository: ProgramChatRepository
) {

    private val compositeDisposable = CompositeDisposable()

    private val programChatRoomProcessor =
        BehaviorProcessor.create<Resource<ChatRoomsContainer>>()
    val missionProgramChatRoom: Flowable<Resource<ChatRoomsContainer>> = programChatRoomProcessor

    fun fetch(programId: MissionProgram.Identifier) {

        val disposable = programChatRepository.fetch(MissionProgram.Identifier(programId.value))
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .observeOn(schedulerProvider.io())
            .subscribe(programChatRoomProcessor::onNext)
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Unlike dispose, clear cancels pending fetches but leaves the container usable, so fetch
        // still works after dispose is called.
        compositeDisposable.clear()
    }
}
