/*
 * Shows a paged feed of timeline posts in a RecyclerView, with pull-to-refresh, optional header
 * rows and a strip of recommended users to follow. The host activity must implement the nested
 * TimelineInterface; onAttach stores it, and it supplies the feed pages, user info, related users
 * and display flags. onActivityCreated builds the adapter and calls initialLoad, unless the host
 * has a spinner, in which case the first onItemSelected triggers the load through onRefresh.
 * Scrolling to the last row asks for the next page, and likes, follows, deletes and reports are
 * RxJava calls run on the io scheduler and observed on the main thread. Screens this fragment
 * opens report back through request codes in onActivityResult.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvonor.domain.common.model.FincLikePost;
import com.lanvonor.domain.common.model.FincPostUser;
import com.lanvonor.domain.common.model.FincTimeline;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincUser;
import com.lanvonor.domain.common.model.FincUsersList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.FincUserInterface;
import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.FollowButton;
import jp.co.lanvonor.fincapp.ui.common.UserRecommendView;
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity;
import jp.co.lanvonor.fincapp.ui.legacy.GenericPostActivity;
import jp.co.lanvonor.fincapp.ui.legacy.OnClickFollowButtonListener;
import jp.co.lanvonor.fincapp.ui.legacy.timelinedetail.TimelineDetailActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.user.search.SearchUserActivity;
import jp.co.lanvonor.fincapp.ui.user.search.SearchUserPagerAdapter;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils.FollowFrom;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedMainFragment;
import jp.co.fincapp.R;

import retrofit2.Response;

/**
 * The adapter calls back into this fragment for row clicks, header actions, recommended-user
 * follows and dismissals. The jp.co...interfaces.TimelineInterface it implements is a different
 * type from the nested TimelineInterface below, which the host implements.
 */
