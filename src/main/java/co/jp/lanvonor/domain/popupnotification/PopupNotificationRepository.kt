/*
 * Interface for popup notifications: load methods take a whole popup, an unread mission count with
 * its type, a concierge scenario name, or a group entry page signature, and observer exposes
 * popups as an RxJava Observable.
 */
package co.jp.lanvonor.domain.popupnotification

import com.lanvonor.domain.grouper.Signature
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * ポップアップ通知に関わるRepository
 */
interface PopupNotificationRepository {
    fun loadPopup(popupNotification: PopupNotification)
    fun loadUnreadMission(count: Int, type: UnreadMissionPopupNotification.Type)
    fun loadConciergeScenario(scenarioName: String)

    fun loadGroupEntryPage(signature: Signature)
    val observer: Observable<PopupNotification>

    /**
     * 表示対象のポップアップのキュー
     * */
    val showPopupAsFlow: Flow<PopupNotification>

    /**
     * キューを次に進める
     * */
    fun next()
}
