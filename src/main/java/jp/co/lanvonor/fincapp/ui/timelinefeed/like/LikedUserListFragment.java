/*
 * Shows a paged list of users fetched from a LikedUserListRepository, with a follow button on each
 * row. The host context must implement LikeListInterface to supply the repository.
 * onActivityCreated builds the adapter and an endless-scroll listener, then loads the first page
 * with a null cursor; each result stores the cursor that the next scroll-triggered load sends.
 * Follow taps reach FollowUtil through onClicked, and FollowStatus events from the RxBus are
 * applied to the adapter's rows. Both kinds of subscription share one CompositeDisposable, which
 * onDestroyView clears.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.like;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.common.CursorPagingResult;
import co.jp.lanvonor.domain.network.FollowStatus;

import coil.size.Scale;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.domain.network.FollowUtil;
import jp.co.lanvonor.fincapp.domain.network.users.LikedUserListRepository;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.utils.IconBadgeUtils;
import jp.co.fincapp.R;

public class LikedUserListFragment extends Fragment implements UserFollowButton.OnButtonClickedListener {

    /**
     * The host context implements this interface, and onAttach keeps it only in that case;
     * loadLikeList needs it to be set.
     */
    interface LikeListInterface {
        LikedUserListRepository getRepository();
    }

    public static LikedUserListFragment newInstance() {
        return new LikedUserListFragment();
    }

    private LikeListInterface likeListInterface;
    /**
     * Holds the page loads and the bus subscription; clear() disposes them but leaves the
     * container usable when a new view is created.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    private RecyclerViewEndlessScrollListener endlessScrollListener;
    private LikeAdapter adapter;
    /**
     * Cursor returned with the last page. It is null until the first page arrives and is sent with
     * the next load.
     */
    private Integer cursor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LikeListInterface) {
            likeListInterface = (LikeListInterface) context;
        }
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed and the pending loads and bus events are disposed before
        // the view goes, so no callback reaches the old recycler view.
        recyclerView.removeOnScrollListener(endlessScrollListener);
        compositeSubscription.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus subscription is made each time a view is created, which pairs with the clear in
        // onDestroyView.
        prepareFollowStatusEvent();

        View rootView = inflater.inflate(R.layout.recyclerview, container, false);

        recyclerView = rootView.findViewById(com.lanvonor.data.R.id.recycler_view);
        progress = rootView.findViewById(com.lanvonor.data.R.id.progress);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The progress bar is hidden here, and nothing in this fragment shows it while pages load.
        progress.setVisibility(View.GONE);

        // The anonymous subclass handles a contributor tap by opening that user's timeline
        // activity; follow taps go to this fragment's onClicked.
        adapter = new LikeAdapter(this) {
            @Override
            protected void onContributorClicked(int userId) {
                startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
            }
        };

        // Once the adapter is set, change animations are turned off, so a follow update rebinds
        // its row without a crossfade. The cast expects the default item animator.
        recyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        // The cast expects a LinearLayoutManager. The page number given to onLoadMore is ignored,
        // because paging follows the stored cursor instead.
        endlessScrollListener = new RecyclerViewEndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                loadLikeList(cursor);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
        // The first page is requested with a null cursor.
        loadLikeList(null);
    }

    RecyclerView recyclerView;
    ProgressBar progress;

    private void loadLikeList(Integer cursor) {
        // subscribeOn runs the repository call on the IO scheduler, and observeOn delivers results
        // on the main thread, so the adapter and the scroll listener are touched only there.
        compositeSubscription.add(likeListInterface
                .getRepository()
                .getUsers(cursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<CursorPagingResult<User, Integer>>() {
                    @Override
                    public void onNext(CursorPagingResult<User, Integer> result) {
                        // Tells the scroll listener whether more pages exist; the returned cursor
                        // is then stored for the next load that scrolling triggers.
                        endlessScrollListener.setEndOfThePage(!result.hasNextPage());
                        LikedUserListFragment.this.cursor = result.getCursor();
                        adapter.addAll(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only printed, so the list keeps its rows and the cursor
                        // is unchanged.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void onClicked(int userId, View view) {
        // The button's selected state mirrors isFollowing from bind, so a selected button means
        // the user is already followed, and the tap unfollows.
        if (view.isSelected()) {
            FollowUtil.tryToUnFollow(getContext(), userId);
        } else {
            FollowUtil.tryToFollow(getContext(), userId, "timeline_likers");
        }
    }

    private void prepareFollowStatusEvent() {
        // Every bus object reaches onNext, but only FollowStatus events are applied; any other
        // type is ignored.
        compositeSubscription.add(RxBusProvider.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof FollowStatus) {
                            FollowStatus followStatus = (FollowStatus) o;
                            adapter.updateFollowStatus(followStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    abstract static class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.LikeViewHolder> {

        /**
         * Rows in display order. Pages are appended at the end, and no code here removes rows.
         */
        private final List<User> items = new ArrayList<>();
        private final UserFollowButton.OnButtonClickedListener listener;

        LikeAdapter(UserFollowButton.OnButtonClickedListener listener) {
            this.listener = listener;
        }

        void addAll(List<User> items) {
            // The insertion index is the old size. With 20 rows and a page of 10, the new rows
            // take positions 20 to 29, and the notify call reports exactly that range.
            synchronized (this.items) {
                final int index = getItemCount();
                this.items.addAll(index, items);
                notifyItemRangeInserted(index, items.size());
            }
        }

        @NonNull
        @Override
        public LikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LikeViewHolder holder = LikeViewHolder.create(LayoutInflater.from(parent.getContext()), parent);

            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than when the holder is
                    // created, because the holder is reused for other rows.
                    final int bindingAdapterPosition = holder.getAdapterPosition();
                    listener.onClicked(items.get(bindingAdapterPosition).getFincUserId(), v);
                }
            });

            holder.contributorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int bindingAdapterPosition = holder.getAdapterPosition();
                    onContributorClicked(items.get(bindingAdapterPosition).getFincUserId());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull LikeViewHolder holder, int position) {
            // LikeViewHolder implements DataBindingInterface, so this check passes for every
            // holder this adapter creates.
            if(holder instanceof DataBindingInterface) {
                ((DataBindingInterface) holder).bind(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        protected abstract void onContributorClicked(int userId);

        void updateFollowStatus(FollowStatus followStatus) {
            // 対象の要素を検索し、フォロー状態が変わったことを反映させる。
            for (int i = 0; i < items.size(); i++) {
                final User user = items.get(i);
                // Each row with a matching id is updated, not just the first, and each changed row
                // is rebound so its button selection follows the new isFollowing value.
                if (user.getFincUserId() == followStatus.getFincUserId()) {
                    user.setFollowing(followStatus.isFollowing());
                    notifyItemChanged(i);
                }
            }
        }

        static class LikeViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface<User> {

            CircleImageView contributorIcon;

            UserFollowButton followButton;

            TextView name;

            TextView jobs;

            private LikeViewHolder(View itemView) {
                super(itemView);
                contributorIcon = itemView.findViewById(R.id.contributor_icon);
                followButton = itemView.findViewById(R.id.follow_button);
                name = itemView.findViewById(R.id.name);
                jobs = itemView.findViewById(R.id.jobs);
            }

            static LikeViewHolder create(LayoutInflater inflater, ViewGroup root) {
                return new LikeViewHolder(inflater.inflate(R.layout.list_item_follow_list, root, false));
            }

            @Override
            public void bind(User item) {

                final String imageUrl = item.getImageUrl().getUrl();

                CoilImageLoaderJavaHelperKt.loadCircleImage(contributorIcon, imageUrl, R.drawable.ic_profile_default, R.drawable.ic_profile_default, Scale.FILL, null);

                // The user's own row has no follow button, so onClicked is never reached for that
                // user from this list.
                followButton.setVisibility(item.isMe() ? View.GONE : View.VISIBLE);
                // The selected state is what onClicked reads to choose between follow and
                // unfollow.
                followButton.setSelected(item.isFollowing());

                name.setText(item.getDisplayName());
                final int resId = IconBadgeUtils.Companion.getDrawableRes(item.getKind());
                // テキストの右横にセットする
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);


                jobs.setText(item.jobsString());
            }
        }
    }
}
