/*
 * Shows hash tag suggestions for the try search tab and reacts to the host's search box. The host
 * activity, captured in onAttach as a SearchInterface, emits queries. Incremental ones with empty
 * text reload the recommended tags, and ones with text run a tag search. Both network requests go
 * through one SerialDisposable so only the latest stays live, and their results fill the nested
 * HashTagAdapter. Tapping a row sends a click log when a display time is known and opens the user
 * hash tag screen.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag;
import jp.co.lanvonor.fincapp.log.HashTagClickLog;
import jp.co.lanvonor.fincapp.ui.common.FincSearchView;
import jp.co.lanvonor.fincapp.ui.search.SearchInterface;
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

public class SearchTryHashTagFragment extends TrySearchTabFragment {

    /**
     * Holds the query subscription. It is cleared, not disposed, in onDestroyView, so it can be
     * reused if the view is created again.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Setting a new request here disposes the previous one, so a slow older request cannot
     * overwrite newer results.
     */
    private final SerialDisposable tagRequest = new SerialDisposable();
    /**
     * Last text passed to searchHashTagList, reused by onReload.
     */
    private String query;

    private HashTagAdapter adapter;
    private SearchInterface searchInterface;


    private void updateHashTags(FincSearchView.Query query) {
        // Only incremental queries are handled here; submitted queries are ignored by this tab.
        if (!query.isIncremental()) {
            return;
        }
        if (query.getQuery().isEmpty()) {
            updateRecommendedHashTags();
        } else {
            searchHashTagList(query.getQuery());
        }
    }

    private void updateRecommendedHashTags() {
        // The list is cleared first because addRecommendedHashTags appends rather than replaces.
        adapter.removeAll();
        addRecommendedHashTags();
    }

    private void initRecommendedHashTags() {
        // The initial load skips the clear since the adapter was just created and is empty.
        addRecommendedHashTags();
    }

    private void addRecommendedHashTags() {
        // Progress shows on subscribe and hides on complete or error. Each emitted list is
        // appended to the adapter and the result view is shown.
        tagRequest.set(DomainRegistry.networkRepository().getRecommendedTryHashTags()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        binding.main.progress.setVisibility(View.VISIBLE);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        binding.main.progress.setVisibility(View.GONE);
                    }
                })
                .subscribeWith(new DisposableObserver<List<TryHashTag>>() {
                    @Override
                    public void onNext(List<TryHashTag> tags) {
                        adapter.addItem(tags);
                        showResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        binding.main.progress.setVisibility(View.GONE);
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        // ignore
                    }
                }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the query subscription starts, because updateHashTags
        // calls into it. searchInterface must have been set in onAttach; a host that does not
        // implement SearchInterface leaves it null, and getQuery fails here.
        super.onActivityCreated(savedInstanceState);
        adapter = new HashTagAdapter() {
            @Override
            protected void onHashTagClicked(TryHashTag tag) {
                super.onHashTagClicked(tag);
                Date displayedAt = getDisplayedAt();
                // The click is logged only when the tab has a display time; navigation to the hash
                // tag screen happens either way.
                if (displayedAt != null) {
                    HashTagClickLog clickLog = new HashTagClickLog(
                            FincAccountUtils.getUserId(),
                            "search_input_try",
                            displayedAt,
                            new Date(),
                            tag,
                            getScreen(),
                            TimeZone.getDefault()
                    );
                    clickLog(clickLog);
                }
                startActivity(UserHashTagsActivity.createIntent(getContext(), tag.getHashTag()));
            }
        };

        // The cast assumes getQuery returns an RxJava Observable of queries.
        compositeSubscription.add(((Observable<FincSearchView.Query>) searchInterface.getQuery())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<FincSearchView.Query>() {
                    @Override
                    public void onNext(FincSearchView.Query query) {
                        updateHashTags(query);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        // Recommended tags load once when the view is set up, before any query arrives.
        initRecommendedHashTags();
        binding.main.recyclerView.setAdapter(adapter);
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
        compositeSubscription.clear();
        // Disposing the running tag request stops its callbacks from touching the binding after
        // the view is gone.
        tagRequest.set(null);
        super.onDestroyView();
    }

    @Override
    protected void onReload() {
        // Reload repeats the last text search. If that text was empty or null, it only clears the
        // list and does not load the recommended tags.
        searchHashTagList(query);
    }

    public void searchHashTagList(final String query) {
        // Empty or null text clears the list and shows the result state without a request.
        // Otherwise the progress shows and the request replaces any earlier one. A response clears
        // the list, then shows the empty state for a null or empty list, or else the new tags.
        this.query = query;
        if (TextUtils.isEmpty(query)) {
            adapter.removeAll();
            showResult();
            return;
        }
        binding.main.progress.setVisibility(View.VISIBLE);
        tagRequest.set(DomainRegistry.networkRepository().getTryHashTags(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<TryHashTag>>() {
                    @Override
                    public void onNext(List<TryHashTag> tags) {
                        adapter.removeAll();
                        if (tags == null || tags.isEmpty()) {
                            showEmpty();
                        } else {
                            adapter.addItem(tags);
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
     * Row views for one hash tag, found once at creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView hashTag;
        TextView count;

        private ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            hashTag = itemView.findViewById(R.id.hash_tag);
            count = itemView.findViewById(R.id.count);
        }

        private static ViewHolder create(@NonNull LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.list_item_hash_tag,
                    parent, false));
        }
    }

    /**
     * Raw-list adapter for TryHashTag rows. onHashTagClicked is a no-op hook that the fragment
     * overrides.
     */
    private static abstract class HashTagAdapter extends RecyclerView.Adapter {
        private final List data = new ArrayList();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

            final ViewHolder viewHolder = ViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time. NO_POSITION, for a row
                    // being removed or not yet laid out, is ignored.
                    int itemPosition = viewHolder.getAdapterPosition();
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        onHashTagClicked((TryHashTag) data.get(itemPosition));
                    }
                }
            });

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TryHashTag tag = (TryHashTag) data.get(position);
            ViewHolder tagHolder = (ViewHolder) holder;
            tagHolder.hashTag.setText(tag.getHashTag());
            // The count text comes from a format string filled with the tag's contents count.
            tagHolder.count.setText(tagHolder.itemView.getResources().getString(R.string.exploration_hashtag_count, tag.getContentsCount()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        protected void onHashTagClicked(TryHashTag tag) {

        }

        void addItem(List recorders) {
            // Appends and notifies only the new range; for example, 3 existing and 5 new items
            // notify inserts at positions 3 to 7.
            int pos = data.size();
            data.addAll(recorders);
            notifyItemRangeInserted(pos, recorders.size());
        }

        void removeAll() {
            // Size is read before clear so the removal notice covers every old row; on an empty
            // list it notifies a zero-size range.
            int size = data.size();
            data.clear();
            notifyItemRangeRemoved(0, size);
        }

    }

}
