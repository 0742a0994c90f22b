/*
 * Loads users page by page from the host and shows them with follow and unfollow buttons.
 * onViewCreated builds the adapter and the list, subscribes to follow changes on the bus and asks
 * for the first page; the scroll listener asks again whenever the last row comes into view.
 * loadNextPage and onPageLoaded share nextCursor and isLoading, which allow only one request at a
 * time and stop paging once the host returns no further cursor.
 */
package jp.co.lanvonor.fincapp.ui.user.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.common.CursorPagingResult;
import co.jp.lanvonor.domain.network.FollowStatus;

import com.lanvonor.domain.common.model.FincUserBasicInfo;
import com.lanvonor.domain.common.model.FincUserPublic;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.domain.network.FollowUtil;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.UserFollowView;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.fincapp.R;
import timber.log.Timber;

/**
 * A paged list of users with follow buttons. The host (activity, or else parent fragment) supplies
 * the pages through ApiCallInterface; the next page is asked for when the list is scrolled to its
 * end, with the cursor the previous page returned.
 */
public class UserFollowFragment extends Fragment {

    /**
     * Loads one page of users: the cursor is 1 for the first page, then the cursor of the previous
     * result. The result's items are FincUserPublic or FincUserBasicInfo.
     */
    public interface ApiCallInterface {
        /**
         * The return type is left untyped, but loadNextPage casts each emitted item to
         * CursorPagingResult, so the host must emit that type.
         */
        Observable apply(int integer);
    }

    private static final String ARGS_IS_RECOMMEND = "is_recommend";
    private static final String ARGS_FOLLOW_FROM = "follow_from";
    /**
     * Cursor of the first page, so a fresh fragment starts from page 1.
     */
    private static final int FIRST_CURSOR = 1;

    private ApiCallInterface apiCallInterface;
    private UserResultsAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cursor for the next request. It becomes null once a page comes back without an Integer
     * cursor, and from then on loadNextPage does nothing.
     */
    @Nullable
    private Integer nextCursor = FIRST_CURSOR;
    /**
     * True from sending a request until onPageLoaded, so scroll events during a load don't start a
     * second request.
     */
    private boolean isLoading = false;
    private TextView emptyText;
    private ProgressBar progress;

    /**
     * isRecommend only picks the empty-list message; from is handed to the adapter.
     */
    public static UserFollowFragment newInstance(boolean isRecommend, FiNCFollowUtils.FollowFrom from) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_RECOMMEND, isRecommend);
        args.putSerializable(ARGS_FOLLOW_FROM, from);
        UserFollowFragment fragment = new UserFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is checked first, then the parent fragment. A host that implements neither
        // fails here at attach time, not on the first load.
        if (context instanceof ApiCallInterface) {
            apiCallInterface = (ApiCallInterface) context;
        } else if (getParentFragment() instanceof ApiCallInterface) {
            apiCallInterface = (ApiCallInterface) getParentFragment();
        } else {
            throw new IllegalStateException(context + " must implement ApiCallInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_follow, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FiNCFollowUtils.FollowFrom from =
                (FiNCFollowUtils.FollowFrom) requireArguments().getSerializable(ARGS_FOLLOW_FROM);
        emptyText = view.findViewById(R.id.empty_text);
        progress = view.findViewById(R.id.progress);
        // Hidden until a page has loaded, so the message doesn't flash during the first request.
        emptyText.setVisibility(View.GONE);

        adapter = new UserResultsAdapter(requireContext(), from, new UserFollowView.OnFollowClickListener() {
            @Override
            public void followUser(UserFollowView followView, int targetUserId,
                                   FiNCFollowUtils.FollowFrom fromScreen, int position) {
                // The source screen is sent in lower case, for example TIMELINE_RECOMMENDED
                // becomes timeline_recommended. Locale.US keeps that result the same whatever the
                // device language.
                FollowUtil.tryToFollow(requireContext(), targetUserId,
                        String.valueOf(fromScreen).toLowerCase(Locale.US));
            }

            @Override
            public void unfollowUser(UserFollowView followView, int targetUserId, int position) {
                FollowUtil.tryToUnFollow(requireContext(), targetUserId);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last row is visible, for example with 20 rows once position 19
                // shows. Repeated scroll events are absorbed by the guard in loadNextPage.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });

        // Follow changes made here or on other screens reach the list through the bus.
        disposables.add(RxBusProvider.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof FollowStatus) {
                        adapter.updateFollowStatus((FollowStatus) event);
                    }
                }, Timber::e));

        // The first page is requested right away, with nextCursor at FIRST_CURSOR on a fresh
        // fragment.
        loadNextPage();
    }

    @Override
    public void onDestroyView() {
        // clear is used rather than dispose, so the same container can take new subscriptions if
        // the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    private void loadNextPage() {
        if (isLoading || nextCursor == null) return;
        isLoading = true;
        progress.setVisibility(View.VISIBLE);
        // The host builds the request for the current cursor; it runs on the io scheduler and is
        // handled on the main thread.
        Observable<?> page = apiCallInterface.apply(nextCursor);
        disposables.add(page
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    CursorPagingResult<?, ?> pagingResult = (CursorPagingResult<?, ?>) result;
                    Object cursor = pagingResult.getCursor();
                    // Any cursor that is not an Integer, null included, ends paging; for example,
                    // a last page that returns null leaves nextCursor null.
                    nextCursor = cursor instanceof Integer ? (Integer) cursor : null;
                    List<UserBasicInfo> users = new ArrayList<>();
                    // Items of either user model are wrapped as UserBasicInfo; items of any other
                    // type are dropped.
                    for (Object user : pagingResult.getData()) {
                        if (user instanceof FincUserPublic) {
                            users.add(new UserBasicInfo((FincUserPublic) user));
                        } else if (user instanceof FincUserBasicInfo) {
                            users.add(new UserBasicInfo((FincUserBasicInfo) user));
                        }
                    }
                    adapter.addUserItemList(users);
                    onPageLoaded();
                }, error -> {
                    // A failed page keeps nextCursor, so the next scroll to the end asks for the
                    // same page again.
                    Timber.e(error);
                    onPageLoaded();
                }));
    }

    /**
     * Runs after every load, whether it succeeded or failed, to end the loading state and update
     * the empty message.
     */
    private void onPageLoaded() {
        isLoading = false;
        progress.setVisibility(View.GONE);
        // The empty message shows only when no rows exist after a load, and its wording depends on
        // ARGS_IS_RECOMMEND.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() == 0) {
            emptyText.setText(requireArguments().getBoolean(ARGS_IS_RECOMMEND)
                    ? "おすすめのユーザーはいません" : "ユーザーはいません");
        }
    }
}
