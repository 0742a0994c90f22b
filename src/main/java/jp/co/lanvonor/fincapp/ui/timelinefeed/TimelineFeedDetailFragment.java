/*
 * Shows the detail of one timeline activity whose id arrives in the fragment arguments.
 * onActivityCreated builds the list adapter, asks the host to load the detail, and subscribes to
 * like-status events; onDestroyView ends the subscription and drops the view binding. List
 * contents arrive through the TimelineFeedDetailViewUpdateListener methods, and several of them
 * act on the row the adapter recorded as last tapped. The feed-interface callbacks turn taps into
 * navigation to user, hashtag, web, detail or image screens.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.lanvonor.domain.trial.PartialTryContent;

import java.util.List;

import jp.co.lanvonor.fincapp.databinding.FragmentTimelineFeedBinding;
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber;
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.domain.model.like.TimelineFeedLikeStatus;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.ExpansionImageViewPagerActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.SnapActivity;
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.fincapp.R;

public class TimelineFeedDetailFragment extends FincTrackedFragment implements TimelineFeedDetailViewUpdateListener,
        TimelineTryContentFeedInterface, TimelineSnapFeedInterface, SwipeRefreshLayout.OnRefreshListener {

    private static final Screen SCREEN_TIMELINE_DETAIL = new Screen.TimelineDetail();

    /**
     * The argument key is built from the class's simple name, giving
     * "TimelineFeedDetailFragment.extra.activityId".
     */
    private static final String EXTRA_ACTIVITY_ID = TimelineFeedDetailFragment.class.getSimpleName() + ".extra.activityId";

    private int activityId;

    private TimelineFeedDetailAdapter adapter;

    private TimelineFeedDetailCommonInterface commonInterface;

    private final FincRxEventSubscription eventSubscription = new FincRxEventSubscription();

    /**
     * This is only valid between onCreateView and onDestroyView.
     */
    private FragmentTimelineFeedBinding _binding = null;

    /**
     * The id is kept in the arguments Bundle so it survives the system recreating the fragment.
     */
    public static TimelineFeedDetailFragment newInstance(int activityId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ACTIVITY_ID, activityId);
        final TimelineFeedDetailFragment timelineFeedDetailFragment = new TimelineFeedDetailFragment();
        timelineFeedDetailFragment.setArguments(bundle);
        return timelineFeedDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host can't take load requests; the adapter repeats this check on the
        // same context.
        if (!(context instanceof TimelineFeedDetailCommonInterface)) {
            throw new IllegalArgumentException(context + " requires implementation of TimelineFeedDetailCommonInterface");
        }
        commonInterface = (TimelineFeedDetailCommonInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = FragmentTimelineFeedBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the id that newInstance put into the arguments.
        activityId = getArguments().getInt(EXTRA_ACTIVITY_ID);

        final SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefreshLayout;
        final RecyclerView recyclerView = getBinding().recyclerView;

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow);

        final TimelineReactionHandler reactionHandler = new TimelineReactionHandler(getContext(), SCREEN_TIMELINE_DETAIL);

        recyclerView.setAdapter(adapter = new TimelineFeedDetailAdapter(getContext(), this, reactionHandler));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Loading is left to the host; this fragment only shows what is added to the adapter
        // afterwards.
        commonInterface.loadTimelineFeedDetail(activityId);

        // Subscribes only after the adapter exists, because the subscriber calls
        // adapter.updateLikeStatus.
        eventSubscription.subscribeToStatusChanges(timelineLikeStatusSubscriber);
    }

    @Override
    public void onDestroyView() {
        // The subscription ends before the binding is cleared, so no event reaches a list that is
        // being torn down.
        eventSubscription.unSubscribe();
        _binding = null;
        super.onDestroyView();
    }

    // TimelineFeedDetailViewUpdateListener
    @Override
    public void addAll(int position, List items) {
        adapter.addAll(position, items);
    }

    @Override
    public void addAll(List items) {
        adapter.addAll(items);
    }

    @Override
    public void addItem(Comment comment) {
        adapter.add(comment);
        // Scrolls to the last row, where add placed the new comment.
        getBinding().recyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void removeItem() {
        // Removes the row recorded by the last tap, for example the comment whose settings icon
        // was pressed.
        adapter.removeComment(adapter.getSelectedPosition());
    }

    @Override
    public void updateItem(Comment comment) {
        // Replaces the selected row, as set by the last tap in the adapter.
        adapter.set(comment);
    }

    @Override
    public void onTryContributorIconClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onTryContributorNameClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onTitleUserNameClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onHashTagClicked(String hashTag) {
        startActivity(SnapActivity.createIntent(getContext(), hashTag));
    }

    @Override
    public void onActionMenuButtonClicked(SnapFeed snapFeed) {
    }

    @Override
    public void onTryContentClicked(PartialTryContent tryContent) {
        final String webUrl = tryContent.getWebUrl();
        // Opens the internal web view only when the content asks for it and has a URL. Otherwise,
        // including a null URL, the try detail screen opens by permalink hash.
        if (tryContent.isOpenInWeb() && webUrl != null) {
            startActivity(InternalWebViewActivity.createIntent(getContext(),
                    new WebComponent(webUrl, tryContent.getTitle(), false, null), false));
        } else {
            startActivity(TryDetailActivity.createIntent(getContext(), tryContent.getPermalinkHash()));
        }
    }

    @Override
    public void onRefresh() {
        // The list is emptied before reloading so new items aren't appended after stale ones. The
        // spinner stops right away, not when the load finishes.
        adapter.clear();
        commonInterface.loadTimelineFeedDetail(activityId);
        getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSnapImageClicked(SnapFeed snapFeed) {
        // With no images there is nothing to show; otherwise the pager opens at the first image,
        // index 0.
        if (snapFeed.getImages().isEmpty()) return;
        startActivity(ExpansionImageViewPagerActivity.createIntent(getActivity(), snapFeed.getImageUrls(), 0));
    }

    /**
     * Created together with the fragment, so it exists before onActivityCreated subscribes it.
     * Only TimelineFeedLikeStatus events are handled, and each is applied to the selected row.
     */
    private final FincRxBusEventSubscriber timelineLikeStatusSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (event instanceof TimelineFeedLikeStatus) {
                adapter.updateLikeStatus(((TimelineFeedLikeStatus) event).isLiked());
            }
        }
    });


    private FragmentTimelineFeedBinding getBinding() {
        return _binding;
    }

    @Override
    public String getTrackingName() {
        // A fixed name reported for analytics tracking of this screen.
        return "TIMELINE_FEED_DETAIL";
    }
}
