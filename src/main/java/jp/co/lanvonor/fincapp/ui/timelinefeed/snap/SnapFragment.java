/*
 * Shows a paged feed of snap posts for one hashtag in a RecyclerView, with pull-to-refresh and
 * load-more on scroll. The host activity must implement SnapFeedApiInterface; loadSnapFeed fetches
 * a page through it on an io thread and appends the result to a TimelineFeedAdapter on the main
 * thread. Lifecycle order matters: onViewCreated finds the views, onActivityCreated builds the
 * adapter, scroll listener and bus subscribers, and onStart calls onRefresh, which needs all of
 * them. Bus events from other screens patch comments, likes and the profile in place. Taps on feed
 * items open user timelines, try details, web pages, snap details or another hashtag feed.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.snap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.lanvonor.domain.trial.PartialTryContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber;
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.MeInfo;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.domain.model.like.TimelineFeedLikeStatus;
import jp.co.lanvonor.fincapp.domain.model.like.TryContentLikeStatus;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineDetailCommentStatus;
import jp.co.lanvonor.fincapp.domain.model.trial.TryCommentStatus;
import jp.co.lanvonor.fincapp.domain.network.FollowUtil;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.common.TimelineFeedItemDecoration;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineFeedAdapter;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineFeedDetailActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineFollowFeedInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineReactionHandler;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineSnapFeedInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineTitleUserNameInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineTryContentFeedInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.fincapp.R;

public class SnapFragment extends Fragment implements TimelineFollowFeedInterface, TimelineTryContentFeedInterface, TimelineSnapFeedInterface, TimelineTitleUserNameInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The key is prefixed with the class's simple name so it cannot clash with other argument
     * keys; newInstance writes it and onActivityCreated reads it back.
     */
    private static final String ARGS_FINC_SNAP_HASHTAG = SnapFragment.class.getSimpleName() + ".args.fincSnapHashTag";

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerViewEndlessScrollListener scrollListener;

    private TimelineFeedAdapter adapter;

    private SnapFeedApiInterface snapFeedApiInterface;

    /**
     * Holds the four status-change subscribers registered at the end of onActivityCreated;
     * onDestroyView unsubscribes them together.
     */
    private final FincRxEventSubscription eventSubscription = new FincRxEventSubscription();

    /**
     * The hashtag sent with every page request; it stays null if the fragment has no arguments.
     */
    private String tag;

    /**
     * Applies try-content comment events to the matching adapter row: CREATE adds, UPDATE replaces
     * and DELETE removes by the comment's id. Other statuses and event types are ignored, and
     * nothing happens while no adapter exists.
     */
    private final FincRxBusEventSubscriber tryCommentSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (event instanceof TryCommentStatus) {
                TryCommentStatus tryCommentStatus = (TryCommentStatus) event;
                if (adapter == null) {
                    return;
                }
                if (tryCommentStatus.getStatus() == TryCommentStatus.Status.CREATE) {
                    adapter.addTryComment(tryCommentStatus.getContentId(), tryCommentStatus.getContentType(), tryCommentStatus.getComment());
                } else if (tryCommentStatus.getStatus() == TryCommentStatus.Status.UPDATE) {
                    adapter.updateTryComment(tryCommentStatus.getContentId(), tryCommentStatus.getContentType(), tryCommentStatus.getComment());
                } else if (tryCommentStatus.getStatus() == TryCommentStatus.Status.DELETE) {
                    adapter.removeTryContent(tryCommentStatus.getContentId(), tryCommentStatus.getContentType(), tryCommentStatus.getComment().getId());
                }
            }
        }
    });

    /**
     * Same pattern as tryCommentSubscriber, but for timeline comments, whose rows are matched by
     * activity id instead of content id and type.
     */
    private final FincRxBusEventSubscriber timelineDetailCommentSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (event instanceof TimelineDetailCommentStatus) {
                TimelineDetailCommentStatus commentStatus = (TimelineDetailCommentStatus) event;
                if (adapter == null) {
                    return;
                }
                if (commentStatus.getStatus() == TimelineDetailCommentStatus.Status.CREATE) {
                    adapter.addTimelineDetailComment(commentStatus.getActivityId(), commentStatus.getComment());
                } else if (commentStatus.getStatus() == TimelineDetailCommentStatus.Status.UPDATE) {
                    adapter.updateTimelineDetailComment(commentStatus.getActivityId(), commentStatus.getComment());
                } else if (commentStatus.getStatus() == TimelineDetailCommentStatus.Status.DELETE) {
                    adapter.deleteTimelineDetailComment(commentStatus.getActivityId(), commentStatus.getComment().getId());
                }
            }
        }
    });

    /**
     * Copies a like or unlike of a timeline item, keyed by activity id, into the adapter so the
     * row's like state matches the screen where it changed.
     */
    private final FincRxBusEventSubscriber timelineLikeStatusSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (event instanceof TimelineFeedLikeStatus) {
                TimelineFeedLikeStatus likeStatus = (TimelineFeedLikeStatus) event;
                adapter.updateTimelineLikeStatus(likeStatus.getActivityId(), likeStatus.isLiked());
            }
        }
    });

    /**
     * Copies a like or unlike of try content, keyed by content type and id, into the adapter.
     */
    private final FincRxBusEventSubscriber tryLikeStatusSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (event instanceof TryContentLikeStatus) {
                TryContentLikeStatus tryLikeStatus = (TryContentLikeStatus) event;
                adapter.updateTryLikeStatus(tryLikeStatus.getContentType(), tryLikeStatus.getContentId(), tryLikeStatus.isLiked());
            }
        }
    });

    /**
     * Contract the host activity must fulfil. The Observable is raw; loadSnapFeed subscribes it
     * with an observer of PagingResult<SnapFeed>, so it is expected to emit those.
     */
    interface SnapFeedApiInterface {
        Observable getSnapFeedContents(String hashTag, int page, int limit);
    }

    /**
     * The hashtag goes into the arguments bundle rather than a field so Android restores it when
     * it re-creates the fragment.
     */
    public static SnapFragment newInstance(String fincSnapHashTag) {
        SnapFragment fincSnapFragment = new SnapFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_FINC_SNAP_HASHTAG, fincSnapHashTag);
        fincSnapFragment.setArguments(args);
        return fincSnapFragment;
    }

    /**
     * Holds the page requests and the MeInfo bus subscription. clear() in onDestroyView disposes
     * them but leaves the container usable, so a later view can add new subscriptions.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach if the host cannot serve feed pages, instead of failing later on
        // the first load.
        if (context instanceof SnapFeedApiInterface) {
            snapFeedApiInterface = (SnapFeedApiInterface) context;
        } else {
            throw new IllegalArgumentException(context + " has to be a instance of TimelineApiInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_snap_feed, container, false);
    }

    @Override
    public void onDestroyView() {
        // Both groups of subscriptions are released before the view goes away, so no callback
        // reaches the adapter or views of a destroyed view.
        compositeSubscription.clear();
        eventSubscription.unSubscribe();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the list is rebuilt from page 1, so returning to it shows
        // fresh data rather than the earlier pages.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(com.lanvonor.data.R.id.recycler_view);
        // Subscribes to MeInfo events here, before onActivityCreated creates the adapter; events
        // are delivered on the main thread, where the adapter is then used.
        subscribeHeaderUserInfoEvent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            tag = getArguments().getString(ARGS_FINC_SNAP_HASHTAG);
        }

        // The cast assumes the RecyclerView's layout manager is a LinearLayoutManager. The
        // listener supplies the page number, and the limit of 15 matches the first page in
        // onRefresh.
        scrollListener = new RecyclerViewEndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                loadSnapFeed(tag, page, 15);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow);
        TimelineReactionHandler handler = new TimelineReactionHandler(getContext(), new Screen.SnapFeedTimeline());
        adapter = new TimelineFeedAdapter(this, handler, false);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TimelineFeedItemDecoration(getContext()));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Registered only after the adapter exists, since the like subscribers call it without a
        // null check.
        eventSubscription.subscribeToStatusChanges(tryCommentSubscriber);
        eventSubscription.subscribeToStatusChanges(timelineDetailCommentSubscriber);
        eventSubscription.subscribeToStatusChanges(timelineLikeStatusSubscriber);
        eventSubscription.subscribeToStatusChanges(tryLikeStatusSubscriber);
    }

    /**
     * Fetches one page and appends it. It never clears the list, so callers that start over must
     * empty the adapter first, as onRefresh does.
     */
    private void loadSnapFeed(final String tag, final int page, final int limit) {
        final DisposableObserver<PagingResult<SnapFeed>> disposableObserver = new DisposableObserver<PagingResult<SnapFeed>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. The list keeps what it has and nothing retries, though a
                // later scroll or refresh can request pages again.
                e.printStackTrace();
            }

            @Override
            public void onNext(PagingResult<SnapFeed> snapFeedPagingResult) {
                adapter.addAll(snapFeedPagingResult.getResult());
                // For example, onRefresh sets end-of-page to true, so page 1 with more pages
                // clears it and scrolling can fetch page 2. A page reporting no next page sets it
                // back to true, and no more loads fire. Later pages with more data leave the flag
                // as it is.
                if (!snapFeedPagingResult.hasNextPage()) {
                    scrollListener.setEndOfThePage(true);
                } else {
                    if (page == 1) {
                        scrollListener.setEndOfThePage(false);
                    }
                }
            }
        };
        // subscribeOn(io) keeps the request off the main thread; observeOn(main) makes onNext
        // touch the adapter on the UI thread. subscribeWith returns the observer itself, which is
        // why the cast to Disposable holds.
        compositeSubscription.add((Disposable) snapFeedApiInterface.getSnapFeedContents(tag, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(disposableObserver));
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
    public void onTryContentClicked(PartialTryContent tryContent) {
        String url = tryContent.getWebUrl();

        // Opens in the internal web view only when the content is flagged for the web and has a
        // URL; otherwise it opens the native detail screen by permalink hash.
        if (tryContent.isOpenInWeb() && url != null) {
            WebComponent web = new WebComponent(url, tryContent.getTitle(), false, null);
            startActivity(InternalWebViewActivity.createIntent(getContext(), web, false));
        } else {
            startActivity(TryDetailActivity.createIntent(getContext(), tryContent.getPermalinkHash()));
        }
    }

    @Override
    public void onTargetUserIconClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onTargetUserNameClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onTitleUserNameClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onUserFollowButtonClicked(final int userId, View view) {
        // The button's selected state stands for "already following", so a selected button
        // unfollows and an unselected one follows. The "timeline" argument is passed to FollowUtil
        // with each follow.
        if (view.isSelected()) {
            FollowUtil.tryToUnFollow(getContext(), userId);
        } else {
            FollowUtil.tryToFollow(getContext(), userId, "timeline");
        }
    }

    @Override
    public void onSnapImageClicked(SnapFeed snapFeed) {
        startActivity(TimelineFeedDetailActivity.createIntent(getContext(), snapFeed.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Steps run in order: clear the list, reset paging, and block load-more while page 1 is in
        // flight, since page 1 re-enables it. The spinner is hidden at once, before the page
        // arrives.
        adapter.removeAll();
        scrollListener.reset();
        scrollListener.setEndOfThePage(true);
        loadSnapFeed(tag, 1, 15);
        swipeRefreshLayout.setRefreshing(false);
    }

    private void subscribeHeaderUserInfoEvent() {
        // Listens to every event on the shared bus but acts only on MeInfo, pushing the updated
        // profile into rows that show it.
        compositeSubscription.add((Disposable) RxBusProvider.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof MeInfo) {
                            MeInfo updatedMyInfo = (MeInfo) o;
                            adapter.updateProfile(updatedMyInfo);
                        }
                    }
                })
        );
    }

    @Override
    public void onHashTagClicked(String hashTag) {
        // Tapping a hashtag starts a new SnapActivity for that tag on top of the current screen
        // instead of reloading this fragment with a new tag.
        startActivity(SnapActivity.createIntent(getContext(), hashTag));
    }

    @Override
    public void onActionMenuButtonClicked(SnapFeed snapFeed) {

    }
}
