/*
 * Builds the mission detail screen state. It picks a loading strategy from the open parameter,
 * wraps it in a MissionStatusUseCase and subscribes to the use case's detail stream when
 * constructed. Each success becomes an ordered list of rows: description, action header, action
 * rows, notes header and notes caption. That list is posted with a not-found flag of false, and a
 * failure posts whether the error means not found. Loading and action completion are forwarded to
 * the use case, and the subscription is released in onCleared.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanvonor.data.mission.GroupMissionRemoteDataStore
import com.lanvonor.data.mission.GroupMissionRepositoryImpl
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.mission.GetGroupMissionStrategy
import com.lanvonor.domain.mission.GetGrouperCommunityGroupLatestMissionStrategy
import com.lanvonor.domain.mission.MissionActionStatusInterface
import com.lanvonor.domain.mission.MissionStatusUseCase
import com.lanvonor.domain.mission.OpenMissionStrategy

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.fincapp.R

import timber.log.Timber

class MissionDetailViewModel(missionOpenParam: MissionOpenParam, context: Context) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val missionStatusUseCase = MissionStatusUseCase(missionOpenParam.getStrategy(context))

    init {
        observeUseCase(context)
    }

    private val missionItemsLiveData = MutableLiveData<List<MissionStatusViewData>>()
    private val missionNotFoundLiveData = MutableLiveData<Boolean>()

    /**
     * A second consumer of the same flowable; LiveDataReactiveStreams subscribes only while this
     * LiveData has active observers.
     */
    val missionStatus = LiveDataReactiveStreams.fromPublisher(missionStatusUseCase.missionDetailFlowable)
    val missionItems: LiveData<List<MissionStatusViewData>> = missionItemsLiveData

    val missionNotFound: LiveData<Boolean> = missionNotFoundLiveData

    private fun observeUseCase(context: Context) {
        missionStatusUseCase.missionDetailFlowable.subscribe({ resource ->
            when (resource) {
                is Resource.Success -> {
                    val items = mutableListOf<MissionStatusViewData>().apply {
                        add(
                            MissionDescriptionViewData(
                                resource.data.mission.description
                            )
                        )
                        add(
                            MissionSectionViewData(
                                context.getString(
                                    R.string.mission_section_action_and_reward
                                )
                            )
                        )
                        addAll(
                            (resource.data.actionStatuses.mapNotNull {
                                it.convertToActionViewData(
                                    context
                                )
                            }))
                        add(MissionSectionViewData(context.getString(R.string.mission_section_notes)))
                        add(
                            MissionCaptionViewData(
                                resource.data.mission.importantNotes
                            )
                        )
                    }

                    // postValue lets results arrive off the main thread; the not-found flag is
                    // reset before the new list is posted.
                    missionNotFoundLiveData.postValue(false)
                    missionItemsLiveData.postValue(items)
                }
                else -> Unit
            }

            // Failures are handled in a separate when. missionItems keeps the last posted list,
            // and true is posted only for DataNotFoundException; any other error posts false.
            // Other Resource kinds post nothing here.
            when (resource) {
                is Resource.Failure -> {
                    missionNotFoundLiveData.postValue(resource.error is RepositoryException.DataNotFoundException)
                }
                else -> Unit
            }
        }, {
            // A stream error is only logged; the subscription then ends and no further rows are
            // posted.
            Timber.e(it)
        }).also {
            // Kept so onCleared can dispose the subscription.
            compositeDisposable.add(it)
        }
    }

    /**
     * Each call creates a new mission service and repository. As an expression, the when must
     * cover every MissionOpenParam subtype, and each subtype passes its own id to its strategy.
     */
    private fun MissionOpenParam.getStrategy(context: Context): OpenMissionStrategy {
        val missionService = FincServiceFactory.getInstance(context).createMissionService()
        val repository = GroupMissionRepositoryImpl(GroupMissionRemoteDataStore(missionService))
        return when (this) {
            is MissionOpenParam.GrouperGroupMission -> {
                GetGroupMissionStrategy(
                    repository, grouperGroupMissionAssignmentId = grouperGroupMissionAssignmentId,
                )
            }
            is MissionOpenParam.LatestGrouperCommunityGroupMission -> {
                GetGrouperCommunityGroupLatestMissionStrategy(
                    repository, communityGroupId = communityGroupId
                )
            }
        }
    }

    /**
     * The result is not returned; it arrives through the flowable subscribed in init.
     */
    fun loadMissionStatus() {
        missionStatusUseCase.fetchMissionDetail()
    }

    fun completeAction(missionActionStatus: MissionActionStatusInterface) {
        missionStatusUseCase.completeAction(missionActionStatus)
    }

    override fun onCleared() {
        // clear disposes the held subscriptions but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    class Factory(
        private val missionOpenParam: MissionOpenParam,
        private val context: Context,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * A MissionDetailViewModel is built whatever modelClass asks for, so the cast holds only
         * when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MissionDetailViewModel(missionOpenParam, context) as T
    }
}
