/*
 * Turns the use case's category stream into LiveData for the list screen. The subscription is made
 * once in init. Each emitted Resource is wrapped as view data and posted. requestActivityList only
 * starts a fetch, and the result comes back through that stream. changeCategoryOpened toggles a
 * category inside the current Success data and posts it again.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityCategoriesUseCase
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CalorieConsumingActivitiesListViewModel @Inject constructor(
    private val fetchCalorieConsumingActivityCategoriesUseCase: FetchCalorieConsumingActivityCategoriesUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val categoryItemList: MutableLiveData<Resource<ActivityCategoryWithViewStateListViewData>> = MutableLiveData()

    init {
        val disposable = fetchCalorieConsumingActivityCategoriesUseCase.activityCategories
            .map { ActivityCategoryWithViewStateListViewData.createWithResource(it) }
            .subscribe { categoryItemList.postValue(it) }
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        fetchCalorieConsumingActivityCategoriesUseCase.dispose()
        super.onCleared()
    }

    fun requestActivityList() {
        fetchCalorieConsumingActivityCategoriesUseCase.fetch()
    }

    fun changeCategoryOpened(categoryCode: String) {
        val oldResource = categoryItemList.value
        // Taps are ignored while loading or after failure, and also before the first post, when
        // the value is still null.
        if (oldResource !is Resource.Success) return
        oldResource.data.changeIsOpened(categoryCode)

        // The same mutated object is posted again so that observers run and rebuild the adapter
        // list.
        categoryItemList.postValue(oldResource)
    }
}
