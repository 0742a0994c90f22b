/*
 * Turns featured-page results from the use case into list view data for the screen, and records
 * click and view analytics. The init block subscribes to the use case's observer. fetch only asks
 * the use case to load. Each in-progress, success or failure resource then updates the progress,
 * error and page LiveData through postValue. Try-content view events are sent at once when the
 * page is in the foreground; otherwise they are queued in backgroundViewLog until
 * sendBackgroundViewLog flushes them. onCleared disposes the use case and every subscription held
 * here.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import android.graphics.Color

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.featuredpage.FeaturedPage
import com.lanvonor.domain.featuredpage.FeaturedPageUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

import timber.log.Timber

class FeaturedPageViewModel(
    private val featuredPageUseCase: FeaturedPageUseCase,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    companion object

    /**
     * Holds the observer subscription and each background-log flush, so onCleared can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the whole page: a list of section view data that starts with the header, plus the
     * background colour.
     */
    private val featuredPageViewDataListData = MutableLiveData<FeaturedPageViewData>()
    val featuredPageViewDataList: LiveData<FeaturedPageViewData> = featuredPageViewDataListData
    private val isShowProgressViewData = MutableLiveData<Boolean>()
    val isShowProgress: LiveData<Boolean> = isShowProgressViewData
    private val isErrorViewData = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean> = isErrorViewData

    // View logs of contents shown while the page is not in the foreground, sent later in one batch
    private val backgroundViewLog = mutableListOf<TryContentViewDataViewLog>()

    init {
        compositeDisposable.add(
            featuredPageUseCase.observer.subscribe {
                when (it) {
                    is Resource.InProgress -> {
                        // While loading, any earlier error is cleared and a header-only
                        // placeholder is shown, keeping the previous page's background colour, or
                        // white on the first load.
                        isErrorViewData.postValue(false)
                        isShowProgressViewData.postValue(true)
                        val bgColor = featuredPageViewDataList.value?.bgColor ?: Color.WHITE
                        featuredPageViewDataListData.postValue(
                            FeaturedPageViewData(
                                listOf(HeaderViewData(null)),
                                bgColor
                            )
                        )
                    }
                    is Resource.Success -> {
                        isShowProgressViewData.postValue(false)
                        val featuredPage = it.data
                        val featuredPageSectionViewDataList =
                            mutableListOf<FeaturedPageSectionViewData>()
                        // The header always comes first, followed by the sections in the order the
                        // use case gives them; for example, a try section with two contents yields
                        // title, content 0, divider 0, content 1, divider 1.
                        featuredPageSectionViewDataList.add(HeaderViewData(featuredPage.header))
                        featuredPage.sections.forEach { section ->
                            when (section) {
                                is FeaturedPage.Section.TryContentsSection -> {
                                    featuredPageSectionViewDataList.add(
                                        TryContentTitleViewData(
                                            section.title,
                                            section.caption,
                                            featuredPage.theme
                                        )
                                    )
                                    val tryContents = section.contents
                                    tryContents.forEachIndexed { contentIndex, content ->
                                        featuredPageSectionViewDataList.add(
                                            TryContentViewData(
                                                content,
                                                contentIndex,
                                                featuredPage.theme
                                            )
                                        )
                                        // A divider follows every content, including the last, and
                                        // carries that content's index within its section.
                                        featuredPageSectionViewDataList.add(
                                            DividerViewData(72, position = contentIndex, theme = featuredPage.theme)
                                        )
                                    }
                                }
                                is FeaturedPage.Section.ButtonSection -> {
                                    featuredPageSectionViewDataList.add(ButtonViewData(section, featuredPage.theme))
                                }
                            }
                        }
                        featuredPageViewDataListData.postValue(
                            FeaturedPageViewData(
                                featuredPageSectionViewDataList,
                                featuredPage.theme.colors.bgColor
                            )
                        )
                    }
                    is Resource.Failure -> {
                        // On failure the list is emptied, so even the header is removed, and the
                        // background is reset to white.
                        isShowProgressViewData.postValue(false)
                        isErrorViewData.postValue(true)
                        featuredPageViewDataListData.postValue(
                            FeaturedPageViewData(
                                emptyList(),
                                Color.WHITE
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Only triggers loading; results arrive through the observer subscribed in init.
     */
    fun fetch(key: String) {
        featuredPageUseCase.fetch(key)
    }

    fun onFeaturePageShown() {
        featuredPageUseCase.saveCheckedUpdatedAt()
    }

    /**
     * Logs a click on a try content, tagged with the page key and the content's permalink hash.
     */
    fun onTryContentClicked(screenName: String, key: String, tryContentViewData: TryContentViewData) {
        val log = ClickEventLog(screenName, "featured_page_try_content")
        log.appendExtra("key", key)
        log.appendExtra("permalink_hash", tryContentViewData.tryContent.permalinkHash)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun onTryContentOnViewAttached(
        screenName: String,
        key: String,
        tryContentViewData: TryContentViewData,
        isForeground: Boolean
    ) {
        val permalinkHash = tryContentViewData.tryContent.permalinkHash
        // Foreground views are sent immediately; others are only queued by hash, and the screen
        // name and key are supplied later when sendBackgroundViewLog builds the logs.
        if (isForeground) {
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                createContentViewLog(screenName, key, permalinkHash)
            )
        } else {
            backgroundViewLog.add(
                TryContentViewDataViewLog(permalinkHash)
            )
        }
    }

    /**
     * Sends every queued view log with the given screen name and key, then empties the queue;
     * nothing is scheduled when the queue is empty.
     */
    fun sendBackgroundViewLog(screenName: String, key: String) {
        if (backgroundViewLog.isEmpty()) {
            return
        }
        // The loop runs on the thread that calls this method, since only observeOn is applied; the
        // io scheduler receives just the completion or error, and an error is logged with Timber
        // rather than rethrown.
        val backgroundViewLogCompletable = Completable.create {
            backgroundViewLog.forEach {
                val log = createContentViewLog(screenName, key, it.permalinkHash)
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
            }
            // The queue is cleared only after all entries are sent, so a finished flush leaves
            // nothing to send twice.
            backgroundViewLog.clear()
            it.onComplete()
        }.observeOn(schedulerProvider.io())
        compositeDisposable.add(backgroundViewLogCompletable.subscribe({}, {
            Timber.e(it)
        }))
    }

    /**
     * Builds the view log shared by foreground sends and the background flush, using the same
     * event name as try-content clicks.
     */
    private fun createContentViewLog(
        screenName: String,
        key: String,
        permalinkHash: String
    ) =
        ViewEventLog(screenName, "featured_page_try_content").apply {
            appendExtra("key", key)
            appendExtra("permalink_hash", permalinkHash)
        }

    fun onButtonClicked(screenName: String, key: String, buttonViewData: ButtonViewData) {
        val log = ClickEventLog(screenName, "featured_page_button")
        log.appendExtra("key", key)
        // Button extras with null values are dropped and the rest are converted to strings, so
        // {"a": 1, "b": null} becomes {"a": "1"}.
        log.appendExtras(buttonViewData.logExtras.filterValues { it != null }.mapValues { it.value.toString() }.toMutableMap())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Disposes the use case before the local subscriptions; the ViewModel is not used again after
     * this.
     */
    override fun onCleared() {
        featuredPageUseCase.dispose()
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Only the hash is stored, because the screen name and key are passed to
     * sendBackgroundViewLog.
     */
    private data class TryContentViewDataViewLog(
        val permalinkHash: String
    )
}
