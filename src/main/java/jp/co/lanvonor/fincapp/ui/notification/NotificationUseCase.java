/*
 * Declares what the notification list presenter needs from its host: starting the fetch and
 * mark-read requests with an observer that receives the results, reporting loading completion and
 * errors, switching the progress, error and empty views, and opening each screen a notification
 * can lead to.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import com.lanvonor.domain.common.model.FincTimelineContent;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.NotificationItem;

interface NotificationUseCase {

    void executeGetNotifications(int page, DisposableObserver observer);

    void executeRead(int id, DisposableObserver observer);

    void onFirstFetchNotifications(List<NotificationItem> notificationItems);

    void onCompleteLoading();

    void onErrorLoading(Throwable e);

    void showErrorLayout();

    void hideErrorLayout();

    void showEmptyLayout();

    void showDialogAlertLegacyContents();

    void showDialogAlertDeleteContents();

    void viewTimelineDetail(FincTimelineContent timelineContent);

    void viewIntentActionViewUrl(String url);

    void viewConcierge(String url);

    void viewELearningChapter();

    void viewUserTimeline(int senderId);

    void viewNativeNavigationIntent(String url);

    void showProgress();
}
