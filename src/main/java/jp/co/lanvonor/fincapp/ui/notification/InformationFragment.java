/*
 * Shows the administrator notification list. The fragment builds a NotificationListPresenter over
 * the recycler view and acts as its callback: it runs the repository requests the presenter asks
 * for and switches between the list, progress, empty and error layouts when told to. Fetch and
 * read requests deliver on the main thread and are held in one CompositeDisposable, which is
 * cleared when the view is destroyed. On the first fetch it marks items newer than the last visit,
 * stores the newest date and reloads the unread count. The host activity must implement
 * CooperationAppStartInterface.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvonor.domain.common.model.FincTimelineContent;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.databinding.FragmentInformationBinding;
import jp.co.lanvonor.fincapp.domain.NewArrivalAdminCountManager;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.repositry.FincRepositoryImpl;
import jp.co.lanvonor.fincapp.ui.elearning.ELearningChapterActivity;
import jp.co.lanvonor.fincapp.ui.legacy.timelinedetail.TimelineDetailActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.NotificationUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.fincapp.R;

public class InformationFragment extends FincTrackedFragment
        implements NotificationUseCase, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onViewCreated, so onResume, onPause and every callback that uses it assume the
     * view already exists.
     */
    private NotificationListPresenter notificationListPresenter;
    /**
     * Holds the fetch and read subscriptions; clear() in onDestroyView cancels them but leaves the
     * container usable if the view is recreated.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Non-null only between onCreateView and onDestroyView; every view method dereferences it
     * without a check.
     */
    private FragmentInformationBinding binding;
    private CooperationAppStartInterface cooperationAppStartInterface;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter takes this fragment as its callback and the recycler view from binding, so
        // it can only be built once the view exists; the empty anonymous subclass supplies the
        // adapter as is.
        notificationListPresenter = new NotificationListPresenter(new NotificationAdapter() {
        }, binding.recyclerView, this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow);
        notificationListPresenter.initRecyclerView(binding.getRoot().getContext());
        notificationListPresenter.loadInitialNotifications();
        // The reload button reuses the swipe-refresh path, so both call refreshing() and then
        // loadInitialNotifications.
        binding.reloadButton.setOnClickListener(v -> onRefresh());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only if it implements the interface; on a first attach to any other
        // activity the null check below throws.
        if (context instanceof CooperationAppStartInterface) {
            cooperationAppStartInterface = (CooperationAppStartInterface)context;
        }

        if (cooperationAppStartInterface == null) {
            throw new IllegalArgumentException("CooperationAppStartInterface must be implemented");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationListPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        notificationListPresenter.pause();
    }

    @Override
    public void showDialogAlertLegacyContents() {
        new AlertDialog.Builder(binding.getRoot().getContext())
                .setTitle(R.string.notification_deleted_title)
                .setMessage(R.string.notification_deleted_explanation)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showDialogAlertDeleteContents() {
        new AlertDialog.Builder(binding.getRoot().getContext())
                .setMessage(R.string.notification_deleted_explanation)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void viewUserTimeline(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(binding.getRoot().getContext(), userId, false));
    }

    @Override
    public void viewTimelineDetail(FincTimelineContent timelineContent) {
        startActivity(TimelineDetailActivity.createIntent(binding.getRoot().getContext(), timelineContent));
    }

    @Override
    public void viewELearningChapter() {
        startActivity(ELearningChapterActivity.createIntent(binding.getRoot().getContext()));
    }

    @Override
    public void viewNativeNavigationIntent(String url) {
        // Deep-link intents are tagged as coming from notifications.
        startActivity(FincUrlSchemeUtils.getNativeNavigationIntent(binding.getRoot().getContext(), url, DeepLinkFrom.NOTIFICATIONS));
    }

    @Override
    public void viewIntentActionViewUrl(String url) {
        startActivity(InternalWebViewActivity.createIntent(binding.getRoot().getContext(), url, getString(R.string.notification_title)));
    }

    @Override
    public void viewConcierge(String url) {
        startActivityForResult(FincUrlSchemeUtils.getNativeNavigationIntent(
                binding.getRoot().getContext(), url, DeepLinkFrom.NOTIFICATIONS), 1001);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending fetch and read subscriptions before binding is nulled, so their
        // observers no longer receive results that would touch the views.
        compositeSubscription.clear();
        notificationListPresenter.unbind();
        FincLeakCanary.INSTANCE.watch(this);
        super.onDestroyView();
        // Drops the view references, because the fragment can outlive its destroyed view
        // hierarchy.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 marks the cooperation app as started on the host.
        if (requestCode == 100) {
            if (cooperationAppStartInterface != null) {
                cooperationAppStartInterface.onCooperationAppStarted();
            }
        }
    }

    @Override
    public void executeGetNotifications(int page, DisposableObserver subscriber) {
        // observeOn moves delivery to the main thread because the subscriber's callbacks update
        // views; adding the subscription to the composite ties the request to the view's lifetime.
        compositeSubscription.add((Disposable) FincRepositoryImpl.getInstance()
                .fetchAdminNotifications(binding.getRoot().getContext(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void executeRead(int notificationId, DisposableObserver subscriber) {
        // Shows the progress indicator and hides the list, message and reload button before the
        // read request is sent.
        showProgress();
        compositeSubscription.add((Disposable) FincRepositoryImpl.getInstance()
                .postAdminNotificationRead(binding.getRoot().getContext(), notificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void onFirstFetchNotifications(List notifications) {
        // Reads the previous visit's date before saveLastOpenDate overwrites it under the same
        // key; swapping these steps would compare items against the date just saved instead of the
        // last visit.
        Date lastOpenDate = NotificationUtils.INSTANCE.getLastOpenDate(binding.getRoot().getContext(), "com.lanvonor.preference.notification.date.admin");
        notificationListPresenter.updateNoOpenedItem(lastOpenDate);
        saveLastOpenDate();
        reloadAdminNotificationCount();
    }

    private void saveLastOpenDate() {
        // When the presenter reports no latest date, the stored date is left unchanged, so the
        // next visit still compares against the older one.
        if (notificationListPresenter.getLatestNotificationDate() != null) {
            NotificationUtils.INSTANCE.saveLastOpenDate(
                    binding.getRoot().getContext(),
                    notificationListPresenter.getLatestNotificationDate(),
                    "com.lanvonor.preference.notification.date.admin"
            );
        }
    }

    private void reloadAdminNotificationCount() {
        // Asks the shared count manager to refetch the new-arrival count once this visit's date
        // has been stored.
        NewArrivalAdminCountManager.getInstance().fetchArrivalNewCount(binding.getRoot().getContext());
    }

    @Override
    public void onCompleteLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onErrorLoading(Throwable ex) {
        // Shows the exception's localized message prefixed with "Error:", then hides the progress
        // indicator; the other layouts stay as they were.
        Snackbar.make(binding.getRoot(), "Error: " + ex.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        notificationListPresenter.refreshing();
        // The swipe spinner is turned off at once rather than when loading ends; refreshing() runs
        // before the reload starts.
        binding.swipeRefreshLayout.setRefreshing(false);
        notificationListPresenter.loadInitialNotifications();
    }

    @Override
    public void showErrorLayout() {
        // Replaces the list with the retry message, the reload button and the spacer.
        binding.recyclerView.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.VISIBLE);
        binding.messageView.setText(getString(R.string.try_content_empty_message));
        binding.reloadButton.setVisibility(View.VISIBLE);
        binding.spacer.setVisibility(View.VISIBLE);
        binding.messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorLayout() {
        // Hides the message and reload button and shows the list; the spacer keeps whatever
        // visibility it had.
        binding.messageView.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.GONE);
        binding.reloadButton.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyLayout() {
        // Same layout as the error state but with the no-notifications text, so the reload button
        // is offered here too.
        binding.recyclerView.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.VISIBLE);
        binding.messageView.setText(getString(R.string.notification_no_message));
        binding.reloadButton.setVisibility(View.VISIBLE);
        binding.spacer.setVisibility(View.VISIBLE);
        binding.messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // Hides every content view so that only the progress indicator shows; onCompleteLoading or
        // onErrorLoading hides it again.
        binding.progress.setVisibility(View.VISIBLE);
        binding.messageView.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.GONE);
        binding.reloadButton.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public String getTrackingName() {
        // Fixed screen name reported through the tracked-fragment base class.
        return "NOTIFICATION_ADMIN";
    }
}
