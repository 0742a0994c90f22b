/*
 * Backs a screen that edits one saved calorie-consuming activity of the user. fetchAll loads the
 * activity by id. When the fetch use case emits a success, the init subscription asks the favorite
 * use case for that activity's favorite state and copies its recorded time into activityTime. The
 * UI changes the time through updateActivityTime. Then update sends the loaded id, the time in
 * seconds and the chosen exclusion codes, while destroy and toggleFavorite act on the same record.
 * Results return only through the LiveData wrappers of each use case's publisher, and onCleared
 * releases the screen's own subscription and all four use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ActivityTime
import com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyUserCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.SecondAmount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UpdateUserCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity

import io.reactivex.disposables.CompositeDisposable

class CalorieConsumingActivitiesEditViewModel(
    private val fetchUserCalorieConsumingActivityUseCase: FetchUserCalorieConsumingActivityUseCase,
    private val updateUserCalorieConsumingActivityUseCase: UpdateUserCalorieConsumingActivityUseCase,
    private val destroyUserCalorieConsumingActivityUseCase: DestroyUserCalorieConsumingActivityUseCase,
    private val favoriteCalorieConsumingActivityUseCase: FavoriteCalorieConsumingActivityUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts at ActivityTime(0, 0) so the time is never null before an activity loads; a loaded
     * activity with no time is reset to the same value in init.
     */
    private val activityTimeLiveData: MutableLiveData<ActivityTime?> = MutableLiveData<ActivityTime?>(ActivityTime(0, 0))
    val activityTime: LiveData<ActivityTime?> = activityTimeLiveData
    /**
     * Derived again on each read from the latest activityTime value; a null time becomes
     * SecondAmount(0), so update always sends an amount.
     */
    private val activityAmount: SecondAmount
        get() = SecondAmount((activityTime.value)?.asSecond ?: 0)


    /**
     * Each wrapper subscribes to its publisher only while it has an active observer, so its value
     * stays unset until the UI observes it.
     */
    val userActivity = LiveDataReactiveStreams.fromPublisher(fetchUserCalorieConsumingActivityUseCase.userActivity)
    val updateStatus = LiveDataReactiveStreams.fromPublisher(updateUserCalorieConsumingActivityUseCase.updateStatusObserver)
    val destroyStatus = LiveDataReactiveStreams.fromPublisher(destroyUserCalorieConsumingActivityUseCase.destroyStatusObserver)
    val activityWithFavorite = LiveDataReactiveStreams.fromPublisher(favoriteCalorieConsumingActivityUseCase.activityWithFavorite)
    val toggleFavoriteStatus = LiveDataReactiveStreams.fromPublisher(favoriteCalorieConsumingActivityUseCase.toggleFavoriteStatus)

    /**
     * Reads the id from the value last delivered to the userActivity LiveData, not from the init
     * subscription. It is therefore null until that LiveData is observed and has received a
     * Success; a loading or error resource, or a Success with null data, also gives null.
     */
    private val currentUserActivityId: Long?
        get() {
            val resource: Resource<*>? = userActivity.value
            return if (resource is Resource.Success<*>) {
                val activityWithFavorite: UserCalorieConsumingActivity = resource.data as UserCalorieConsumingActivity? ?: return null
                activityWithFavorite.id
            } else {
                null
            }
        }

    /**
     * Subscribes to the publisher directly rather than through userActivity, so the favorite fetch
     * and time sync run even when nothing observes the LiveData; the Disposable is kept for
     * onCleared.
     */
    init {
        // Once the user activity is loaded, fetch its favorite state and sync the activity time
        compositeDisposable.add(fetchUserCalorieConsumingActivityUseCase.userActivity.subscribe { resource ->
            if (resource is Resource.Success<*>) {
                val activityWithFavorite: UserCalorieConsumingActivity = resource.data as UserCalorieConsumingActivity
                favoriteCalorieConsumingActivityUseCase.fetch(activityWithFavorite.calorieConsumingActivity.code)
                // postValue applies the value on the main thread later, so this callback may run
                // on any thread, and activityTime can still show the old time just after.
                activityTimeLiveData.postValue(activityWithFavorite.activityTime ?: ActivityTime(0, 0))
            }
        }
        )
    }

    /**
     * Only starts loading; the result arrives through userActivity and the init subscription, not
     * as a return value.
     */
    fun fetchAll(id: Long) {
        fetchUserCalorieConsumingActivityUseCase.fetch(id)
    }


    /**
     * Posted rather than set, so an update called in the same main-thread step still reads the
     * previous time through activityAmount.
     */
    fun updateActivityTime(activityTime: ActivityTime) {
        activityTimeLiveData.postValue(activityTime)
    }


    /**
     * Returns without a call while no activity id is known; otherwise the outcome is reported on
     * updateStatus.
     */
    fun update(exclusionCodes: List<ExclusionCode>) {
        val userActivityId = currentUserActivityId ?: return
        updateUserCalorieConsumingActivityUseCase.update(userActivityId, activityAmount, exclusionCodes)
    }

    /**
     * Same guard as update; the outcome arrives on destroyStatus.
     */
    fun destroy() {
        val userActivityId = currentUserActivityId ?: return
        destroyUserCalorieConsumingActivityUseCase.destroy(userActivityId)
    }


    /**
     * Acts on the activity whose favorite state init fetched; the outcome arrives on
     * toggleFavoriteStatus and activityWithFavorite.
     */
    fun toggleFavorite() {
        favoriteCalorieConsumingActivityUseCase.toggle()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposed before the use cases so a late emission cannot call fetch on the favorite use
        // case after it has been released.
        compositeDisposable.dispose()
        fetchUserCalorieConsumingActivityUseCase.dispose()
        updateUserCalorieConsumingActivityUseCase.dispose()
        destroyUserCalorieConsumingActivityUseCase.dispose()
        favoriteCalorieConsumingActivityUseCase.dispose()
    }

}
