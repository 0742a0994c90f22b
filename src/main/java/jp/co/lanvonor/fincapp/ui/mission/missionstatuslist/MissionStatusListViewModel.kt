/*
 * Wraps a MissionStatusesUseCase for a list of mission statuses and picks its data strategy from
 * the MissionListOpenParam the screen was opened with. The use case's missionStatuses stream is
 * exposed as LiveData. showMissionStatuses forwards to fetch, and refresh forwards to refresh.
 * Factory builds the view model from the param and a Context.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatuslist

import android.content.Context
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.data.mission.MissionsRemoteDataStore
import com.lanvonor.data.mission.MissionsRepositoryImpl
import com.lanvonor.domain.mission.GetCommunityMissionStatusesStrategy
import com.lanvonor.domain.mission.MissionStatusesUseCase
import com.lanvonor.domain.mission.OpenMissionStatusesStrategy
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.ui.mission.missionstatus.MissionListOpenParam
import jp.co.lanvonor.fincapp.utils.AppSchedulerProvider

class MissionStatusListViewModel(
    missionListOpenParam: MissionListOpenParam,
    context: Context
) : ViewModel() {

    /**
     * This is declared before missionStatuses because property initializers run from top to
     * bottom, and missionStatuses reads this property.
     */
    private val missionStatusesUseCase =
        MissionStatusesUseCase(
            getStrategy(missionListOpenParam, context),
            AppSchedulerProvider()
        )

    /**
     * The publisher is subscribed only while the LiveData has active observers.
     */
    val missionStatuses =
        LiveDataReactiveStreams.fromPublisher(missionStatusesUseCase.missionStatuses)

    /**
     * A when expression with no else must cover every param subtype, so adding a new subtype needs
     * a branch here.
     */
    private fun getStrategy(param: MissionListOpenParam, context: Context): OpenMissionStatusesStrategy =
        when(param) {
            is MissionListOpenParam.GrouperCommunityGroupMissionList ->
                GetCommunityMissionStatusesStrategy(
                    param.communityGroupId,
                    MissionsRepositoryImpl(MissionsRemoteDataStore(FincServiceFactory.getInstance(context).createMissionService()))
                )
        }

    fun showMissionStatuses() {
        missionStatusesUseCase.fetch()
    }

    fun refresh() {
        missionStatusesUseCase.refresh()
    }


    class Factory(
        private  val missionListOpenParam: MissionListOpenParam,
        private val context: Context
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model.
            return MissionStatusListViewModel(missionListOpenParam, context) as T
        }
    }
}
