/*
 * Loads the ranking list together with the ranking settings, splits the rankings into marked and
 * unmarked groups for the view, and sends the user's marking changes back to the service.
 * requestData zips the two streams, and its handlers run on the main thread. validItemsCount holds
 * the marking cap. It starts at 5 and is replaced only by a successful, non-empty load.
 * updateOrder and getMaxMarkedItemCount both read it. unbind disposes the pending loads and drops
 * the view, so later safe-call callbacks do nothing.
 */
package jp.co.lanvonor.fincapp.group.ranking.presenter

import android.content.Context
import co.jp.lanvonor.domain.ranking.RankingCode
import com.lanvonor.domain.common.model.ranking.RankieSetting
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel
import jp.co.lanvonor.fincapp.group.ranking.model.RankingMapper
import jp.co.lanvonor.fincapp.group.ranking.ui.list.RankingListView
import jp.co.lanvonor.fincapp.ui.ranking.RankingDetailActivity
import timber.log.Timber

class RankingListPresenterImpl(rankingListView: RankingListView?) :
    RankingListPresenter {
    var rankingListView: RankingListView? = rankingListView
        private set
    private val compositeSubscription = CompositeDisposable()
    /**
     * Stays at 5 until a load returns at least one ranking, because the empty and error branches
     * never overwrite it.
     */
    private var validItemsCount = 5

    override fun resume() {
        // Nothing is cleared or requested when no view is bound. If the view has no context, it is
        // cleared but no reload starts.
        rankingListView?.run {
            clear()
            context?.let { requestData(it) }
        }
    }

    override fun unbind() {
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // requestData can still add to it.
        compositeSubscription.clear()
        rankingListView = null
    }

    fun requestData(context: Context) {
        rankingListView?.setErrorLayoutVisibility(false)
        rankingListView?.showProgress(true)
        // zip emits only when both sources have produced a value. An error from either source goes
        // to the error handler. Rankings that RankingMapper maps to null are dropped before
        // pairing.
        compositeSubscription.add(
            Observable.zip(
                FincServiceFactory.getInstance(context).createRankingService().rankings
                    .map { list -> list.mapNotNull { RankingMapper.toRankingListModel(it) } },
                @Suppress("UNCHECKED_CAST")
                (DomainRegistry.networkRepository().rankieSetting as Observable<RankieSetting>),
                BiFunction<List<RankingListModel>, RankieSetting, Pair<List<RankingListModel>, RankieSetting>> { rankingList, rankieSettings ->
                    Pair(rankingList, rankieSettings)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Both passes keep the server order within each group, e.g. [A marked, B, C
                    // marked] becomes [A, C] and [B].
                    val bookmarkedItems = mutableListOf<RankingListModel>()
                    it.first.forEach {
                        if (it.isMarked) {
                            bookmarkedItems.add(it)
                        }
                    }
                    val unmarkedItems = mutableListOf<RankingListModel>()
                    it.first.forEach {
                        if (!it.isMarked) {
                            unmarkedItems.add(it)
                        }
                    }
                    rankingListView?.showProgress(false)
                    // An empty list shows the empty state and leaves the previous cap in place.
                    if (it.first.isEmpty()) {
                        rankingListView?.showNoGroupsEmptyState()
                    } else {
                        rankingListView?.showMyPageGroups(bookmarkedItems)
                        rankingListView?.showNonMyPageGroups(unmarkedItems)
                        validItemsCount = it.second.maxMarkingCount
                    }
                }, {
                    // The error layout replaces the progress indicator, and the error is only
                    // logged.
                    rankingListView?.setErrorLayoutVisibility(true)
                    rankingListView?.showProgress(false)
                    Timber.d(it)
                }, {})
        )
    }

    override fun onItemClick(item: RankingListModel) {
        rankingListView?.run {
            context?.let { context ->
                this.context?.startActivity(
                    RankingDetailActivity.createIntent(
                        context,
                        RankingCode(item.rankingCode)
                    )
                )
            }
        }
    }

    override fun onReloadButtonClick(context: Context) {
        requestData(context)
    }

    /**
     * Returns true once the request is sent, not when the server accepts it; a failed update is
     * only logged. The body is {"data": [...]} with marked entries first, then unmarked. With a
     * cap of 5, six marked items show the error, return false and send nothing.
     */
    override fun updateOrder(
        markedItems: List<RankingListModel>,
        unmarkedItems: List<RankingListModel>
    ): Boolean {
        if (validateMarkedItemsCount(markedItems)) {
            val data = mutableListOf<Map<String, Any>>()
            data.addAll(
                markedItems.map { mapOf(Pair("ranking_code", it.rankingCode), Pair("is_marked", true)) })
            data.addAll(unmarkedItems.map { mapOf(Pair("ranking_code", it.rankingCode), Pair("is_marked", false)) })
            val request = mapOf(Pair("data", data))

            // Without a view context nothing is sent, yet the method still returns true.
            rankingListView?.context?.let { context ->
                FincServiceFactory.getInstance(context).createRankingService().bulkUpdate(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { Timber.d(it) })
            }

            return true
        } else {
            rankingListView?.showMarkedItemsCountError()
            return false
        }
    }

    private fun validateMarkedItemsCount(items: List<RankingListModel>): Boolean {
        // The bound is inclusive, so exactly validItemsCount marked items pass.
        return items.size <= validItemsCount
    }

    override fun getMaxMarkedItemCount(): Int {
        return validItemsCount
    }
}
