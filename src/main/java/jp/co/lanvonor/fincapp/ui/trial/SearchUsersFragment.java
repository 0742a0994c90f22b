/*
 * Lists users that match the text submitted in the host's search box on the try search tab. Unlike
 * the hash tag tab, only non-incremental queries start a search. Each search calls userSearch on
 * the network repository and replaces the previous one tracked in searchDisposable. It turns the
 * FincUserBasicInfo results into UserBasicInfo rows in the nested UserAdapter. Tapping a row sends
 * a click log when a display time is known and opens that user's timeline feed.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincUserBasicInfo;
import com.lanvonor.domain.common.model.FincUsersList;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.log.UserClickLog;
import jp.co.lanvonor.fincapp.ui.common.FincSearchView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.search.SearchInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.fincapp.R;

public class SearchUsersFragment extends TrySearchTabFragment {

    /**
     * Holds the query subscription and the current search, so clearing it in onDestroyView also
     * stops a search in flight.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Latest search subscription, kept so the next search can remove it from the composite.
     */
    private Disposable searchDisposable;
    private SearchInterface searchInterface;
    private UserAdapter adapter;
    /**
     * Last searched text, reused by onReload.
     */
    private String query;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter is attached before the query subscription so any search result has an
        // adapter to fill. searchInterface must have been set in onAttach; if the host does not
        // implement SearchInterface, getQuery fails here.
        super.onActivityCreated(savedInstanceState);
        adapter = new UserAdapter() {
            @Override
            protected void onUserClicked(UserBasicInfo item) {
                super.onUserClicked(item);
                Date displayedAt = getDisplayedAt();
                // The click is logged only when the tab has a display time; navigation to the
                // timeline happens regardless.
                if (displayedAt != null) {
                    UserClickLog clickLog = new UserClickLog(
                            FincAccountUtils.getUserId(),
                            "search_input_user",
                            displayedAt,
                            new Date(),
                            new FincUserId(item.fincUserId),
                            getScreen(),
                            TimeZone.getDefault()
                    );
                    clickLog(clickLog);
                }
                startActivity(UserTimelineFeedActivity.createIntent(getContext(), item.fincUserId));
            }
        };
        binding.main.recyclerView.setAdapter(adapter);

        compositeSubscription.add(((Observable<FincSearchView.Query>) searchInterface.getQuery())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<FincSearchView.Query>() {
                    @Override
                    public void onNext(FincSearchView.Query query) {
                        // Only submitted (non-incremental) queries start a search; typing alone
                        // changes nothing on this tab.
                        if (!query.isIncremental()) {
                            searchUserList(query.getQuery(), null);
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchInterface) {
            searchInterface = (SearchInterface) context;
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes the query subscription and any running search while keeping the composite
        // usable if the view is created again.
        compositeSubscription.clear();
        super.onDestroyView();
    }

    @Override
    protected void onReload() {
        // Reload repeats the search for the stored query.
        Observable<FincUsersList> observable = DomainRegistry.networkRepository()
                .userSearch(query);
        searchUserList(query, observable);
    }

    public void searchUserList(String query, Observable<FincUsersList> observable) {
        // Removing the old disposable from the composite also disposes it, so the earlier
        // request's callbacks stop before a new one starts. Empty or null text hides the progress,
        // empties the list and shows the result state without a request.
        this.query = query;
        if (searchDisposable != null) {
            compositeSubscription.remove(searchDisposable);
        }
        if (TextUtils.isEmpty(query)) {
            binding.main.progress.setVisibility(View.GONE);
            adapter.removeAll();
            showResult();
            return;
        }
        binding.main.progress.setVisibility(View.VISIBLE);

        compositeSubscription.add(searchDisposable = DomainRegistry.networkRepository().userSearch(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincUsersList>() {
                    @Override
                    public void onNext(FincUsersList userList) {
                        adapter.removeAll();
                        if (!userList.hasUsers()) {
                            showEmpty();
                        } else {
                            ArrayList<UserBasicInfo> users = new ArrayList<>();
                            for (FincUserBasicInfo fincUser : userList.users) {
                                users.add(new UserBasicInfo(fincUser));
                            }
                            adapter.addItem(users);
                            showResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.main.progress.setVisibility(View.GONE);
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        binding.main.progress.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Row views for one user, found once at creation.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView icon;
        TextView name;
        TextView introduction;

        private UserViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            introduction = itemView.findViewById(R.id.introduction);
        }

        private static UserViewHolder create(@NonNull LayoutInflater inflater, ViewGroup parent) {
            return new UserViewHolder(inflater.inflate(R.layout.list_item_user,
                    parent, false));
        }
    }

    /**
     * Raw-list adapter with a single row type. Adapter positions and data indexes are mapped
     * through getAdapterPosition and getItemPosition, which return their input unchanged, so
     * position n is data item n.
     */
    private static abstract class UserAdapter extends RecyclerView.Adapter{

        private final List data = new ArrayList();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

            final UserViewHolder viewHolder = UserViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and NO_POSITION is ignored, so a tap on a
                    // row that is being removed does nothing.
                    int itemPosition = viewHolder.getAdapterPosition();
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        onUserClicked((UserBasicInfo) data.get(getItemPosition(itemPosition)));
                    }
                }
            });

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof UserViewHolder) {
                UserViewHolder userHolder = (UserViewHolder) holder;
                UserBasicInfo user = ((UserBasicInfo) data.get(getItemPosition(position)));
                // getImageUrl yields null when the user has no image, and the profile drawable is
                // passed to the loader with it.
                String imageUrl = getImageUrl(user);
                CoilImageLoaderJavaHelperKt.loadImage(
                        userHolder.icon,
                        imageUrl,
                        R.drawable.ic_profile_40dp,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);

                userHolder.name.setText(user.getDisplayName());
                userHolder.introduction.setText(user.introduction);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void addItem(ArrayList users) {
            // Appends after the current last row; for example, 2 existing and 4 new users notify
            // inserts at positions 2 to 5.
            int pos = getAdapterPosition(data.size());
            data.addAll(users);
            notifyItemRangeInserted(pos, users.size());
        }

        public void removeAll() {
            // The old size is read before clear so the removal notice covers every row that was
            // shown.
            int size = data.size();
            data.clear();
            notifyItemRangeRemoved(getAdapterPosition(0), size);
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        private String getImageUrl(UserBasicInfo user) {
            // Null-safe lookup through image and its getImage result before the URL is read.
            if (user.image == null || user.image.getImage() == null) {
                 return null;
            }
            return user.image.getImage().getUrl();
        }

        private int getAdapterPosition(int itemPosition) {
            return itemPosition;
        }

        private int getItemPosition(int adapterPosition) {
            return adapterPosition;
        }

        /**
         * No-op hook overridden by the fragment's anonymous adapter to log and navigate.
         */
        protected void onUserClicked(UserBasicInfo item) {

        }
    }

}
