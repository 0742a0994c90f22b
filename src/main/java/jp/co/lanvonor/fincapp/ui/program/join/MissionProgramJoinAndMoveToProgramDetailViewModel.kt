/*
 * Links two use cases. It exposes the delivered program id and its lookup error as LiveData, and
 * turns results of attendMissionProgram into events on joinedEvent. onCreated starts the lookup,
 * and join asks for attendance. onCleared disposes the result subscription and the lookup use
 * case.
 */
package jp.co.lanvonor.fincapp.ui.program.join

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.FetchDeliveredProgramIdUseCase
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramDetailUseCase
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class MissionProgramJoinAndMoveToProgramDetailViewModel(
    private val missionProgramDetailUseCase: MissionProgramDetailUseCase,
    private val fetchDeliveredProgramIdUseCase: FetchDeliveredProgramIdUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /** 配信された mission_program id */
    val deliveredProgramId = LiveDataReactiveStreams.fromPublisher(fetchDeliveredProgramIdUseCase.deliveredProgramId)

    /** 配信されたミッションProgram id の取得をした際のエラー処理 */
    val deliveredProgramIdError = LiveDataReactiveStreams.fromPublisher(fetchDeliveredProgramIdUseCase.deliveredProgramIdError)

    /**
     * This processor sends each event only to current subscribers and keeps none for later ones.
     */
    private val joinedEventProcess = PublishProcessor.create<Event>()
    val joinedEvent: Flowable<Event>
        get() = joinedEventProcess

    fun onCreated(uniqueKey: String) {
        fetchDeliveredProgramIdUseCase.fetch(uniqueKey = uniqueKey)
    }

    init {
        // The subscription is made once per view model. Success becomes Joined, Failure becomes
        // Error with its message, and any other Resource state is ignored.
        compositeDisposable.add(missionProgramDetailUseCase.attendMissionProgram.subscribe { result ->
            when (result) {
                is Resource.Success -> {
                    joinedEventProcess.onNext(Event.Joined)
                }
                is Resource.Failure -> joinedEventProcess.onNext(Event.Error(result.message))
                else -> Unit
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // This releases the lookup use case along with the attendance subscription.
        fetchDeliveredProgramIdUseCase.dispose()
    }

    fun join(deliveredProgramId: MissionProgram.Identifier) {
        missionProgramDetailUseCase.attendMissionProgram(deliveredProgramId)
    }

    sealed class Event {
        /**
         * The message is private, so readers get it through errorMessage.
         */
        data class Error(private val message: String) : Event() {
            val errorMessage: String = message
        }
        object Joined : Event()
    }
}
