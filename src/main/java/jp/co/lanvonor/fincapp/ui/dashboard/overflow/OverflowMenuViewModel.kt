/*
 * Drives the overflow menu screen from a use case and logs menu clicks and impressions. The menu
 * list reaches the view as LiveData bridged from the use case's processor. The lifecycle methods
 * only ask the use case to load or refetch, and their results arrive through that same stream.
 * Clearing the view model disposes the use case.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.domain.overflow.LoadMenuUseCase

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

class OverflowMenuViewModel(
    private val loadMenuUseCase: LoadMenuUseCase
) : ViewModel() {

    val menu =
        LiveDataReactiveStreams.fromPublisher(loadMenuUseCase.menuProcessor)

    /**
     * First load calls loadMenu, while refresh and resume call fetchMe instead; each also runs the
     * same two status fetches.
     */
    fun loadOverflowMenuPage() {
        loadMenuUseCase.loadMenu()
        loadMenuUseCase.fetchIsLspfAvailable()
        loadMenuUseCase.fetchUsersAccountStatus()
    }

    fun onRefresh() {
        loadMenuUseCase.fetchMe()
        loadMenuUseCase.fetchIsLspfAvailable()
        loadMenuUseCase.fetchUsersAccountStatus()
    }

    fun onResume() {
        loadMenuUseCase.fetchMe()
        loadMenuUseCase.fetchIsLspfAvailable()
        loadMenuUseCase.fetchUsersAccountStatus()
    }

    /**
     * Releases what the use case holds once the screen is gone for good.
     */
    override fun onCleared() {
        loadMenuUseCase.dispose()
    }

    fun saveLogOnClick(item: MenuActionTypeViewObject) {
        val log = ClickEventLog(
            screenName = "",
            name = item.logActionNameValue,
        )
        // Copies the case's parameters into a mutable map. For example, an OpenHelp item yields
        // one extra: action mapped to its log value.
        log.appendExtras(item.logParams.toMutableMap())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun savePlusLpInServiceLogOnClick() {
        val log = ClickEventLog(
            screenName = "",
            name = "menu_list_item",
        )
        // Uses a fixed key and value instead of a menu case, so this log bypasses
        // MenuActionTypeViewObject.
        val params = mutableMapOf("menu_list_item" to "finc_plus_lp")
        log.appendExtras(params)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun saveLogOnView(item: ActionTypeButtonViewObject) {
        val log = ViewEventLog(
            screenName = "",
            name = item.actionTypeViewObject.logActionNameValue,
        )
        log.appendExtras(item.actionTypeViewObject.logParams.toMutableMap())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }
}
