/*
 * Turns the results of three use cases into LiveData for the submit form: the fetched activity,
 * its favorite state, the result of toggling the favorite, and the create status. It also holds
 * the activity time the user picks. That time starts at zero and is set to the fetched activity's
 * default time on each successful fetch. fetchAll starts both fetches. The create call sends the
 * current time in seconds, with the date at local midnight. onCleared releases its own
 * subscription and all three use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ActivityTime
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateUserCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.SecondAmount
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

class CalorieConsumingActivitiesSubmitViewModel(
    private val fetchCalorieConsumingActivityUseCase: FetchCalorieConsumingActivityUseCase,
    private val createUserCalorieConsumingActivityUseCase: CreateUserCalorieConsumingActivityUseCase,
    private val favoriteCalorieConsumingActivityUseCase: FavoriteCalorieConsumingActivityUseCase
) : ViewModel() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * fromPublisher subscribes only while an observer is active, and cancels after the observers
     * go away.
     */
    val activity: LiveData<Resource<CalorieConsumingActivity>> =
        LiveDataReactiveStreams.fromPublisher(
            fetchCalorieConsumingActivityUseCase.activity
        )
    val activityWithFavorite =
        LiveDataReactiveStreams.fromPublisher(
            favoriteCalorieConsumingActivityUseCase.activityWithFavorite
        )
    val toggleFavoriteStatus =
        LiveDataReactiveStreams.fromPublisher(
            favoriteCalorieConsumingActivityUseCase.toggleFavoriteStatus
        )
    val createStatus =
        LiveDataReactiveStreams.fromPublisher(
            createUserCalorieConsumingActivityUseCase.createStatusObserver
        )

    /**
     * Starts at 0 hours 0 minutes until a fetch succeeds or the user picks a time.
     */
    private val activityTimeLiveData = MutableLiveData(ActivityTime(0, 0))

    /** null になる可能性は無いが、requireNotNull はせずそのまま Observe する */
    val activityTime: LiveData<ActivityTime> = activityTimeLiveData

    init {
        // This subscription runs even with no UI observer, so the default time is set. Each later
        // Success emission overwrites any time the user already picked.
        compositeDisposable.add(
            fetchCalorieConsumingActivityUseCase.activity.subscribe {
                if (it is Resource.Success) {
                    activityTimeLiveData.postValue(it.data.defaultActivityTime)
                }
            }
        )
    }

    /** 表示中のactivityTimeから作られる impl */
    private fun getActivityAmount(): SecondAmount {
        // Reads the current value, falling back to 0 seconds if it is null.
        return SecondAmount(activityTime.value?.asSecond ?: 0)
    }

    fun updateActivityTime(activityTime: ActivityTime) {
        // postValue can be called from any thread, and the new value is delivered on the main
        // thread.
        activityTimeLiveData.postValue(activityTime)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        fetchCalorieConsumingActivityUseCase.dispose()
        createUserCalorieConsumingActivityUseCase.dispose()
        favoriteCalorieConsumingActivityUseCase.dispose()
    }

    fun fetchAll(code: String) {
        fetchCalorieConsumingActivityUseCase.fetch(code)
        favoriteCalorieConsumingActivityUseCase.fetch(code)
    }

    fun createUserCalorieConsumingActivity(
        code: String,
        date: LocalDate,
        exclusionCodes: List<String>
    ) {
        createUserCalorieConsumingActivityUseCase.createUserCalorieConsumingActivity(
            code,
            getActivityAmount(),
            date.let { Date.from(it.atStartOfDay(ZoneId.systemDefault()).toInstant()) },
            exclusionCodes
        )
    }

    fun toggleFavorite() {
        favoriteCalorieConsumingActivityUseCase.toggle()
    }
}
