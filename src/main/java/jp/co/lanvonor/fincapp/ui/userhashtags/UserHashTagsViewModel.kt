/*
 * Loads content tagged with one hashtag and exposes it as LiveData for a screen. `init` loads the
 * first page together with the tab list. `refresh` and the two fetch methods reload either all
 * content or one content type, page by page. Each request gets the repository off the main thread,
 * maps the response, then sets the item list, last-page flag and status on the main thread.
 * Requests still pending are dropped in `onCleared`.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import jp.co.lanvonor.fincapp.domain.model.usertags.UserHashTagContentType

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.jp.lanvonor.data.usertags.RemoteUserHashTagsDataStore
import co.jp.lanvonor.data.usertags.UserHashTagsRepositoryImpl
import co.jp.lanvonor.domain.usertags.UserHashTagsRepository
import com.lanvonor.domain.common.model.FincTryContentList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.network.UserTagsMapper
import timber.log.Timber

class UserHashTagsViewModel(context: Application, val hashTag: String) : AndroidViewModel(context) {

    internal val mutableStatus = MutableLiveData<Status>()
    internal val mutableTabs = MutableLiveData<List<UserHashTagContentType>>()
    /**
     * Starts as false so observers get a value before any response arrives.
     */
    private val mutableIsLastPage = MutableLiveData<Boolean>().apply { value = false }
    internal val mutableItemList = MutableLiveData<List<UserHashTagContentAdapterItem>>()

    val status: LiveData<Status> = mutableStatus
    val tabs: LiveData<List<UserHashTagContentType>> = mutableTabs
    val isLastPage: LiveData<Boolean> = mutableIsLastPage
    val content: LiveData<List<UserHashTagContentAdapterItem>> = mutableItemList

    private val repository by lazy {
        UserHashTagsRepositoryImpl(RemoteUserHashTagsDataStore(FincServiceFactory.getInstance(getApplication<Application>()).createDietCoachService()))
    }

    /**
     * Holds the subscription of every request so that `onCleared` can dispose all of them at once.
     */
    private val compositeSubscription: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * A null type reloads all content; any other value reloads only that content type, always from
     * page 0.
     */
    fun refresh(type: String? = null) {
        if (type == null) fetchDefaultContentAndTabs() else fetchContentForContentType(type)
        // This runs right after the request starts, so `isLastPage` reads true until the response
        // overwrites it.
        mutableIsLastPage.value = true
    }

    fun init() {
        fetchDefaultContentAndTabs(requestTabs = true)
    }

    // The repository is created on the io scheduler; results are delivered on the main thread.
    private fun requestRepository(request: (UserHashTagsRepository) -> Single<FincTryContentList>): Single<FincTryContentList> {
        // `fromCallable` defers the first read of the lazy repository until subscription, so the
        // service is built on the io thread.
        return Single.fromCallable { repository }
            .subscribeOn(Schedulers.io())
            .flatMap { request(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchDefaultContent(page: Int) {
        fetchDefaultContentAndTabs(page)
    }

    private fun fetchDefaultContentAndTabs(page: Int = 0, requestTabs: Boolean = false) {
        // On subscribe, page 0 sets LOADING and any later page sets PAGING; for example, page 2
        // gives PAGING.
        compositeSubscription.add(requestRepository { it.fetchAllContentForHashTag(hashTag, page) }
            .map { UserTagsMapper().apply(it) }
            .doOnSubscribe { mutableStatus.value = if (page == 0) Status.LOADING else Status.PAGING }
            .subscribe({
                // Tabs are set only when `requestTabs` is true, which `init` alone passes. Entries
                // of other types are dropped, and null `contentTypes` sets tabs to null.
                if (requestTabs) mutableTabs.value = it.contentTypes?.filterIsInstance<UserHashTagContentType>()
                // A response with no next page marks this as the last page.
                mutableIsLastPage.value = !it.content.hasNextPage()
                mutableItemList.value = UserHashTagsItemMapper(getApplication(), page).apply(it)
                mutableStatus.value = Status.SUCCESS
            }, {
                Timber.e(it)
                mutableStatus.value = Status.ERROR
            })
        )
    }

    /**
     * Works the same way as the default fetch, but asks for one content type and never touches the
     * tabs.
     */
    fun fetchContentForContentType(contentType: String, page: Int = 0) {
        compositeSubscription.add(requestRepository { it.fetchContentForHashTagByContentType(hashTag, contentType, page) }
            .map { UserTagsMapper().apply(it) }
            .doOnSubscribe { mutableStatus.value = if (page == 0) Status.LOADING else Status.PAGING }
            .subscribe({
                mutableIsLastPage.value = !it.content.hasNextPage()
                mutableItemList.value = UserHashTagsItemMapper(getApplication(), page).apply(it)
                mutableStatus.value = Status.SUCCESS
            }, {
                Timber.e(it)
                mutableStatus.value = Status.ERROR
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // `clear` disposes pending requests so their callbacks stop writing LiveData, and it
        // leaves the container usable.
        compositeSubscription.clear()
    }

    enum class Status {
        /**
         * Nothing in this class ever sets NONE.
         */
        LOADING, PAGING, SUCCESS, ERROR, NONE
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val application: Application,
        private val hashTag: String) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores `modelClass` and always builds this view model, hence the unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserHashTagsViewModel(application, hashTag) as T
        }
    }
}
