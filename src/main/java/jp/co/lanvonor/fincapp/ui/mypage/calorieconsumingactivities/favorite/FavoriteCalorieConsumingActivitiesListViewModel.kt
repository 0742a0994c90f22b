/*
 * Exposes the favorite activity list, the result of saving an edited order, and the status of
 * single deletions as LiveData for the screen. init subscribes to the streams of the fetch and
 * bulk-update use cases. fetch, listEditCompleted and onItemDestroyButtonClicked only trigger use
 * cases, and their results come back through those streams. onCleared disposes the subscriptions
 * and all three use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.BulkUpdateFavoriteCalorieConsumingActivitiesUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyFavoriteCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase
import io.reactivex.disposables.CompositeDisposable

class FavoriteCalorieConsumingActivitiesListViewModel(
    private val fetchFavoriteCalorieConsumingActivitiesUseCase: FetchFavoriteCalorieConsumingActivitiesUseCase,
    private val destroyFavoriteCalorieConsumingActivityUseCase: DestroyFavoriteCalorieConsumingActivityUseCase,
    private val bulkUpdateFavoriteCalorieConsumingActivitiesUseCase: BulkUpdateFavoriteCalorieConsumingActivitiesUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val favoriteActivitiesLiveData =
        MutableLiveData<Resource<FavoriteActivityListViewData>>(Resource.inProgress())
    val favoriteActivities: LiveData<Resource<FavoriteActivityListViewData>> =
        favoriteActivitiesLiveData

    /**
     * Has no initial value, so observers get nothing until a bulk update first reports.
     */
    private val bulkUpdateResultLiveData = MutableLiveData<Resource<Unit>>()
    val bulkUpdateResult: LiveData<Resource<Unit>> = bulkUpdateResultLiveData

    /**
     * LiveDataReactiveStreams subscribes to destroyCode only while this LiveData has active
     * observers, and cancels when it has none.
     */
    val destroyStatus = LiveDataReactiveStreams.fromPublisher(
        destroyFavoriteCalorieConsumingActivityUseCase.destroyCode
    )

    init {
        compositeDisposable.add(fetchFavoriteCalorieConsumingActivitiesUseCase
            .favoriteActivities.map {
                FavoriteActivityListViewData.createFromResource(it)
            }.subscribe {
                // postValue can be called from any thread. If several values are posted before the
                // main thread runs, only the last is delivered.
                favoriteActivitiesLiveData.postValue(it)
            }
        )

        compositeDisposable.add(bulkUpdateFavoriteCalorieConsumingActivitiesUseCase
            .bulkUpdateResult.subscribe { result ->
                when (result) {
                    is Resource.InProgress -> bulkUpdateResultLiveData.postValue(Resource.inProgress())
                    is Resource.Failure -> bulkUpdateResultLiveData.postValue(
                        Resource.failure(message = result.message, error = result.error)
                    )
                    is Resource.Success -> {
                        // On success, the data returned by the bulk update replaces the shown list
                        // directly, without a separate fetch. InProgress and Failure leave the
                        // list unchanged.
                        favoriteActivitiesLiveData.postValue(
                            FavoriteActivityListViewData.createFromResource(result)
                        )
                        bulkUpdateResultLiveData.postValue(Resource.success(Unit))
                    }
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the subscriptions made in init before the use cases themselves are disposed.
        compositeDisposable.dispose()
        fetchFavoriteCalorieConsumingActivitiesUseCase.dispose()
        destroyFavoriteCalorieConsumingActivityUseCase.dispose()
        bulkUpdateFavoriteCalorieConsumingActivitiesUseCase.dispose()
    }

    fun fetch() {
        fetchFavoriteCalorieConsumingActivitiesUseCase.fetch()
    }

    fun listEditCompleted(activities: List<FavoriteCalorieConsumingActivity>) {
        // Only the codes are sent, so the list order is the saved order. For example, items with
        // codes 5 then 2 are sent as [5, 2].
        val activityCodes = activities.map { it.activity.code }
        bulkUpdateFavoriteCalorieConsumingActivitiesUseCase.bulkUpdate(activityCodes)
    }

    fun onItemDestroyButtonClicked(item: FavoriteCalorieConsumingActivity) {
        // Nothing is returned here; the outcome arrives through destroyStatus.
        destroyFavoriteCalorieConsumingActivityUseCase.destroy(item.activity.code)
    }
}
