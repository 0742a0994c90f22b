package co.jp.lanvonor.domain.popupnotification;

import com.lanvonor.domain.grouper.Signature;

import io.reactivex.Observable;

import kotlinx.coroutines.flow.Flow;

/**
 * ポップアップ通知に関わるRepository
 */
public interface PopupNotificationRepository {

    /**
     * Each load method takes the data for one popup source; what it does with that data depends on
     * the implementation.
     */
    void loadPopup(PopupNotification popupNotification);
    void loadUnreadMission(int userId, UnreadMissionPopupNotification.Type type);
    void loadConciergeScenario(String signature);
    /**
     * Here the signature arrives as a Signature object, while loadConciergeScenario takes it as a
     * plain String.
     */
    void loadGroupEntryPage(Signature signature);

    Observable<PopupNotification> getObserver();

    /**
     * 表示対象のポップアップのキュー
     * */
    Flow getShowPopupAsFlow();

    /**
     * キューを次に進める
     * */
    void next();
}