public class TimelineFragment extends FincTrackedMainFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView
        .OnItemSelectedListener, UserRecommendView.UserRecommendedInterface, FollowButton.OnFollowCompletedListener,
        jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineInterface,
        jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineInterface
        .OnCompletelyVisiblePositionListener {

    /**
     * These four views are looked up in onViewCreated and are null before it runs.
     */
    RecyclerView recyclerView;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshTimelineLayout;
    LinearLayout emptyView;

    /**
     * Set in onAttach only when the host context implements OnClickFollowButtonListener, and left
     * null otherwise. onFollowCompletedFromTimeline calls it after each follow or unfollow of a
     * timeline row.
     */
    private OnClickFollowButtonListener onClickFollowButtonListener;

    /**
     * Created in onActivityCreated. onActivityResult returns early while it is still null.
     */
    private TimelineAdapter adapter;
    /**
     * Holds the like, follow, delete, report and recommended-user subscriptions and is disposed in
     * onDestroyView. The observers passed to timelineInterface.loadTimelineContents and
     * loadUserInfo are never added here; the host subscribes them.
     */
    private CompositeDisposable compositeSubscription;

    /**
     * Maps the tag passed to setOnCompletelyVisiblePositionListener to its listener. Registering
     * the same tag again replaces the earlier listener, and insideScreen notifies every entry.
     */
    private HashMap onCompletelyVisiblePositionListeners = new HashMap();

    /**
     * Filled by setDisplayMetrics in onActivityCreated. getMovieStartPosition divides by its
     * heightPixels, so it must be set before any scroll event arrives.
     */
    private DisplayMetrics displaymetrics;
    /**
     * Handles follow buttons on timeline rows, where isFollowing picks follow or unfollow. The
     * fragment's own onFollowStart and onFollowCompleted serve the recommended-user strip instead.
     */
    private FollowButton.OnFollowCompletedListener timelineFollowCompletedListener;
    /**
     * Starts true so scrolling cannot request page 2 before the first page arrives. It is cleared
     * in loadTimelineContent's onNext or when a preloaded list is shown, and set again each time a
     * further page is requested.
     */
    private boolean isLoading = true;
    /**
     * The page number sent to loadTimelineContents. It is read from the arguments, incremented by
     * the scroll listener before each extra request, and reset to 1 by clearCache; setTimeline
     * shows the empty view only while it is 1.
     */
    private int currentPage = 1;
    /**
     * Copied from each response's endFlag in loadTimelineContent. While it is true, the scroll
     * listener returns before doing anything; clearCache does not reset it, so only the next
     * response changes it.
     */
    private boolean endOfThePage = false;
    /**
     * Adapter position of the row whose detail or edit screen was opened with request code 100, or
     * -1 when no row has been chosen. onActivityResult replaces or removes the row at this
     * position.
     */
    private int timelineContentPosition = -1;

    /**
     * Set in onAttach only when the host implements it. Most of this fragment calls it without a
     * null check, so the host must implement it.
     */
    private TimelineInterface timelineInterface;
    /**
     * Pages and visibility are checked when the scroll state changes, not on every scrolled pixel.
     */
    private final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once the server has flagged the end of the feed, visibility updates stop along with
            // paging, because insideScreen is never reached.
            if (endOfThePage) {
                return;
            }

            // These guards skip a fragment that is being removed, an activity that is gone or
            // finishing, and a RecyclerView that has no adapter or layout manager yet.
            if (isRemoving()) {
                return;
            }
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (recyclerView.getAdapter() == null) {
                return;
            }
            if (recyclerView.getLayoutManager() == null) {
                return;
            }
            // visibleItemCount counts the child views currently laid out. With 20 items, the first
            // visible at 15 and 5 children, 15 + 5 = 20 reaches the total, so the next page is
            // requested.
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            // Reports the row that takes up the most screen height to every registered listener.
            insideScreen(getMovieStartPosition(recyclerView));
            // isLoading blocks a second request while one is in flight. It is set here before the
            // call and cleared only in loadTimelineContent's onNext.
            if (!isLoading) {
                if (totalItemCount <= (pastVisibleItems + visibleItemCount)) {
                    currentPage++;
                    isLoading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    loadTimelineContent();
                }
            }
        }
    };
    /**
     * Assigned only by updateUserInfo, and only for a user who is not fincrew. It is passed to the
     * detail screen, stops the user opening their own timeline, and hides recommendations when
     * isFincrew is set.
     */
    private UserBasicInfo userInfo;
    /**
     * A preloaded list from newInstance. When it is non-null, initialLoad shows it instead of
     * fetching, and it stays set, so every refresh shows the same list again.
     */
    private ArrayList defaultTimelines;
    /**
     * Paging flag for recommended users, taken from the last loadRelatedUsers response and reset
     * to true by clearCache.
     */
    private boolean hasNextPage = true;
    /**
     * Next page of recommended users to request. requiredLoad's onNext and delete's onNext advance
     * it, and clearCache sets it back to 1.
     */
    private int recommendPage = 1;

    public static TimelineFragment newInstance() {
        return newInstance(null);
    }

    public static TimelineFragment newInstance(String hashTag) {
        return newInstance(hashTag, null);
    }

    public static TimelineFragment newInstance(String hashTag, Integer currentPage) {
        return newInstance(hashTag, currentPage, null);
    }

    /**
     * Packs the arguments that onActivityCreated reads back. A null currentPage is stored as 1,
     * and the list is stored as a Serializable, which can be null.
     */
    public static TimelineFragment newInstance(String hashTag, Integer currentPage, ArrayList timelines) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hash_tag", hashTag);
        if (currentPage != null) {
            bundle.putInt("current_page", currentPage);
        } else {
            bundle.putInt("current_page", 1);
        }
        bundle.putSerializable("timelines", timelines);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs an attached activity, because it reads that activity's default display. It caches the
     * metrics for getMovieStartPosition and also returns them.
     */
    public DisplayMetrics setDisplayMetrics() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.displaymetrics = displaymetrics;
        return displaymetrics;
    }

    /**
     * The int tag is autoboxed as the map key, so equal tags share one slot.
     */
    public void setOnCompletelyVisiblePositionListener(
            int tag,
            OnCompletelyVisiblePositionListener listener
    ) {
        onCompletelyVisiblePositionListeners.put(tag, listener);
    }

    @Override
    public void onLikeClicked(
            int position, FincTimelineContent timelineContent) {
        // Liking is handled by clickTimelineLike, which first checks that the post was made by a
        // user.
        clickTimelineLike(timelineContent, position);
    }

    @Override
    public void onLikedPeopleListClicked(FincTimelineContent timelineContent) {
    }

    @Override
    public void onUserProfileIconClicked(FincPostUser postUser) {
        startUserTimelineActivity(postUser);
    }

    @Override
    public void onNameClicked(FincPostUser postUser) {
        startUserTimelineActivity(postUser);
    }

    /**
     * Rows without an object are ignored. The object id becomes a String by concatenation with ""
     * before it is passed to the movie player.
     */
    @Override
    public void onContentClicked(FincTimelineContent timelineContent) {
        if (timelineContent.getObject() == null) {
            return;
        }

        startActivity(FincMoviePlayerActivity.createIntent(
                getActivity(),
                timelineContent.getObject().getId() + "",
                timelineContent.getContentType().getSnake(),
                timelineContent.getObject().getMobileMovieUrl(),
                new Screen.Timeline()
        ));
    }

    /**
     * Only posts whose postByType is "User" open the detail screen. A null postUser counts as "",
     * so it gets the dialog instead.
     */
    @Override
    public void onCommendClicked(
            int position,
            FincTimelineContent timelineContent) {
        String postType = timelineContent.getPostUser() != null ? timelineContent.getPostUser().postByType : "";
        if (!TextUtils.equals(postType, "User")) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.timeline_other_comments_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        // The position is remembered so that onActivityResult can patch this row when request 100
        // returns.
        timelineContentPosition = position;
        boolean hasFollowButton = timelineInterface.hasFollowButton();
        Intent intent = TimelineDetailActivity.createIntent(getActivity(), timelineContent, userInfo, hasFollowButton);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onPublicSettingClicked(
            int userId,
            String objectType,
            Intent intent,
            int position,
            int settingType
    ) {
        // 0 opens the problem report, 1 the edit-only menu and 2 the edit-or-delete menu. Any
        // other value does nothing.
        switch (settingType) {
            case 0:
                showProblemReport(position);
                break;
            case 1:
                showEditableDialog(intent, position);
                break;
            case 2:
                showDeletableDialog(intent, objectType, userId, position);
                break;
        }
    }

    @Override
    public void onHashTagClicked(String hashTag) {
        // 画面遷移いらない
        if (timelineInterface.isHashTagTimeline(hashTag)) {
            return;
        }
        startActivity(HashTagResultTimelineActivity.createIntent(getActivity(), hashTag));
    }

    /**
     * Iterates the raw map entries and casts each value, so every registered value must be an
     * OnCompletelyVisiblePositionListener.
     */
    @Override
    public void insideScreen(int position) {
        for (Object o : onCompletelyVisiblePositionListeners.entrySet()) {
            Map.Entry pair = (Map.Entry) o;
            ((OnCompletelyVisiblePositionListener) pair.getValue()).insideScreen(position);
        }
    }

    void onSearchClicked() {
        // Request 200; onActivityResult reloads the feed when the search screen returns result 2.
        startActivityForResult(SearchUserActivity.createIntent(getActivity()), 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timeline, container, false);
    }

    /**
     * The RecyclerView and ProgressBar ids come from the data module's R class; the other ids come
     * from the app's R class.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshTimelineLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_timeline_layout);
        recyclerView = (RecyclerView) view.findViewById(com.lanvonor.data.R.id.recycler_view);
        progressBar = (ProgressBar) view.findViewById(com.lanvonor.data.R.id.progress);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        view.findViewById(R.id.user_search_button).setOnClickListener(v -> onSearchClicked());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnClickFollowButtonListener) {
            this.onClickFollowButtonListener = (OnClickFollowButtonListener) context;
        }
        if (context instanceof TimelineInterface) {
            this.timelineInterface = (TimelineInterface) context;
        }
    }

    /**
     * Order matters here: metrics are cached before the scroll listener is added, the
     * CompositeDisposable exists before any request starts, and the adapter is set before
     * initialLoad adds headers and items.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDisplayMetrics();

        // 引っ張ってリロードする
        swipeRefreshTimelineLayout.setOnRefreshListener(this);
        swipeRefreshTimelineLayout.setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setRecyclerViewScrollListener();

        compositeSubscription = new CompositeDisposable();

        // isFollowing is the current state, so true leads to an unfollow and false leads to a
        // follow.
        timelineFollowCompletedListener = new FollowButton.OnFollowCompletedListener() {
            @Override
            public void onFollowStart(boolean isFollowing, int position, int userId, FollowFrom followFrom) {
                if (!isFollowing) {
                    followFromTimelineUser(position, userId, followFrom);
                } else {
                    unfollowUser(userId, position);
                }
            }

            @Override
            public void onFollowCompleted(boolean isFollowing, int position) {
                // nothing
            }
        };

        // The anonymous subclass makes the adapter's generic-post entry open GenericPostActivity
        // with request 259. onActivityResult then inserts the new post.
        adapter = new TimelineAdapter(getContext(), timelineInterface.hasFollowButton(), timelineFollowCompletedListener, this) {
            @Override
            protected void toGenericPostPage() {
                startActivityForResult(GenericPostActivity.createIntent(getActivity()), 259);
            }
        };
        adapter.setOnClickFollowButtonListener(onClickFollowButtonListener);
        adapter.setCompletedListener(this);
        adapter.setRecommendedInterface(this);

        getArguments().getString("hash_tag");
        // newInstance always stores current_page, so fragments built through it start at page 1
        // unless a page was given.
        currentPage = getArguments().getInt("current_page");
        defaultTimelines = (ArrayList) getArguments().getSerializable("timelines");
        recyclerView.setAdapter(adapter);

        // With a spinner, nothing loads here; the spinner's selection reaches onItemSelected,
        // which refreshes and performs the first load.
        if (!timelineInterface.hasTimelineSpinner()) {
            initialLoad();
        }
    }

    /**
     * Runs on first display and after each refresh, once clearCache has emptied the adapter. Both
     * optional headers are added at index 0, generic-post first.
     */
    private void initialLoad() {
        if (defaultTimelines == null) {
            progressBar.setVisibility(View.VISIBLE);
            loadTimelineContent();
        } else {
            setTimeline(defaultTimelines);
            isLoading = false;
            recyclerView.scrollToPosition(timelineInterface.initialScrollPosition());
        }
        if (timelineInterface.isGenericPostHeaderRequired()) {
            adapter.addHeader(0, "header_generic_post");
        }

        if (timelineInterface.isLatestPostHeaderRequired()) {
            adapter.addHeader(0, "header_latest_post");
        }

        if (timelineInterface.isUserInfoHeaderRequired()) {
            loadUserInfo();
        }

        // After clearCache, recommendPage is 1, so every refresh restarts the recommended users
        // from their first page.
        if (timelineInterface.isRecommendRequired()) {
            requiredLoad(recommendPage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results can arrive before onActivityCreated has built the adapter, for example after the
        // fragment is recreated.
        if (adapter == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                // 2 is this app's result code. A returned timelineContent replaces the row; a
                // missing one removes it for RESULT_OK and reloads the timeline for 2.
                if (resultCode == Activity.RESULT_OK || (resultCode == 2 && getTimelineContent(intent) != null)) {
                    // Without a remembered row there is nothing to replace or remove.
                    if (timelineContentPosition == -1) {
                        return;
                    }

                    FincTimelineContent timelineContent = getTimelineContent(intent);
                    if (timelineContent != null) {
                        adapter.replaceTimelineContent(timelineContentPosition, timelineContent);
                    } else {
                        adapter.removeTimelineContent(timelineContentPosition);
                    }
                } else if (resultCode == 2) {
                    emptyView.setVisibility(View.GONE);
                    onRefresh();
                }
                break;
            case 259:
                // A newly created post is inserted right after the header rows, so it appears at
                // the top of the content.
                FincTimelineContent timelineContent = getTimelineContent(intent);
                if (timelineContent != null) {
                    adapter.addItem(adapter.getHeaderCount(), timelineContent);
                }
                break;
            case 200:
                if (resultCode == 2) {
                    emptyView.setVisibility(View.GONE);
                    onRefresh();
                }
                break;
            // Codes 300 and 401 can come from activities started through toPage; 401 is the
            // recommended-user search opened by showMoreDetail.
            case 300:
                if (resultCode == 2) {
                    emptyView.setVisibility(View.GONE);
                    onRefresh();
                }
                break;
            case 400:
                // Request 400 with result 2 reloads the user info and rewrites header 0 through
                // updateUserInfo.
                if (resultCode == 2 && timelineInterface != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    updateUserInfo();
                }
                break;
            case 401:
                if (resultCode == 2) {
                    onRefresh();
                }
                break;
        }
    }

    /**
     * The instanceof test covers a null intent, a missing extra and an extra of another type; each
     * of these returns null.
     */
    private FincTimelineContent getTimelineContent(Intent intent) {
        if (intent != null && intent.getSerializableExtra("timelineContent") instanceof FincTimelineContent) {
            return (FincTimelineContent) intent.getSerializableExtra("timelineContent");
        }
        return null;
    }

    /**
     * The empty view appears only when the list is null or empty, the host's current type is
     * "followee" and this is page 1. The items are still passed to addItems in every case.
     */
    private void setTimeline(ArrayList timelines) {
        // タイムラインデータがなくFolloweeタイムラインをみてる場合は空の表示
        boolean hasEmpty = (timelines == null || timelines.isEmpty()) && timelineInterface != null && TextUtils.equals
                (timelineInterface.getCurrentType(), "followee") && currentPage == 1;
        if (emptyView != null && adapter != null) {
            emptyView.setVisibility(hasEmpty ? View.VISIBLE : View.GONE);
            adapter.addItems(timelines);
        }
    }

    /**
     * Removing the scroll listener and disposing subscriptions keeps late responses and scroll
     * events from touching views that are going away. clearCache needs the adapter and the refresh
     * layout, so it runs before super.
     */
    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(listener);
        }
        compositeSubscription.dispose();
        clearCache();
        swipeRefreshTimelineLayout.setOnRefreshListener(null);
        super.onDestroyView();
    }

    /**
     * @param recyclerView RecyclerView
     * @return 画面内で最も大きく表示されている位置
     */
    private int getMovieStartPosition(RecyclerView recyclerView) {
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int endVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findLastVisibleItemPosition();
        int visiblePosition = firstVisiblePosition;
        float maxLength = 0;
        int visibleRange = endVisiblePosition - firstVisiblePosition;

        if (visibleRange == 0) {
            return firstVisiblePosition;
        }
        for (int i = 0; i < visibleRange + 1; i++) {
            int position = firstVisiblePosition + i;
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder == null) {
                continue;
            }
            int top = viewHolder.itemView.getTop() < 0 ? 0 : viewHolder.itemView.getTop();
            int bottom = viewHolder.itemView.getBottom() > displaymetrics.heightPixels ? displaymetrics.heightPixels
                    : viewHolder.itemView.getBottom();

            float length = ((float) (bottom - top) / (float) displaymetrics.heightPixels);

            if (length > maxLength) {
                visiblePosition = position;
                maxLength = length;
            }
        }
        return visiblePosition;
    }

    private void setRecyclerViewScrollListener() {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onDestroy() {
        // Registers the fragment with the leak watcher just before it is destroyed.
        FincLeakCanary.INSTANCE.watch(this);
        super.onDestroy();
    }

    /**
     * Posts by non-users get a dialog instead. The current isLikedByMe picks DELETE or POST, and
     * the flag and count change only after the server replies; an error is just logged and leaves
     * the row unchanged.
     */
    private void clickTimelineLike(final FincTimelineContent timelineContent, final int position) {
        String postType = timelineContent.getPostUser() != null ? timelineContent.getPostUser().postByType : "";
        if (!TextUtils.equals(postType, "User")) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.timeline_other_likes_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        // Observable.just(0) starts the chain on the io scheduler so that the service lookup and
        // request choice inside flatMap run off the main thread.
        Disposable disposable = Observable
                .just(0)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    if (timelineContent.isLikedByMe()) {
                        return FincServiceFactory.getInstance(getActivity())
                                .createDietCoachService()
                                .deleteLikeInTimeline(
                                        timelineContent.getContentType().getSnake(),
                                        timelineContent.getObject().getId()
                                );
                    } else {
                        return FincServiceFactory.getInstance(getActivity())
                                .createDietCoachService()
                                .postLikeInTimeline(
                                        timelineContent.getContentType().getSnake(),
                                        timelineContent.getObject().getId()
                                );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincLikePost>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincLikePost fincLikePost) {
                        // The row's count moves by exactly 1 in the direction that matches the
                        // flag being flipped, and then the row at position is redrawn.
                        if (timelineContent.isLikedByMe()) {
                            timelineContent.setLikedByMe(false);
                            timelineContent.setLikesCount(timelineContent.getLikesCount() -
                                    1);
                            adapter.notifyItemChanged(position);
                        } else {
                            timelineContent.setLikedByMe(true);
                            timelineContent.setLikesCount(timelineContent.getLikesCount() +
                                    1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
        compositeSubscription.add(disposable);
    }

    /**
     * position is the one captured when the confirmation dialog was opened; the row is removed
     * only after the server confirms. The progress bar is hidden on both completion and error.
     */
    private void deleteGenericPost(final int position, int id) {
        progressBar.setVisibility(View.VISIBLE);

        Disposable disposable = FincServiceFactory.getInstance(getActivity())
                .createDietCoachService()
                .deleteGenericPost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object response) {
                        Toast.makeText(getActivity(), R.string.timeline_generic_delete_message, Toast.LENGTH_SHORT)
                                .show();
                        adapter.removeTimelineContent(position);
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * Same flow as deleteGenericPost, except that the food endpoint also needs the owner's userId.
     */
    private void deleteFoodPost(final int position, int userId, int id) {
        progressBar.setVisibility(View.VISIBLE);

        Disposable disposable = FincServiceFactory.getInstance(getActivity())
                .createDietCoachService()
                .deleteFood(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object resopnse) {
                        Toast.makeText(getActivity(), R.string.timeline_food_delete_message, Toast.LENGTH_SHORT).show();
                        adapter.removeTimelineContent(position);
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * The menu has one entry, so any tap stores the position and launches the edit intent with
     * request 100.
     */
    private void showEditableDialog(final Intent intent, final int position) {
        String[] items = new String[]{getString(R.string.setting_edit)};
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.timeline_setting_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        timelineContentPosition = position;
                        startActivityForResult(intent, 100);
                    }
                })
                .show();
    }

    /**
     * Items come from an array resource: index 0 edits through request 100, and index 1 asks for
     * delete confirmation. Any other index does nothing.
     */
    private void showDeletableDialog(
            final Intent intent,
            final String objectType,
            final int userId,
            final int position
    ) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.timeline_setting_title)
                .setItems(R.array.timeline_setting_alert_values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                timelineContentPosition = position;
                                startActivityForResult(intent, 100);
                                break;
                            case 1:
                                showDeleteConfirmation(objectType, userId, position);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * objectType selects the delete endpoint; any type other than "UserGenericPost" or "UserFood"
     * does nothing. The object id is read from the adapter at position when OK is tapped.
     */
    private void showDeleteConfirmation(
            final String objectType,
            final int userId,
            final int position
    ) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.timeline_setting_delete_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (objectType.equals("UserGenericPost")) {
                            deleteGenericPost(position, adapter.getTimelineContent(position).getObject().getId());
                        } else if (objectType.equals("UserFood")) {
                            deleteFoodPost(position, userId, adapter.getTimelineContent(position).getObject().getId());
                        }
                    }
                })
                .show();
    }

    /**
     * The report sends the content type in its Pascal form, while likes and movies use the snake
     * form.
     */
    private void showProblemReport(final int position) {
        String[] items = new String[]{getString(R.string.timeline_setting_problem_report)};
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.timeline_setting_problem_report)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        timelineContentPosition = position;
                        FincTimelineContent timelineContent = adapter.getTimelineContent(position);
                        postProblemReport(
                                timelineContent.getContentType().getPascal(),
                                timelineContent.getObject().getId()
                        );
                    }
                })
                .show();
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached. onNext checks
     * the activity again before showing the toast, because the reply can arrive later.
     */
    private void postProblemReport(String objectType, int id) {
        progressBar.setVisibility(View.VISIBLE);

        Disposable disposable = FincServiceFactory.getInstance(requireActivity())
                .createDietCoachService()
                .postProblemReport(objectType, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object response) {
                        progressBar.setVisibility(View.GONE);
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        Toast.makeText(
                                getActivity(),
                                R.string.timeline_setting_problem_report_post_message,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * Swipe, spinner selection and several activity results all come here. A detached fragment is
     * skipped, because clearCache and initialLoad touch views and the host.
     */
    @Override
    public void onRefresh() {
        if (isDetached()) {
            return;
        }
        clearCache();
        initialLoad();
    }

    /**
     * Resets both feed and recommendation paging and empties the adapter. setRefreshing(false)
     * hides the swipe spinner even though the reload has only just started.
     */
    private void clearCache() {
        adapter.removeAll();
        hasNextPage = true;
        currentPage = 1;
        recommendPage = 1;
        adapter.removeAllDataFromRecommendView();
        adapter.clearHeaderStatus();
        swipeRefreshTimelineLayout.setRefreshing(false);
    }

    /**
     * The host records the new selection first, so the reload in onRefresh asks for the selected
     * feed type.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        timelineInterface.onTimelineSpinnerSelected(position);
        onRefresh();
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    public void hide(boolean hide) {
        // Slot 1 is where requiredLoad places the recommended-user header.
        adapter.removeHeader(1);
        timelineInterface.hide(hide);
    }

    @Override
    public void toPage(
            Intent intent,
            int requestCode
    ) {
        // Launching is skipped when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showMoreDetail(TextView moreDetailTextView) {
        // The host decides whether the "more" link applies. When it does, a tap opens the
        // recommended tab of user search with request 401, and result 2 refreshes the feed.
        if (timelineInterface.showMoreView(moreDetailTextView)) {
            moreDetailTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPage(
                            SearchUserActivity.createIntent(
                                    getContext(),
                                    SearchUserPagerAdapter.UserSearchTab.USER_SEARCH_RECOMMEND
                            ),
                            401
                    );
                }
            });
        }
    }

    @Override
    public void delete(int position, int relatedUserId) {
        // The user is removed from the strip before the server replies, and an error is only
        // logged, so the row stays removed. On success, more users are fetched once 4 or fewer
        // remain.
        adapter.removeDataFromRecommendView(position);
        Disposable disposable = FincServiceFactory.getInstance(requireActivity())
                .createDietCoachService()
                .dismissRecommendUser(relatedUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Response response) {
                        if (hasNextPage) {
                            recommendPage++;
                        }
                        if (hasNextPage && adapter.getDataCountFromRecommendView() <= 4) {
                            requiredLoad(recommendPage);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * Keeps fetching pages while the server reports more and 4 or fewer users are shown. For
     * example, page 1 with 3 users loads page 2, and if page 2 brings 5 more, the total of 8 stops
     * the loop.
     */
    public void requiredLoad(int page) {
        // loadRelatedUsers returns a raw Observable, so subscribeWith yields an Object, and the
        // cast is needed before the result can be added to the CompositeDisposable.
        Disposable disposable = (Disposable) timelineInterface.loadRelatedUsers(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincUsersList>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincUsersList response) {
                        hasNextPage = response.hasNextPage;
                        if (hasNextPage) {
                            recommendPage++;
                        }

                        // fincrewユーザにはおすすめユーザを表示しない
                        boolean isFincrew = userInfo != null ? userInfo.isFincrew : false;
                        // The header is added only for the first non-empty batch, while no
                        // recommend header exists and the user is not fincrew. The list is cleared
                        // right after the header is added, so addDataIntoRecommendView below
                        // starts from empty.
                        if (needRecommendUserView(response) && !isFincrew) {
                            adapter.addHeader(1, response);
                            adapter.removeAllDataFromRecommendView();
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }
                        if (response.hasUsers()) {
                            adapter.addDataIntoRecommendView(response.users);
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }

                        if (hasNextPage && adapter.getDataCountFromRecommendView() <= 4) {
                            requiredLoad(recommendPage);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * True only while the strip is empty, no recommend header is present and the response has
     * users.
     */
    private boolean needRecommendUserView(FincUsersList response) {
        return adapter.getDataCountFromRecommendView() == 0 &&
                !adapter.isRecommendHeader() && response.hasUsers();
    }

    @Override
    public void onFollowCompleted(
            boolean isFollowed,
            int relatedUserPosition
    ) {
        // A followed recommended user leaves the strip. The same top-up rule as delete then
        // refills it from recommendPage.
        adapter.removeDataFromRecommendView(relatedUserPosition);
        if (hasNextPage && adapter.getDataCountFromRecommendView() <= 4) {
            requiredLoad(recommendPage);
        }
    }

    @Override
    public void onFollowStart(
            boolean isFollowing,
            final int position,
            int userId,
            FollowFrom followFrom
    ) {
        // Recommended users can only be followed here, so isFollowing is ignored.
        followFromRecommendUser(position, userId, followFrom);
    }

    private void followFromTimelineUser(
            final int position,
            final int userId,
            FollowFrom followFrom
    ) {
        // A failed follow marks the row as not following, and a success marks it as following.
        Disposable disposable = getFollowObservable(userId, followFrom)
                .subscribeWith(new DisposableObserver<FincUser>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFollowCompletedFromTimeline(false, position, userId);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincUser response) {
                        onFollowCompletedFromTimeline(true, position, userId);
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * Sets the flag on the row at position and hands userId to the adapter's updateFollowStatus.
     * The row is then redrawn and the host is told the outcome.
     */
    private void onFollowCompletedFromTimeline(boolean isFollowed, int position, int userId) {
        adapter.getTimelineContent(position).setIsFollowing(isFollowed);
        adapter.updateFollowStatus(isFollowed, userId);
        adapter.notifyItemChanged(position);
        onClickFollowButtonListener.onFollowCompleted(isFollowed);
    }

    /**
     * The state comes from the server's isFollowing. A reply without a user, or an error, leaves
     * the strip unchanged.
     */
    private void followFromRecommendUser(
            final int position,
            int userId,
            FollowFrom followFrom
    ) {
        Disposable disposable = getFollowObservable(userId, followFrom)
                .subscribeWith(new DisposableObserver<FincUser>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincUser fincUser) {
                        if (fincUser != null && fincUser.user != null) {
                            onFollowCompleted(fincUser.user.isFollowing, position);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    /**
     * Shared by both follow paths. The scheduler switch is already applied, so callers only need
     * to subscribe.
     */
    private Observable<FincUser> getFollowObservable(int userId, FollowFrom followFrom) {
        return FincServiceFactory.getInstance(getActivity())
                .createDietCoachService()
                .postFollow(userId, followFrom.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On error the row returns to following, because the unfollow did not take place.
     */
    public void unfollowUser(int userId, int position) {
        Disposable disposable = FincServiceFactory.getInstance(getActivity())
                .createDietCoachService()
                .deleteFollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincUser>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onFollowCompletedFromTimeline(true, position, userId);
                    }

                    @Override
                    public void onNext(FincUser response) {
                        onFollowCompletedFromTimeline(false, position, userId);
                    }
                });
        compositeSubscription.add(disposable);
    }

    /**
     * The host subscribes this observer, so the CompositeDisposable never holds it, and each
     * callback checks isDetached, and both completion callbacks also check progressBar, before
     * using views. onError leaves isLoading unchanged; only a later onNext clears it.
     */
    private void loadTimelineContent() {
        timelineInterface.loadTimelineContents(currentPage, new DisposableObserver<FincTimeline>() {
            @Override
            public void onComplete() {
                if (isDetached()) {
                    return;
                }
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                if (isDetached()) {
                    return;
                }
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }

            @Override
            public void onNext(FincTimeline fincTimeline) {
                if (isDetached()) {
                    return;
                }
                endOfThePage = fincTimeline.endFlag;
                isLoading = false;
                setTimeline(fincTimeline.timelines);
            }
        });
    }

    /**
     * Hides the progress bar once the host finishes loading, whether it succeeds or fails.
     */
    private void loadUserInfo() {
        timelineInterface.loadUserInfo(new DisposableObserver<FincUserInterface>() {
            @Override
            public void onNext(FincUserInterface response) {
            }

            @Override
            public void onError(Throwable e) {
                if (isDetached()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                if (isDetached()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null user does nothing, and so does the current user's own id, once userInfo is known.
     */
    private void startUserTimelineActivity(FincPostUser postUser) {
        if (postUser == null)
            return;

        int userId = postUser.id;
        boolean isCurrentUser = userInfo != null && userId == userInfo.id;
        if (isCurrentUser) {
            return;
        }
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId, false));
    }

    /**
     * Only a user who is not fincrew and has user info updates userInfo and rewrites header 0 with
     * it.
     */
    private void updateUserInfo() {
        timelineInterface.loadUserInfo(new DisposableObserver<FincUserInterface>() {
            @Override
            public void onNext(FincUserInterface response) {
                if (isDetached()) {
                    return;
                }
                if (!response.isFincrew() && response.getUserInfo() != null) {
                    userInfo = response.getUserInfo();
                    adapter.updateHeader(0, userInfo);
                }

                if (response.isFincrew()) {
                    response.getFincrewInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDetached()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                if (isDetached()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public String getTrackingName() {
        // The name this screen reports to the analytics base class.
        return "TIMELINE_FEED";
    }

    /**
     * The host activity implements this contract, and onAttach picks it up. It supplies feed data,
     * user info, related users and the flags that choose which headers and controls appear.
     */
    public interface TimelineInterface {
        /**
         * setTimeline compares this value with "followee" to decide whether to show the empty
         * view.
         */
        String getCurrentType();

        /**
         * @param hashTag ハッシュタグ
         * @return 指定されたハッシュタグがすでにある場合にtrue
         */
        boolean isHashTagTimeline(String hashTag);

        void onTimelineSpinnerSelected(int position);

        void hide(boolean hide);

        boolean hasTimelineSpinner();

        /**
         * Used only when a preloaded list is shown, as the first row to scroll to.
         */
        int initialScrollPosition();

        boolean isRecommendRequired();

        /**
         * requiredLoad expects each emission to be a FincUsersList.
         */
        Observable loadRelatedUsers(int page);

        boolean isGenericPostHeaderRequired();

        boolean isLatestPostHeaderRequired();

        boolean hasFollowButton();

        boolean isUserInfoHeaderRequired();

        /**
         * The host subscribes the given observer and delivers the result to it.
         */
        void loadUserInfo(DisposableObserver<FincUserInterface> disposableObserver);

        /**
         * page starts at 1 and grows by one for each scroll-triggered request.
         */
        void loadTimelineContents(int page, DisposableObserver<FincTimeline> disposableObserver);

        /**
         * Return true to make the given TextView open the recommended-user search.
         */
        boolean showMoreView(TextView moreDetailTextView);
    }
}
