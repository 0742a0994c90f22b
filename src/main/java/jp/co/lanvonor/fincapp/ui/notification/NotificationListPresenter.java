/*
 * Drives a RecyclerView of notifications: it wires the adapter and a divider, fetches page 1
 * through NotificationUseCase, pages further results in as the list scrolls, and handles taps by
 * marking the item read and opening a screen. Results come back through three DisposableObserver
 * inner classes, which share the adapter and the endlessScrollListener field. The scroll listener
 * is attached only when a first fetch delivers a result, so paging starts after page 1 has
 * arrived. refreshing() clears the list and resets the listener; loadInitialNotifications then
 * starts again from page 1.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.NotificationItem;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.fincapp.R;

class NotificationListPresenter implements Presenter {

    private final NotificationAdapter adapter;
    private final RecyclerView recyclerView;
    /**
     * Reassigned on every successful first-page result. removeEndlessScrollListener detaches it
     * from the RecyclerView but keeps the reference.
     */
    private RecyclerViewEndlessScrollListener endlessScrollListener;
    private final NotificationUseCase notificationUseCase;

    NotificationListPresenter(NotificationAdapter adapter, RecyclerView recyclerView, NotificationUseCase notificationUseCase) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.notificationUseCase = notificationUseCase;
    }

    void initRecyclerView(Context context) {
        // The tapped row's index is captured here so that the read result can later replace that
        // same row.
        adapter.setListener(new NotificationAdapter.Listener() {
            @Override
            public void onItemClicked(int index, NotificationItem item) {
                notificationUseCase.executeRead(item.id, new FincNotificationReadSubscriber(index));
            }
        });
        DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider_drawable));
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(adapter);
    }

    private void setEndlessScrollListener() {
        // The RecyclerView's layout manager must be a LinearLayoutManager, or this cast throws
        // ClassCastException.
        endlessScrollListener = new RecyclerViewEndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                // Later pages use the plain fetch observer, which adds items without touching the
                // empty or error layouts.
                notificationUseCase.executeGetNotifications(page, new FincNotificationFetchSubscriber());
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    private void removeEndlessScrollListener() {
        // The field is null until the first page has loaded, so a call before then does nothing.
        if (endlessScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessScrollListener);
        }
    }

    void loadInitialNotifications() {
        // Detaching first stops scrolling during the reload from requesting more pages before page
        // 1 returns. The first-fetch observer attaches a new listener.
        removeEndlessScrollListener();
        notificationUseCase.showProgress();
        notificationUseCase.executeGetNotifications(1, new FincNotificationFirstFetchSubscriber());
    }

    private void addNotificationItems(List<NotificationItem> items) {
        adapter.addAll(items);
    }

    @Override
    public void resume() {
    }

    public void pause() {
    }

    @Override
    public void unbind() {
        removeEndlessScrollListener();
    }

    Date getLatestNotificationDate() {
        NotificationItem latestItem = adapter.getLatestItem();
        // With no items yet, the current time is used, so an empty list yields now rather than
        // null.
        return latestItem == null ? new Date() : latestItem.getNotificationDate();
    }

    void updateNoOpenedItem(Date lastOpenDate) {
        adapter.setLastOpenDate(lastOpenDate);
    }

    /*
     * 非同期処理
     *************************************************************************************/
    private class FincNotificationFetchSubscriber extends DisposableObserver<List<NotificationItem>> {

        @Override
        public void onNext(List<NotificationItem> notifications) {
            // An empty page sets the listener's end-of-the-page flag, and the adapter is left
            // unchanged.
            if (notifications.isEmpty()) {
                endlessScrollListener.setEndOfThePage(true);
            } else {
                addNotificationItems(notifications);
            }
        }

        @Override
        public void onError(Throwable e) {
            notificationUseCase.onErrorLoading(e);
        }

        @Override
        public void onComplete() {
            notificationUseCase.onCompleteLoading();
        }
    }

    private final class FincNotificationFirstFetchSubscriber extends FincNotificationFetchSubscriber {

        @Override
        public void onNext(List<NotificationItem> notifications) {
            // The listener is attached only on success, whether the page is empty or not. A failed
            // first fetch leaves the list without paging until the next load.
            setEndlessScrollListener();

            notificationUseCase.hideErrorLayout();
            if (notifications.isEmpty()) {
                endlessScrollListener.setEndOfThePage(true);
                notificationUseCase.showEmptyLayout();
            } else {
                addNotificationItems(notifications);
                notificationUseCase.onFirstFetchNotifications(notifications);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error layout is shown before the error is reported. This path attaches no scroll
            // listener.
            notificationUseCase.showErrorLayout();
            notificationUseCase.onErrorLoading(e);
        }

        @Override
        public void onComplete() {
            notificationUseCase.onCompleteLoading();
        }
    }

    private final class FincNotificationReadSubscriber extends DisposableObserver<NotificationItem> {

        private final int index;

        FincNotificationReadSubscriber(int index) {
            this.index = index;
        }

        @Override
        public void onNext(NotificationItem notificationItem) {
            // The legacy check is made before the removed-content check. In both alert cases the
            // row is neither updated nor navigated from.
            if (notificationItem.isLegacyContents()) {
                notificationUseCase.showDialogAlertLegacyContents();
            } else if (notificationItem.isRemoveTimelineContent()) {
                notificationUseCase.showDialogAlertDeleteContents();
            } else {
                notificationUseCase.hideErrorLayout();
                // index is the position captured at tap time, and the returned item replaces that
                // row.
                adapter.updateItem(index, notificationItem);
                navigateByActionType(notificationItem);
            }
        }

        private void navigateByActionType(NotificationItem notificationItem) {
            // A concierge URL opens the concierge and returns early. A navigation-scheme URL
            // returns early.
            if (!TextUtils.isEmpty(notificationItem.url) && FincUrlSchemeUtils.INSTANCE.isConciergeSchemeUrl(notificationItem.url)) {
                notificationUseCase.viewConcierge(notificationItem.url);
                return;
            } else if (!TextUtils.isEmpty(notificationItem.url) && FincUrlSchemeUtils.INSTANCE.isNavigationSchemeUrl(notificationItem.url)) {
                notificationUseCase.viewNativeNavigationIntent(notificationItem.url);
                return;
            }
            // Reached only when url is empty or matches neither scheme. An actionType not listed
            // here leads nowhere, and for ai_chat, mydata and url an empty url also does nothing;
            // for example, actionType "url" with an empty url opens nothing.
            switch (notificationItem.actionType) {
                case "elearning":
                    notificationUseCase.viewELearningChapter();
                    break;
                case "profile":
                    notificationUseCase.viewUserTimeline(notificationItem.getSender().id);
                    break;
                case "timeline":
                    notificationUseCase.viewTimelineDetail(notificationItem.getTimelineContent());
                    break;
                case "ai_chat":
                case "mydata":
                    if (!TextUtils.isEmpty(notificationItem.url)) {
                        notificationUseCase.viewNativeNavigationIntent(notificationItem.url);
                    }
                    break;
                case "url":
                    if (!TextUtils.isEmpty(notificationItem.url)) {
                        notificationUseCase.viewIntentActionViewUrl(notificationItem.url);
                    }
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            notificationUseCase.onErrorLoading(e);
        }

        @Override
        public void onComplete() {
            notificationUseCase.onCompleteLoading();
        }
    }

    void refreshing() {
        // This only prepares the list for a fresh load, by emptying the adapter and resetting the
        // listener's paging state. It fetches nothing itself.
        adapter.clear();
        if (endlessScrollListener != null) {
            endlessScrollListener.reset();
        }
    }
}
