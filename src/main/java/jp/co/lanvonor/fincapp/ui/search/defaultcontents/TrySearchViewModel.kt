/*
 * Loads the try search screen's default contents, publishes them with a load status through
 * LiveData, and pages more items into single carousels on demand. Creating the view model calls
 * refresh, which sets LOADING and subscribes to the network repository. Results are mapped and
 * observed on the main thread, so the LiveData values are set directly. onLoadMore picks a
 * concierge tag or content type request of five items by identifier type. It changes the matching
 * carousel inside the current contents in place, then emits the same object again. All requests
 * share one CompositeDisposable, which onCleared clears.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.jp.lanvonor.data.trial.PartialTryContentMapper
import co.jp.lanvonor.domain.common.CursorPagingResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.search.TrySearchDefaultContents
import jp.co.lanvonor.fincapp.domain.model.trial.ConciergeTagTryCarouselIdentifier
import jp.co.lanvonor.fincapp.domain.model.trial.ContentTypeTryCarouselIdentifier
import jp.co.lanvonor.fincapp.domain.model.trial.TryCarouselIdentifier
import jp.co.lanvonor.fincapp.domain.network.TrySearchDefaultContentsMapper
import timber.log.Timber

class TrySearchViewModel : ViewModel() {
    /**
     * Only LOADING, SUCCESS and ERROR are assigned in this class. Because init calls refresh at
     * once, status holds LOADING from construction on.
     */
    enum class Status {
        NONE,
        LOADING,
        SUCCESS,
        ERROR
    }

    private val defaultContentsLiveData = MutableLiveData<TrySearchDefaultContents>()
    private val statusLiveData = MutableLiveData<Status>()

    private val compositeSubscription = CompositeDisposable()
    private val tryContentMapper = PartialTryContentMapper()

    val defaultContents: LiveData<TrySearchDefaultContents> = defaultContentsLiveData
    val status: LiveData<Status> = statusLiveData

    init {
        refresh()
    }

    private fun fetchData() {
        val subscription = DomainRegistry
            .networkRepository()
            .searchDefaultContents
            .map(TrySearchDefaultContentsMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchDefaultContent ->
                defaultContentsLiveData.value = searchDefaultContent
                // Contents are set before status, so an observer that reacts to SUCCESS already
                // sees the new contents.
                statusLiveData.value = Status.SUCCESS
            }, { throwable ->
                Timber.e(throwable)
                // The earlier contents value is kept, so a failed refresh leaves the last loaded
                // carousels in place.
                statusLiveData.value = Status.ERROR
            })

        compositeSubscription.add(subscription)
    }

    fun onLoadMore(
        offset: Int?,
        identifier: TryCarouselIdentifier
    ) {
        // Identifier types other than these two fall through and load nothing.
        when (identifier) {
            is ConciergeTagTryCarouselIdentifier -> {
                loadMoreWithConciergeTag(offset, identifier.conciergeTagId)
            }
            is ContentTypeTryCarouselIdentifier -> {
                loadMoreWithContentType(offset, identifier.contentType)
            }
        }
    }

    private fun loadMoreWithConciergeTag(
        offset: Int?,
        conciergeTagId: Int
    ) {
        // The page is dropped if contents are not loaded yet or no carousel has this tag id. Only
        // the first match is updated. Errors are only logged and do not change status.
        val subscription = DomainRegistry
            .networkRepository()
            .getTryContentsByHashtag(conciergeTagId, offset, 5)
            .map { response ->
                CursorPagingResult(
                    response.cursor,
                    response.data.map { tryContentMapper.apply(it) }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cursorPagingResult ->
                defaultContentsLiveData.value?.also { searchDefaultContents ->
                    searchDefaultContents.conciergeTagsContents?.firstOrNull { tryContentsByConciergeTags ->
                        val carouselIdentifier = tryContentsByConciergeTags.carouselIdentifier
                        (carouselIdentifier as? ConciergeTagTryCarouselIdentifier)?.conciergeTagId ==
                                conciergeTagId
                    }?.also { tryContentsByHashTags ->
                        tryContentsByHashTags.addPagingData(cursorPagingResult)
                        tryContentsByHashTags.hasNextPage = cursorPagingResult.hasNextPage()
                    }
                }

                // The carousel was changed in place, so the same instance is set again to make
                // LiveData notify observers.
                defaultContentsLiveData.value = defaultContentsLiveData.value
            }, {
                Timber.e(it)
            })

        compositeSubscription.add(subscription)
    }

    private fun loadMoreWithContentType(
        offset: Int?,
        contentType: String
    ) {

        // Works like the concierge tag path, but matches carousels by equal contentType strings.
        val subscription = DomainRegistry
            .networkRepository()
            .getTryContentsByContentType(
                contentType, offset, 5
            )
            .map { response ->
                CursorPagingResult(
                    response.cursor,
                    response.data.map { tryContentMapper.apply(it) }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cursorPagingResult ->
                defaultContentsLiveData.value?.also { searchDefaultContents ->
                    searchDefaultContents.contentTypesContents?.firstOrNull { tryContentsByHashTags ->
                        val carouselIdentifier = tryContentsByHashTags.carouselIdentifier
                        (carouselIdentifier as? ContentTypeTryCarouselIdentifier)?.contentType ==
                                contentType
                    }?.also { tryContentsByContentTypes ->
                        tryContentsByContentTypes.addPagingData(cursorPagingResult)
                        tryContentsByContentTypes.hasNextPage = cursorPagingResult.hasNextPage()
                    }
                }

                defaultContentsLiveData.value = defaultContentsLiveData.value
            }, {
                Timber.e(it)
            })

        compositeSubscription.add(subscription)
    }

    fun refresh() {
        // This uses setValue, so refresh must run on the main thread.
        statusLiveData.value = Status.LOADING
        fetchData()
    }

    override fun onCleared() {
        // Clearing disposes pending requests, so their callbacks can no longer touch the LiveData
        // after the view model is gone.
        compositeSubscription.clear()
        super.onCleared()
    }

    companion object
}
