/*
 * Shows a user's timeline feed in a pull-to-refresh list: a profile header comes from the hosting
 * activity, and the feed items are drawn by an adapter that calls back here on clicks. The hosting
 * context must implement TimelineApiInterface. onAttach stores it, and onActivityCreated reads the
 * arguments, builds the list and adapter, loads the header, and subscribes to bus events that
 * patch follow, comment and like state into the adapter. Rx work is collected in one
 * CompositeDisposable and bus subscriptions in one event subscription; onDestroyView releases both
 * along with the view binding. Most clicks open other activities, while snap edits and new posts
 * come back through onActivityResult.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.lanvonor.domain.network.FollowStatus;
import co.jp.lanvonor.domain.trial.PartialTryContent;

import com.lanvonor.domain.grouper.GrouperGroupId;
import com.lanvonor.domain.meal.UserMeal;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.util.Date;
import java.util.TimeZone;

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.databinding.FragmentTimelineFeedBinding;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber;
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.MeInfo;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.domain.model.like.TimelineFeedLikeStatus;
import jp.co.lanvonor.fincapp.domain.model.like.TryContentLikeStatus;
import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineDetailCommentStatus;
import jp.co.lanvonor.fincapp.domain.model.trial.TryCommentStatus;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.domain.network.FollowUtil;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.common.TimelineFeedItemDecoration;
import jp.co.lanvonor.fincapp.ui.group.GroupEntryActivity;
import jp.co.lanvonor.fincapp.ui.imageediting.CropAndEditActivity;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.mydata.EditProfileActivity;
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.PostSnapActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.SnapActionMenuHandler;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.SnapActivity;
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity;
import jp.co.lanvonor.fincapp.ui.user.FriendConnectionActivity;
import jp.co.lanvonor.fincapp.ui.user.search.SearchUserActivity;
import jp.co.lanvonor.fincapp.ui.user.search.SearchUserPagerAdapter;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.CameraManager;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.fincapp.R;

import retrofit2.Response;

import timber.log.Timber;

public class TimelineFeedFragment extends PhotoPickUpFragment implements
        TimelineFollowFeedInterface, TimelineLifeLogFeedInterface, TimelineTryContentFeedInterface, TimelineSnapFeedInterface,
        TimelineOtherUserInterface, TimelineFincrewUserInterface, TimelineTitleUserNameInterface,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared screen value passed to the reaction handler and written into follow click logs, so
     * both report the same screen.
     */
    private static final Screen SCREEN_TIMELINE = new Screen.Timeline();
    /**
     * Argument keys are prefixed with the class's simple name so they stay distinct from other
     * keys in the same Bundle.
     */
    private static final String ARGS_FINC_USER_ID = TimelineFeedFragment.class.getSimpleName() + ".args.fincUserId";
    private static final String ARGS_FINC_APP_ID = TimelineFeedFragment.class.getSimpleName() + ".args.fincAppId";
    /**
     * Set when the fragment is constructed, so follow click logs record how long after that moment
     * the click happened.
     */
    private final Date displayedAt = new Date();

    private TimelineApiInterface timelineApiInterface;
    private RecommendApiInterface recommendApiInterface;
    private RecyclerViewEndlessScrollListener scrollListener;
    private TimelineFeedAdapter adapter;
    /**
     * Holds the five bus subscribers added in onActivityCreated; onDestroyView unsubscribes them
     * so events stop reaching a discarded adapter.
     */
    private FincRxEventSubscription eventSubscription = new FincRxEventSubscription();
    private int fincUserId;
    private int fincAppId;
    /**
     * The logged-in account's id, read in onActivityCreated and handed to the snap action menu.
     */
    private int selfFincUserId;

    @Nullable private FragmentTimelineFeedBinding _binding = null;
    /**
     * Holds every Rx subscription started here, including the header loads, recommendation
     * dismissals and snap menu work. It is cleared rather than disposed, so it can accept new work
     * when the view is created again.
     */
    private CompositeDisposable compositeSubscription;

    /**
     * Factory that passes both ids through the argument Bundle so they survive fragment
     * re-creation; onActivityCreated reads them back. Passing -1 as fincUserId selects the
     * old-timeline header load with fincAppId.
     */
    public static TimelineFeedFragment newInstance(int fincUserId, int fincAppId) {
        TimelineFeedFragment fragment = new TimelineFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_FINC_USER_ID, fincUserId);
        bundle.putInt(ARGS_FINC_APP_ID, fincAppId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TimelineFeedFragment() {
        this.compositeSubscription = new CompositeDisposable();
    }

    /**
     * Forwards each FollowStatus event to the adapter so follow buttons in the list match changes
     * made elsewhere. Events of other types, or events arriving before the adapter exists, are
     * ignored.
     */
    private FincRxBusEventSubscriber getFollowStatusSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(final Object o) {
                if (o instanceof FollowStatus) {
                    final FollowStatus followStatus = (FollowStatus) o;
                    if (adapter != null) {
                        adapter.updateFollowStatus(followStatus);
                    }
                }
            }
        });
    }

    /**
     * Applies comment changes on try content to the adapter. CREATE adds, UPDATE replaces, and
     * DELETE removes by the comment's id; the early returns keep the branches exclusive, and any
     * other status does nothing.
     */
    private FincRxBusEventSubscriber getTryCommentSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(final Object o) {
                if (o instanceof TryCommentStatus) {
                    final TryCommentStatus tryCommentStatus = (TryCommentStatus) o;
                    if (adapter == null) {
                        return;
                    }
                    if (tryCommentStatus.getStatus() == TryCommentStatus.Status.CREATE) {
                        adapter.addTryComment(tryCommentStatus.getContentId(),
                                tryCommentStatus.getContentType(), tryCommentStatus.getComment());
                        return;
                    }
                    if (tryCommentStatus.getStatus() == TryCommentStatus.Status.UPDATE) {
                        adapter.updateTryComment(tryCommentStatus.getContentId(),
                                tryCommentStatus.getContentType(), tryCommentStatus.getComment());
                        return;
                    }
                    if (tryCommentStatus.getStatus() == TryCommentStatus.Status.DELETE) {
                        adapter.removeTryContent(tryCommentStatus.getContentId(),
                                tryCommentStatus.getContentType(), tryCommentStatus.getComment().getId());
                    }
                }
            }
        });
    }

    /**
     * Same create, update and delete handling as the try comment subscriber, but keyed by the
     * timeline activity id for comments made on a detail screen.
     */
    private FincRxBusEventSubscriber getTimelineDetailCommentSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {

            @Override
            public void onEventDetected(Object o) {
                if (o instanceof TimelineDetailCommentStatus) {
                    final TimelineDetailCommentStatus commentStatus = (TimelineDetailCommentStatus) o;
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
    }

    /**
     * Pushes a timeline item's liked flag into the adapter by activity id, so a like toggled on
     * another screen shows up here.
     */
    private FincRxBusEventSubscriber getTimelineLikeStatusSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(Object o) {
                if (o instanceof TimelineFeedLikeStatus) {
                    TimelineFeedLikeStatus status = (TimelineFeedLikeStatus) o;
                    adapter.updateTimelineLikeStatus(status.getActivityId(), status.isLiked());
                }
            }
        });
    }

    /**
     * Like updates for try content are matched by both content type and content id, because an id
     * alone does not identify the item.
     */
    private FincRxBusEventSubscriber getTryLikeStatusSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(Object o) {
                if (o instanceof TryContentLikeStatus) {
                    TryContentLikeStatus likeStatus = (TryContentLikeStatus) o;
                    adapter.updateTryLikeStatus(likeStatus.getContentType(), likeStatus.getContentId(), likeStatus.isLiked());
                }
            }
        });
    }

    /**
     * Hands the picked image to the crop and edit screen with request code 154. In
     * onActivityResult any code other than 1 takes the branch that calls super and then looks for
     * a SnapFeed extra.
     */
    @Override
    protected void onPreparedImage(@NonNull CameraManager.PreparedImage preparedImage) {
        startActivityForResult(CropAndEditActivity.createIntent(getContext(), preparedImage), 154);
    }

    @Override
    protected void onImageReceived(Bitmap croppedImage) {

    }

    @Override
    protected void onErrorReceivingImage(Throwable throwable) {

    }

    /**
     * The RecommendApiInterface is optional and stored only when the context implements it.
     * TimelineApiInterface is required: any other context throws IllegalArgumentException right
     * away, before a header load could reach a null field.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof RecommendApiInterface) {
            recommendApiInterface = (RecommendApiInterface) context;
        }

        if (!(context instanceof TimelineApiInterface)) {
            throw new IllegalArgumentException(context + " has to be a instance of TimelineApiInterface");
        }
        this.timelineApiInterface = (TimelineApiInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept until onDestroyView nulls it, so getBinding is valid only between
        // these two callbacks.
        _binding = FragmentTimelineFeedBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens on the app bus for MeInfo events so the header can refresh when the user's own
        // profile changes.
        subscribeHeaderUserInfoEvent();
        setTrackingEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments both ids stay 0. Since 0 is not -1, the header load then takes the
        // timeline-feed path with user id 0.
        if (getArguments() != null) {
            fincUserId = getArguments().getInt(ARGS_FINC_USER_ID);
            fincAppId = getArguments().getInt(ARGS_FINC_APP_ID);
        }
        selfFincUserId = FincAccountUtils.getFincUserId();

        final RecyclerView recyclerView = getBinding().recyclerView;
        // The endless scroll listener is kept for its reset and end-of-page state, which onRefresh
        // uses. Loading more pages is deliberately empty.
        this.scrollListener = new RecyclerViewEndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
             // No page transition.
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Each scroll's vertical delta is sent to the tracker, so the analytics side can
                // follow how far the view has scrolled.
                KinesisFirehoseTracker.getInstance().saveCurrentViewScrollPosition(dy);
            }
        };

        final SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow);

        final TimelineReactionHandler reactionHandler = new TimelineReactionHandler(getContext(), SCREEN_TIMELINE);
        adapter = new TimelineFeedAdapter(this, reactionHandler, true) {
            @Override
            public void onCloseClicked(int fincUserId) {
                // Asks the network repository to dismiss a recommended user. A success response is
                // ignored and errors are only logged; the disposable goes into the shared
                // container so the request is cleared with the view.
                compositeSubscription.add(DomainRegistry.networkRepository().dismissRecommendUser(fincUserId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response>() {
                            @Override
                            public void accept(Response response) {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Timber.e(throwable);
                            }
                        }));
            }

            @Override
            public void onFollowClicked(View view, boolean isFollowing, int followUserId, int recommendedRow, int userIndex) {
                // isFollowing is the state before the click: true means unfollow. Only the follow
                // path writes a click log.
                if (isFollowing) {
                    FollowUtil.tryToUnFollow(getActivity(), followUserId);
                } else {
                    int userId = FincAccountUtils.getUserId();
                    // The log ties the account's user id to the time the fragment was created and
                    // the click time. For recommendedRow 2 and userIndex 5, the extras are the
                    // strings "2" and "5".
                    ActionLog log = new ActionLog(Integer.toString(userId), "recommended_user_follow", displayedAt, new Date(), TimeZone.getDefault());
                    log.appendScreenName(SCREEN_TIMELINE)
                            .appendAction("follow")
                            .appendSource("recommended")
                            .appendExtra("recommended_row", Integer.toString(recommendedRow))
                            .appendExtra("user_index", Integer.toString(userIndex));
                    KinesisFirehoseTracker.getInstance().saveClickLog(log);
                    FollowUtil.tryToFollow(getActivity(), followUserId, "timeline");
                }
            }

            @Override
            public void onSeeMoreClicked(View view) {
                startActivity(SearchUserActivity.createIntent(getActivity(), SearchUserPagerAdapter.UserSearchTab.USER_SEARCH_RECOMMEND));
            }

            @Override
            public void onProfileImageClicked(View view, int userId) {
                startActivity(UserTimelineFeedActivity.createIntent(getActivity(), userId));
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TimelineFeedItemDecoration(getContext()));
        // Turning off change animations stops item updates such as like or follow toggles from
        // cross-fading the whole row.
        final DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // The header loads once the adapter exists, because its onNext adds straight into the
        // adapter.
        loadProfileInfoWrapper();

        // Bus subscribers are registered last, after the adapter is built, since each one writes
        // into it.
        eventSubscription.subscribeToStatusChanges(getFollowStatusSubscriber());
        eventSubscription.subscribeToStatusChanges(getTryCommentSubscriber());
        eventSubscription.subscribeToStatusChanges(getTimelineDetailCommentSubscriber());
        eventSubscription.subscribeToStatusChanges(getTimelineLikeStatusSubscriber());
        eventSubscription.subscribeToStatusChanges(getTryLikeStatusSubscriber());
    }

    /**
     * Picks the header source. A real user id loads that user's feed profile, and -1 falls back to
     * the old timeline by app id; for example newInstance(-1, 7) leads to
     * getProfileItemForOldTimeline(7).
     */
    private void loadProfileInfoWrapper() {
        if (fincUserId != -1) {
            loadProfileInfo(false, fincUserId);
        } else {
            loadProfileInfo(true, 0, fincAppId);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes running loads and bus listeners, so their callbacks cannot touch the
        // adapter or the binding after the view is gone. The binding is nulled last, before super.
        compositeSubscription.clear();
        eventSubscription.unSubscribe();
        _binding = null;
        super.onDestroyView();
    }

    /**
     * The varargs app id is forwarded unchanged to the old-timeline call. fincUserId is used only
     * on the feed path, which is why the old path passes 0.
     */
    private void loadProfileInfo(boolean loadOldTimeline, long fincUserId, Integer... fincAppId) {
        Observable<User> observable;
        if (loadOldTimeline) {
            observable = timelineApiInterface.getProfileItemForOldTimeline(fincAppId);
        } else {
            observable = timelineApiInterface.getProfileItemForTimelineFeed(fincUserId);
        }

        // A host may return null to mean there is no header to show, and the method then does
        // nothing.
        if (observable == null) {
            return;
        }

        final RecyclerView recyclerView = getBinding().recyclerView;
        // The request runs on the io scheduler whatever the operator order, because subscribeOn
        // applies upstream. Results are delivered on the main thread, where the adapter and
        // RecyclerView may be touched.
        Disposable disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<User>() {
                    @Override
                    public void onNext(User profileItem) {
                        adapter.addHeader(profileItem);
                        // The view scrolls to the top after each header emission so the newly
                        // added header is visible.
                        recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeSubscription.add(disposable);
    }

    @Override
    public void onTryContributorIconClicked(int fincUserId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), fincUserId));
    }

    @Override
    public void onTryContributorNameClicked(int fincUserId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), fincUserId));
    }

    @Override
    public void onTryContentClicked(PartialTryContent tryContent) {
        String webUrl = tryContent.getWebUrl();
        // Content opens in the in-app web view only when it is flagged for the web and has a URL.
        // Otherwise it opens the native detail screen by permalink hash.
        if (tryContent.isOpenInWeb() && webUrl != null) {
            startActivity(InternalWebViewActivity.createIntent(getContext(), new WebComponent(webUrl, tryContent.getTitle(), false, null), false));
        } else {
            startActivity(TryDetailActivity.createIntent(getContext(), tryContent.getPermalinkHash()));
        }
    }

    @Override
    public void onTargetUserIconClicked(int fincUserId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), fincUserId));
    }

    @Override
    public void onTargetUserNameClicked(int fincUserId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), fincUserId));
    }

    @Override
    public void onTitleUserNameClicked(int fincUserId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), fincUserId));
    }

    @Override
    public void onHashTagClicked(@NonNull String tag) {
        startActivity(SnapActivity.createIntent(getContext(), tag));
    }

    /**
     * The button's selected state stands for the current follow state: selected means already
     * following, so the click unfollows.
     */
    @Override
    public void onUserFollowButtonClicked(int fincUserId, View clickedView) {
        if (clickedView.isSelected()) {
            FollowUtil.tryToUnFollow(getContext(), fincUserId);
        } else {
            FollowUtil.tryToFollow(getContext(), fincUserId, "timeline");
        }
    }

    @Override
    public void onFollowerClicked(int fincUserId) {
        startActivity(FriendConnectionActivity.createIntentFollowers(getContext(), new FincUserId(fincUserId)));
    }

    @Override
    public void onFolloweeClicked(int fincUserId) {
        startActivity(FriendConnectionActivity.createIntentFollowees(getContext(), new FincUserId(fincUserId)));
    }

    @Override
    public void onEditButtonClicked() {
        startActivity(EditProfileActivity.createIntent(getContext()));
    }

    @Override
    public void onGrouperGroupClicked(@NonNull GrouperGroupId groupId) {
        startActivity(GroupEntryActivity.createIntent(getContext(), groupId));
    }

    /**
     * Only the weight, sleep and meal kinds map to a post screen; weight and sleep use today's
     * date and meal uses today with an unknown meal type. Any other kind leaves intent null and
     * throws.
     */
    @Override
    public void onLifeLogButtonClicked(@NonNull ActivityKind kind) {
        Intent intent = null;
        switch (kind) {
            case LIFE_LOG_WEIGHT:
                intent = PostActivity.createIntent(getContext(), "weight", new Date());
                break;
            case LIFE_LOG_SLEEP:
                intent = PostActivity.createIntent(getContext(), "sleep", new Date());
                break;
            case LIFE_LOG_MEAL:
                intent = PostUserMealActivity.createIntent(getContext(), LocalDate.now(), UserMeal.Type.UNKNOWN.getValue());
                break;
        }
        if (intent == null) {
            throw new IllegalArgumentException(kind + " is not allowed here.");
        }
        startActivity(intent);
    }

    @Override
    public void onActionMenuButtonClicked(@NonNull SnapFeed snapFeed) {
        // The handler receives the shared disposable container, so its delete request is cleared
        // with the view. Its edit choice uses request code 1, which onActivityResult matches.
        new SnapActionMenuHandler(getContext(), snapFeed, selfFincUserId, compositeSubscription,
                new SnapActionMenuHandler.Listener() {
            @Override
            public void onEditSelected(@NonNull SnapFeed snapFeed) {
                startActivityForResult(PostSnapActivity.createIntent(getContext(), snapFeed), 1);
            }

            @Override
            public void onDeleteStarted() {
            }

            @Override
            public void onDeleteCompleted() {
                // Removes the item the adapter has marked as selected, which is the one whose menu
                // was opened.
                adapter.removeSelectedTimelineFeed();
            }

            @Override
            public void onDeleteFailed(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).handle();
    }

    @Override
    public void onSnapImageClicked(@NonNull SnapFeed snapFeed) {
        startActivity(TimelineFeedDetailActivity.createIntent(getContext(), snapFeed.getId()));
    }

    /**
     * Code 1 is the snap edit from the action menu: on RESULT_OK the returned SnapFeed replaces
     * the selected item. Every other code is passed to super first; then, if the result carries a
     * SnapFeed under the same extra key, the list scrolls to the top and the post is added as
     * recently published.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecyclerView recyclerView = getBinding().recyclerView;
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                SnapFeed snapFeed = (SnapFeed) data.getSerializableExtra("com.twitter.sdk.android.core.SnapPost");
                adapter.updateSelectedTimelineFeed(snapFeed);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (data != null) {
                SnapFeed snapFeed = (SnapFeed) data.getSerializableExtra("com.twitter.sdk.android.core.SnapPost");
                if (snapFeed != null) {
                    recyclerView.smoothScrollToPosition(0);
                    adapter.addRecentlyPublishedPost(snapFeed);
                }
            }
        }
    }

    /**
     * Empties the list, resets paging and marks the end of the page, then loads the header again.
     * The spinner is turned off right away rather than when the load finishes.
     */
    @Override
    public void onRefresh() {
        adapter.removeAll();
        scrollListener.reset();
        scrollListener.setEndOfThePage(true);
        loadProfileInfoWrapper();
        getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public String getTrackingName() {
        return "TIMELINE_FEED";
    }

    /**
     * Subscribes to every object on the app bus and reacts only to MeInfo, updating the header's
     * profile on the main thread. The disposable is cleared with the others in onDestroyView.
     */
    private void subscribeHeaderUserInfoEvent() {
        Disposable disposable = RxBusProvider.getInstance().toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<Object>() {

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object object) {
                    if (object instanceof MeInfo) {
                        MeInfo meInfo = (MeInfo) object;
                        adapter.updateProfile(meInfo);
                    }
                }
            });
        compositeSubscription.add(disposable);
    }

    public interface RecommendApiInterface {

    }

    /**
     * Contract the hosting activity must fulfil to supply header data; onAttach enforces it.
     * Returning null from either method makes loadProfileInfo skip the load.
     */
    public interface TimelineApiInterface {
        Observable<User> getProfileItemForOldTimeline(Integer... profileApiFincAppId);

        Observable<User> getProfileItemForTimelineFeed(long fincUserId);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so callers must only use it while
     * the view exists.
     */
    private FragmentTimelineFeedBinding getBinding() {
        return _binding;
    }
}
