/*
 * Backs a screen for choosing favourite calorie-consuming activities by merging a category stream
 * and a favourites stream into one list resource exposed as LiveData. The merge subscription is
 * built in init, so any value the two use case streams emit after construction reaches the
 * LiveData; fetch asks both use cases to load. Toggling a category's open state edits the current
 * Success data in place and reposts it. onCleared tears down the subscription and both fetch use
 * cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategories
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateFavoriteCalorieConsumingActivityUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityCategoriesUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class FavoriteCalorieConsumingActivitiesSelectViewModel(
        private val fetchCalorieConsumingActivityCategoriesUseCase: FetchCalorieConsumingActivityCategoriesUseCase,
        private val fetchFavoriteCalorieConsumingActivitiesUseCase: FetchFavoriteCalorieConsumingActivitiesUseCase,
        private val createFavoriteCalorieConsumingActivityUseCase: CreateFavoriteCalorieConsumingActivityUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val favoriteActivityCategoryListLiveData = MutableLiveData<Resource<FavoriteActivityCategoryWithViewStateListViewData>>()
    val favoriteCategoryItemList: LiveData<Resource<FavoriteActivityCategoryWithViewStateListViewData>> = favoriteActivityCategoryListLiveData
    /**
     * LiveDataReactiveStreams subscribes to the create status publisher only while this LiveData
     * has an active observer.
     */
    val createStatus = LiveDataReactiveStreams.fromPublisher(createFavoriteCalorieConsumingActivityUseCase.createStatus)

    init {
        buildFavoriteActivityCategoryListSubscription()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        fetchCalorieConsumingActivityCategoriesUseCase.dispose()
        fetchFavoriteCalorieConsumingActivitiesUseCase.dispose()
    }

    fun fetch() {
        fetchCalorieConsumingActivityCategoriesUseCase.fetch()
        fetchFavoriteCalorieConsumingActivitiesUseCase.fetch()
    }

    fun create(code: String) {
        createFavoriteCalorieConsumingActivityUseCase.create(code)
    }

    fun changeCategoryOpened(categoryCode: String) {
        // Ignores the toggle when nothing has been posted yet or the latest resource is not
        // Success.
        val resource = favoriteActivityCategoryListLiveData.value ?: return
        if (resource !is Resource.Success) return
        resource.data.changeIsOpened(categoryCode)
        // The same instance is reposted after its in-place change, so observers are notified again
        // even though the reference is unchanged.
        favoriteActivityCategoryListLiveData.postValue(resource)
    }

    private fun buildFavoriteActivityCategoryListSubscription() {
        // combineLatest waits until each stream has emitted once, then re-merges on every later
        // value from either; e.g. categories A1 and favourites F1 give one merged value, and a
        // later F2 gives a merge of A1 and F2.
        val flowabeli = Flowable.combineLatest(
                fetchCalorieConsumingActivityCategoriesUseCase.activityCategories,
                fetchFavoriteCalorieConsumingActivitiesUseCase.favoriteActivities,
                BiFunction<Resource<CalorieConsumingActivityCategories>, Resource<FavoriteCalorieConsumingActivities>, Resource<FavoriteActivityCategoryWithViewStateListViewData>> {
                    categoryList, favoriteActivityList ->
                    FavoriteActivityCategoryWithViewStateListViewData.createWithResource(categoryList, favoriteActivityList)
                })
        val disposable = flowabeli
                .subscribe { favoriteActivityCategoryListLiveData.postValue(it) }
        compositeDisposable.add(disposable)
    }
}
