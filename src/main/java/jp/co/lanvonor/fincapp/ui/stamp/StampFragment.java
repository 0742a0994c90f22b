/*
 * Shows one stamp category as a three-column grid of bitmaps and reports taps to the host through
 * StampViewListener. The category comes from the fragment arguments, and onActivityCreated picks a
 * path. Category id 0 is fetched from the service with every image downloaded. A category with no
 * directory listing shows a download button. Otherwise the stamp list comes from the listener, and
 * each image is read from the category's cache directory or downloaded and written there. Both
 * load paths map stamps to bitmaps off the main thread and hand the list to StampLoadSubscriber,
 * which fills the adapter and hides the progress bar.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincApiStamp;
import com.lanvonor.domain.common.model.FincStampCategories;
import com.lanvonor.domain.common.model.FincStamps;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.FincApiStampData;
import jp.co.lanvonor.fincapp.ui.common.coil.CoilFactory;
import jp.co.lanvonor.fincapp.utils.FileUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

public class StampFragment extends Fragment {
    /**
     * View references bound in onViewCreated; the load paths and the subscriber read them, so
     * loading must start only after the view exists.
     */
    RecyclerView recyclerView;
    FrameLayout downloadButtonContainer;
    Button downloadButton;
    ProgressBar progressBar;

    private StampAdapter adapter;
    /**
     * Holds every load subscription; recreated for each new view and disposed in onDestroy, so
     * results arriving after that are dropped.
     */
    private CompositeDisposable compositeSubscription;
    /**
     * Read from the arguments in onActivityCreated and stays null until then; onDownloadClick
     * reloads this category.
     */
    private FincStampCategories.Category category;
    /**
     * Set in onAttach only when the host context implements StampViewListener; otherwise it stays
     * null.
     */
    private StampViewListener listener;

    public static StampFragment newInstance(FincStampCategories.Category category) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable under "stampCategory", the same key onActivityCreated reads
        // back.
        bundle.putSerializable("stampCategory", category);
        StampFragment fragment = new StampFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StampViewListener) {
            this.listener = (StampViewListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stamp, container, false);
        // A tap on the root view that no stamp view handles is reported to the host as
        // onStampRemoved.
        rootView.setOnClickListener(v -> listener.onStampRemoved());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.grid_view_stamp);
        downloadButtonContainer = (FrameLayout) view.findViewById(R.id.download_button_container);
        downloadButton = (Button) view.findViewById(R.id.download);
        // The progress bar id comes from the data module's R class, not this app's.
        progressBar = (ProgressBar) view.findViewById(com.lanvonor.data.R.id.progress);
        view.findViewById(R.id.download).setOnClickListener(v -> onDownloadClick());
        // A fragment's view can be recreated, so subscriptions left from the previous view are
        // disposed before a fresh container replaces them.
        if (compositeSubscription != null) {
            compositeSubscription.dispose();
        }
        compositeSubscription = new CompositeDisposable();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is attached before any load starts, so StampLoadSubscriber always has an
        // adapter to append to.
        initAdapter();
        category = getArguments() != null ? (FincStampCategories.Category) getArguments().getSerializable("stampCategory") : null;
        if (category == null) {
            return;
        }
        // Id 0 takes the recent-category path, which fetches from the service and never touches
        // the disk cache.
        if (category.id == 0) {
            loadRecentCategoryStamps(category);
        } else if (new File(FileUtils.INSTANCE.getStampCategoryDir(getContext(), category.name, category.id)).listFiles() == null) {
            downloadButtonContainer.setVisibility(View.VISIBLE);
        } else {
            loadCategoryStamps(category);
        }
    }

    private void initAdapter() {
        adapter = new StampAdapter() {
            @Override
            protected void onStampClicked(FincApiStampData data) {
                listener.onStampAdded(data);
            }
        };
        // Three columns, and the lookup gives every item one span, so each row holds three stamps.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        if (compositeSubscription != null) {
            compositeSubscription.dispose();
        }
        super.onDestroy();
    }

    void onDownloadClick() {
        // A visible progress bar means a load is running; returning here keeps a second tap from
        // starting another load that would append the same stamps again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        loadCategoryStamps(category);
    }

    /**
     * Asks the listener for the category's stamp list, then resolves each stamp to a bitmap on a
     * new thread, writes newly downloaded images into the category directory, and delivers the
     * list on the main thread.
     */
    private void loadCategoryStamps(FincStampCategories.Category category) {
        progressBar.setVisibility(View.VISIBLE);
        // observeOn moves the mapping below, which does file and network I/O, onto a new thread
        // rather than the thread the listener's observable emits on.
        compositeSubscription.add(listener.onLoadCategoryStamps(category.id)
                .observeOn(Schedulers.newThread())
                .map(new Function<FincStamps, List<FincStampBitmap>>() {
                    @Override
                    public List<FincStampBitmap> apply(FincStamps stamps) {
                        File categoryDir = new File(FileUtils.INSTANCE.getStampCategoryDir(getContext(), category.name, category.id));
                        // Creating the directory on first load means a later visit finds a listing
                        // and skips the download button.
                        if (!categoryDir.exists()) {
                            categoryDir.mkdirs();
                        }
                        // The category passed on is the one from the response, not the method
                        // argument.
                        List<FincStampBitmap> fincStampBitmaps = loadFileCacheOrDownloadStamps(categoryDir, stamps.stamps, stamps.category);

                        for (FincStampBitmap fincStamp : fincStampBitmaps) {
                            File outputFile = new File(categoryDir, FileUtils.INSTANCE.getStampFileName(fincStamp.id));
                            // Only images without a file are written, so cached stamps are not
                            // rewritten; with five stamps and three already on disk, two files are
                            // written.
                            if (!outputFile.exists()) {
                                FileUtils.writeFile(fincStamp.stampBitmap, outputFile);
                            }
                        }
                        return fincStampBitmaps;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new StampLoadSubscriber()));
    }

    /**
     * Decodes stamps that already have a cache file, in order, then downloads the rest and appends
     * them. The result is therefore cached first, then downloaded: stamps A, B, C with only B
     * cached come back as B, A, C. A cache file that fails to decode is dropped and not downloaded
     * again.
     */
    private List<FincStampBitmap> loadFileCacheOrDownloadStamps(File categoryDir, List<FincApiStamp> stamps, FincStampCategories.Category category) {
        List<FincStampBitmap> fincStampBitmaps = new ArrayList<>();
        List<FincApiStamp> notCachedStamps = new ArrayList<>();
        for (FincApiStamp fincStamp : stamps) {
            File outputFile = new File(categoryDir, FileUtils.INSTANCE.getStampFileName(fincStamp.id));
            if (outputFile.exists()) {
                Bitmap bitmap = FileUtils.INSTANCE.convertFileToBitmap(outputFile);
                if ((bitmap != null)) {
                    fincStampBitmaps.add(new FincStampBitmap(fincStamp, bitmap, category.id));
                }
            } else {
                notCachedStamps.add(fincStamp);
            }
        }
        fincStampBitmaps.addAll(downloadStampsBitmap(notCachedStamps, category));
        return fincStampBitmaps;
    }

    /**
     * Loads each image URL synchronously on the calling thread, so both callers run it on a
     * background scheduler. Stamps with a null or empty URL are skipped. An IOException logs that
     * stamp and the loop moves on, so one failure does not stop the rest.
     */
    private List<FincStampBitmap> downloadStampsBitmap(List<FincApiStamp> stamps, FincStampCategories.Category category) {
        List<FincStampBitmap> fincStampBitmaps = new ArrayList<>();
        for (FincApiStamp stamp : stamps) {
            String imageUrl = stamp.image.image.url;
            try {
                // the loader declares no checked exception; this keeps the IOException catch valid
                if (false) {
                    throw (IOException) null;
                }
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Bitmap stampImage = CoilFactory.Companion.loadBitmapSynchronously(requireContext(), Uri.parse(imageUrl));
                    fincStampBitmaps.add(new FincStampBitmap(stamp, stampImage, category.id));
                }
            } catch (IOException e) {
                sendStampDownloadErrorLog(category, stamp);
            }
        }
        return fincStampBitmaps;
    }

    /**
     * Builds an IOException whose message carries the category name and id, the image URL, and the
     * stamp name and id, then logs it through Timber at error level; nothing is thrown.
     */
    private void sendStampDownloadErrorLog(FincStampCategories.Category category, FincApiStamp stamp) {
        Exception error = new IOException("fail stamp download. " +
                "category : " + category.name +
                " - url :" + stamp.image.image.url +
                " - category id : " + category.id +
                " - stamp name : " + stamp.name +
                " - stamp id : " + stamp.id);
        Timber.e(error);
    }

    /**
     * Fetches the category's stamps straight from the service on the io scheduler and downloads
     * every image on each visit, without reading or writing the disk cache.
     */
    private void loadRecentCategoryStamps(FincStampCategories.Category category) {
        progressBar.setVisibility(View.VISIBLE);
        compositeSubscription.add(FincServiceFactory.getInstance(requireActivity()).createDietCoachService().getStamps(category.id)
                .subscribeOn(Schedulers.io())
                .map(stamps -> downloadStampsBitmap(stamps.stamps, stamps.category))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new StampLoadSubscriber()));
    }

    /**
     * Append-only list of stamp bitmaps; subclasses supply the tap action, which initAdapter
     * forwards to the listener.
     */
    private abstract class StampAdapter extends RecyclerView.Adapter<FincStampViewHolder> {
        private final List<FincStampBitmap> items = new ArrayList<>();

        @Override
        public FincStampViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return FincStampViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull FincStampViewHolder holder, int position) {
            holder.stampView.setImageBitmap(items.get(position).stampBitmap);
            // Wraps the bound item once per bind; the click listener captures that object.
            FincApiStampData data = new FincApiStampData(items.get(position));
            holder.stampView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStampClicked(data);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Notifies only the appended range, so existing rows keep their positions; six items plus
         * three new ones inserts positions 6 to 8.
         */
        void addAll(List<FincStampBitmap> fincStamps) {
            final int previousSize = items.size();
            items.addAll(fincStamps);
            notifyItemRangeInserted(previousSize, fincStamps.size());
        }

        abstract protected void onStampClicked(FincApiStampData data);
    }

    static class FincStampViewHolder extends RecyclerView.ViewHolder {
        ImageView stampView;

        FincStampViewHolder(View itemView) {
            super(itemView);
            stampView = (ImageView) itemView.findViewById(R.id.stamp);
        }

        static FincStampViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            View stampView = inflater.inflate(R.layout.hue_item_stamp, parent, false);
            return new FincStampViewHolder(stampView);
        }
    }

    /**
     * Shared by both load paths; each delivered list is appended rather than replacing the grid,
     * and the download button is hidden once stamps arrive. On error only the progress bar is
     * hidden, so the download button stays available for another try.
     */
    private class StampLoadSubscriber extends DisposableObserver<List<FincStampBitmap>> {
        @Override
        public void onNext(List<FincStampBitmap> stamps) {
            progressBar.setVisibility(View.GONE);

            downloadButtonContainer.setVisibility(View.GONE);
            adapter.addAll(stamps);
        }

        @Override
        public void onError(Throwable e) {
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            progressBar.setVisibility(View.GONE);
        }
    }
}
