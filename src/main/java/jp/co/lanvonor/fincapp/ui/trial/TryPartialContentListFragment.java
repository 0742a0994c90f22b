package jp.co.lanvonor.fincapp.ui.trial;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.lanvonor.data.trial.TryReadLocalDataStore;
import co.jp.lanvonor.domain.ads.NativeAdRepository;
import co.jp.lanvonor.domain.banner.Banner;
import co.jp.lanvonor.domain.banner.BannerDisplayArea;
import co.jp.lanvonor.domain.banner.BannerSet;
import co.jp.lanvonor.domain.banner.BannerType;
import co.jp.lanvonor.domain.banner.OpenUrl;
import co.jp.lanvonor.domain.banner.SubscriptionStore;
import co.jp.lanvonor.domain.network.FollowStatus;
import co.jp.lanvonor.domain.trial.PartialTryContent;
import co.jp.lanvonor.domain.trial.TryReadContents;
import co.jp.lanvonor.domain.trial.TryReadStatus;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.lanvonor.domain.trylist.TabType;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import jp.co.lanvonor.analytics.tracking.models.internal.BannerClickLog;
import jp.co.lanvonor.analytics.tracking.models.internal.BannerDisplayLog;
import jp.co.lanvonor.analytics.tracking.models.internal.PartialTryContentLoadingErrorLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.databinding.FragmentTryPartialContentListBinding;
import jp.co.lanvonor.fincapp.di.Injectable;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber;
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.BannerImpressionLogger;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.domain.model.trial.ContentPlace;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.domain.network.TryTodoUtil;
import jp.co.lanvonor.fincapp.domain.preference.TryReadUtils;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.common.TryPartialContentItemAnimator;
import jp.co.lanvonor.fincapp.ui.home.MainHelper;
import jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivity;
import jp.co.lanvonor.fincapp.ui.trial.ads.TryAdFactory;
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

public class TryPartialContentListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        TryPartialContentListAdapter.OnItemClickListener, TryPickupContentViewHolder.PickUpVideoPlayerListener, Injectable {

    /**
     * Argument keys are prefixed with the class's simple name so they stay distinct inside the
     * shared arguments Bundle.
     */
    private static final String ARGS_REQUEST_PART_ITEM = TryPartialContentListFragment.class.getSimpleName() + ".args.requestPartItem";
    private static final String ARGS_CARDS_CATEGORY = TryPartialContentListFragment.class.getSimpleName() + ".args.cards_category";
    private static final String ARGS_TAB_HEIGHT = TryPartialContentListFragment.class.getSimpleName() + ".args.tabHeight";
    private static final String ARGS_HAS_BANNER
            = TryPartialContentListFragment.class.getSimpleName() + ".args" + ".hasBanner";
    private static final String ARGS_CONTENT_PLACE
            = TryPartialContentListFragment.class.getSimpleName() + ".args" + ".contentPlace";

    /**
     * Set by AndroidSupportInjection in onAttach, and used only when a TryAdFactory is built,
     * which needs a non-null cardsCategory.
     */
    @Inject
    NativeAdRepository nativeAdRepository;

    /**
     * Holds every Rx subscription this fragment starts: page loads, the banner chain, error
     * logging, follow events, ad refresh and video logging. onDestroyView clears it before the
     * binding is nulled, so pending callbacks cannot reach released views.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    private FragmentTryPartialContentListBinding binding;
    private RecyclerView recyclerView;
    private TryPartialContentListAdapter adapter;
    private ProgressBar progressBar;
    private String requestPartItem;
    private String cardsCategory;
    private TextView emptyMessage;
    private RelativeLayout tryErrorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button reloadButton;
    private RecyclerViewEndlessScrollListener staggeredLayoutEndlessScrollListener;
    private TryPartialContentLoader tryPartialContentLoader;
    private CooperationAppStartInterface cooperationAppStartInterface;
    private boolean hasBanner;
    private TryCategoryFragment.OnContentListener onContentListener;
    /**
     * The last banner position the adapter reported as displayed, together with
     * currentDisplayedBanner. onResume logs that banner again as a fresh display.
     */
    private int currentDisplayedBannerIndex;
    /**
     * Maps a banner position to the time it was first displayed since the last resume. A position
     * already in the map is not logged again. onPause clears the map, so each visible period logs
     * a position at most once.
     */
    private final SparseArray bannerFirstDisplayedTimeList = new SparseArray();
    private BannerImpressionLogger bannerImpressionLogger;
    private Banner currentDisplayedBanner;
    private ContentPlace contentPlace;
    private TryReadContents tryReadContents;

    /**
     * Page requests use requestPartItem, which must be non-empty or onActivityCreated throws. The
     * overloads without cardsCategory or tabHeight leave those keys out, so they read back as null
     * and 0. A null category means no ad factory, and video plays are not logged.
     */
    public static TryPartialContentListFragment newInstance(String requestPartItem, boolean hasBanner, ContentPlace contentPlace) {
        TryPartialContentListFragment fragment = new TryPartialContentListFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_REQUEST_PART_ITEM, requestPartItem);
        args.putBoolean(ARGS_HAS_BANNER, hasBanner);
        args.putSerializable(ARGS_CONTENT_PLACE, contentPlace);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds on the shorter overload and adds the category to the same argument Bundle.
     */
    public static TryPartialContentListFragment newInstance(String requestPartItem, String cardsCategory, boolean hasBanner, ContentPlace contentPlace) {
        TryPartialContentListFragment fragment = newInstance(requestPartItem, hasBanner, contentPlace);
        Bundle args = fragment.getArguments();
        args.putString(ARGS_CARDS_CATEGORY, cardsCategory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab height only feeds the bottom padding in getBottomPadding.
     */
    public static TryPartialContentListFragment newInstance(String requestPartItem, String cardsCategory, int tabHeight, boolean hasBanner, ContentPlace contentPlace) {
        TryPartialContentListFragment fragment = newInstance(requestPartItem, cardsCategory, hasBanner, contentPlace);
        Bundle args = fragment.getArguments();
        args.putInt(ARGS_TAB_HEIGHT, tabHeight);
        fragment.setArguments(args);
        return fragment;
    }

    private final FincRxEventSubscription eventSubscription = new FincRxEventSubscription();

    private FincRxBusEventSubscriber createTryTodoSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(Object event) {
                if (event instanceof TryTodoUtil.TryTodoStatus) {
                    final TryTodoUtil.TryTodoStatus status = (TryTodoUtil.TryTodoStatus) event;
                    if (adapter != null) {
                        adapter.updateItem(status.getContentType(), status.getContentId());
                    }
                    if (status.getWantsToTry()) {
                        TryReadUtils.readTryContent(getActivity(), status.getContentType(), status.getContentId());
                    }
                }
            }
        });
    }

    /**
     * On a read status event, adds the content to tryReadContents so onDestroyView persists it,
     * and marks the adapter row read. Events whose status is not read are ignored.
     */
    private FincRxBusEventSubscriber createTryReadSubscriber() {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(Object event) {
                if (event instanceof TryReadStatus) {
                    final TryReadStatus status = (TryReadStatus) event;
                    if (status.isRead()) {
                        tryReadContents.addReadTryContent(status.getContentType(), status.getContentId());
                        adapter.readTryContent(status.getContentType(), status.getContentId());
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is held until onDestroyView. Views are taken from it in onActivityCreated,
        // not here.
        binding = FragmentTryPartialContentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so nativeAdRepository is ready before the view is
        // built.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Each host interface is optional here, but the page loads call tryPartialContentLoader
        // with no null check, so the host must implement TryPartialContentLoader for loading to
        // work.
        if (context instanceof TryPartialContentLoader) {
            this.tryPartialContentLoader = (TryPartialContentLoader) context;
        }
        if (context instanceof CooperationAppStartInterface) {
            cooperationAppStartInterface = (CooperationAppStartInterface) context;
        }
        if (context instanceof TryCategoryFragment.OnContentListener) {
            onContentListener = (TryCategoryFragment.OnContentListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Follow-status bus events update the follow state on adapter rows. The subscription is
        // disposed with compositeSubscription.
        subscribeFollowStatusEvent();
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        progressBar = binding.progress;
        emptyMessage = binding.emptyMessage;
        tryErrorLayout = binding.tryErrorLayout;
        reloadButton = binding.reloadButton;
        // Retrying from the error layout reloads page 1 only.
        reloadButton.setOnClickListener(view -> loadPartialTryContentInitialList());
        requestPartItem = getArguments().getString(ARGS_REQUEST_PART_ITEM);
        cardsCategory = getArguments().getString(ARGS_CARDS_CATEGORY);
        hasBanner = getArguments().getBoolean(ARGS_HAS_BANNER);
        contentPlace = (ContentPlace) getArguments().getSerializable(ARGS_CONTENT_PLACE);
        // A null or empty request part item stops setup with an exception, because every page
        // request needs it.
        if (TextUtils.isEmpty(requestPartItem)) {
            throw new NullPointerException("answer part item must not be null");
        }
        // The impression logger is bound to the user id and the TryList screen for this category.
        // Banner display and image-load times are stored under getBannerName().
        bannerImpressionLogger = new BannerImpressionLogger(String.valueOf(FincAccountUtils.getUserId()),
                new Screen.TryList(cardsCategory));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setDistanceToTriggerSync(MainHelper.getSwipeRefreshDistance(getContext()));
        swipeRefreshLayout.setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow);
        recyclerView.setHasFixedSize(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.partial_try_content_padding);
        // An absent tab height reads as 0. The bottom padding adds it to the content padding and
        // card elevation so the last cards are not hidden. For example, 8 + 2 + 56 gives 66 px.
        int tabHeight = getArguments().getInt(ARGS_TAB_HEIGHT);
        int bottomPadding = getBottomPadding(tabHeight);
        recyclerView.setPadding(padding, padding, padding, bottomPadding);
        // The cached read set is passed with every page request and written back to the local
        // store in onDestroyView.
        tryReadContents = new TryReadLocalDataStore().getCachedTryReadContents(getActivity());
        eventSubscription.subscribeToStatusChanges(createTryTodoSubscriber());
        eventSubscription.subscribeToStatusChanges(createTryReadSubscriber());

        // The cast requires the RecyclerView's layout manager to be a GridLayoutManager. Any other
        // type throws ClassCastException here.
        GridLayoutManager staggeredLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The scroll listener asks for the next page number as the user nears the end of the list.
        // hasBanner is passed to it, and setEndOfThePage switches loading off and on.
        staggeredLayoutEndlessScrollListener = new TryEndlessScrollListener(staggeredLayoutManager, hasBanner) {
            @Override
            public void onLoadMore(int page) {
                loadPartialTryContentList(requestPartItem, page);
            }
        };

        // The adapter decides each position's span width. The adapter field is assigned further
        // down in this method, before setAdapter attaches it.
        staggeredLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });

        // Ads are only set up when a category exists. When an ad is ready at an index, a row is
        // inserted there through the adapter's locked insert. Before the adapter exists, the ad is
        // not inserted.
        if (cardsCategory != null) {
            adFactory = new TryAdFactory(cardsCategory, nativeAdRepository, (index, adSet) -> {
                if (adapter != null) {
                    adapter.notifyItemInsertedWithLock(index);
                }
                return null;
            });
        }

        // The fragment acts as both the item click listener and the pickup video listener for the
        // adapter.
        adapter = new TryPartialContentListAdapter(this, this, true, adFactory) {

            @Override
            protected void onBannerClicked(Banner banner, int position) {
                super.onBannerClicked(banner, position);
                // OpenUrl banners open through openUrlFromImageLink. SubscriptionStore banners
                // open the store screen only while a context is attached. Any other action type
                // does nothing beyond logging. The click is logged in every case.
                if (banner.getActionType() instanceof OpenUrl) {
                    String url = ((OpenUrl) banner.getActionType()).getUrl();
                    openUrlFromImageLink(url);
                } else if (banner.getActionType() instanceof SubscriptionStore) {
                    Context ctx = TryPartialContentListFragment.this.getContext();
                    if (ctx != null) {
                        startActivity(SubscriptionStoreActivity.createIntent(ctx,
                                ((SubscriptionStore) banner.getActionType()).getRequest()));
                    }
                }
                setBannerClickLog(banner, position);
            }

            @Override
            protected void onBannerDisplayed(Banner banner, int position, Date displayedTime) {
                super.onBannerDisplayed(banner, position, displayedTime);
                currentDisplayedBannerIndex = position;
                currentDisplayedBanner = banner;
                // A display is logged only while the fragment is resumed, and only the first time
                // a position appears since the last resume. It is recorded both as a display log
                // and in the impression logger.
                if (isResumed() && bannerFirstDisplayedTimeList.get(position) == null) {
                    bannerFirstDisplayedTimeList.append(position, displayedTime);
                    setBannerDisplayLog(banner, position, displayedTime);
                    bannerImpressionLogger.saveDisplay(getBannerName(), displayedTime, position);
                }
            }

            @Override
            protected void onBannerImageLoaded(int position, Date loadedTime) {
                super.onBannerImageLoaded(position, loadedTime);
                // Image-load times are stored per position under the same banner name as displays,
                // so the two can be matched.
                bannerImpressionLogger.saveImageLoading(getBannerName(), loadedTime, position);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new TryPartialContentItemAnimator());
        recyclerView.addOnScrollListener(staggeredLayoutEndlessScrollListener);
        initPartialTryPage(requestPartItem);
    }

    /**
     * Builds a click log from the screen string, the banner id, the campaign name and the
     * position, and sends it through the shared tracker.
     */
    private void setBannerClickLog(Banner banner, int position) {
        String userId = getScreen().getString();
        int bannerId = banner.getId();
        // A missing campaign name is sent as an empty string.
        String campaignId = banner.getCampaignName() == null ? "" : banner.getCampaignName();
        BannerClickLog bannerClickLog = new BannerClickLog(userId, bannerId, campaignId, position);
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(bannerClickLog);
    }

    /**
     * A new TryList screen is built from cardsCategory on each call.
     */
    private Screen getScreen() {
        return new Screen.TryList(cardsCategory);
    }

    /**
     * A null banner means no banner has been reported yet, for example on the first onResume, so
     * nothing is logged.
     */
    private void setBannerDisplayLog(Banner banner, int position, Date date) {
        if (banner == null) {
            return;
        }
        KinesisFirehoseTracker tracker = KinesisFirehoseTracker.getInstance();
        String userId = getScreen().getString();
        int bannerId = banner.getId();
        String campaignId = banner.getCampaignName() == null ? "" : banner.getCampaignName();
        BannerDisplayLog bannerDisplayLog = new BannerDisplayLog(userId, bannerId, campaignId, position);
        tracker.saveFincAppActionLog(bannerDisplayLog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when the fragment is not attached to a context.
        if (getContext() == null) {
            return;
        }
        // Marks the current index as displayed before logging, so an onBannerDisplayed for the
        // same position during this resume is not logged twice. The adapter is then told the list
        // is visible.
        if (adapter != null) {
            Date date = new Date();
            bannerFirstDisplayedTimeList.append(currentDisplayedBannerIndex, date);
            setBannerDisplayLog(currentDisplayedBanner, currentDisplayedBannerIndex, date);
            adapter.setUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns early when the fragment is not attached to a context.
        if (getContext() == null) {
            return;
        }
        // Clearing the map lets the next resume log each banner position again. The adapter is
        // told the list is hidden.
        if (adapter != null) {
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            bannerFirstDisplayedTimeList.clear();
            adapter.setUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared first so no load callback touches views during teardown. Then
        // the adapter is detached and cleared, the read set is persisted, bus subscribers are
        // released, and finally the binding is dropped.
        compositeSubscription.clear();
        recyclerView.setAdapter(null);
        adapter.clear();
        bannerFirstDisplayedTimeList.clear();
        recyclerView.clearAnimation();
        TryReadLocalDataStore tryReadLocalDataStore = new TryReadLocalDataStore();
        // Persists reads collected from bus events during this view's life.
        tryReadLocalDataStore.saveTryReadContents(getActivity(), tryReadContents);
        eventSubscription.unSubscribe();
        binding = null;
        super.onDestroyView();
    }

    /**
     * Sum of the content padding, the card elevation and the tab height, in pixels.
     */
    private int getBottomPadding(int tabHeight) {
        return getResources().getDimensionPixelSize(R.dimen.partial_try_content_padding) +
                getResources().getDimensionPixelSize(R.dimen.partial_try_content_card_elevation) +
                tabHeight;
    }

    /**
     * Requests one page of 30 items. hideErrorLayout shows the progress bar first. onNext renders
     * the page. onComplete hides progress, notifies the host and refreshes all rows. onError hides
     * progress, logs, and shows the error layout with its reload button.
     */
    private void loadPartialTryContentList(String requestPartItem, int page) {
        hideErrorLayout();
        compositeSubscription.add(tryPartialContentLoader.getPartialContents(requestPartItem, 30, page, tryReadContents)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PagingResult<PartialTryContent>>() {

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        if (onContentListener != null) {
                            onContentListener.onFinishLoaded();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        logError(e);
                        showErrorLayout();
                        if (onContentListener != null) {
                            onContentListener.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(PagingResult<PartialTryContent> result) {
                        showTryPartialContentList(page, result);
                    }
                }));
    }

    /**
     * Without banners, page 1 loads through the same path as later pages. With banners, concat
     * subscribes to the content request only after the banner request completes. Because concat
     * stops on error, a banner failure also stops the first page. In this chain a failure hides
     * the progress bar and notifies the host but does not show the error layout.
     */
    private void initPartialTryPage(String requestPartItem) {
        if (!hasBanner) {
            loadPartialTryContentInitialList();
            return;
        }
        // Banners are loaded first, then the first page of contents
        Observable<?> banner = DomainRegistry.networkRepository()
                .getBanners(BannerDisplayArea.TRY, BannerType.SMALL)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BannerSet>() {
                    @Override
                    public void accept(BannerSet bannerSet) {
                        // A null or empty banner set leaves the adapter without banners, and the
                        // content load still follows.
                        if (bannerSet == null || bannerSet.getBannerList().isEmpty()) {
                            return;
                        }
                        adapter.addBanners(bannerSet);
                    }
                }).singleElement().toObservable();
        // Page 1 is rendered in doOnNext on the main thread. The outer observer's onNext ignores
        // every value, and its onComplete only ends the progress display.
        Observable<PagingResult<PartialTryContent>> firstPartialContentList = tryPartialContentLoader.getPartialContents(requestPartItem, 30, 1, tryReadContents)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PagingResult<PartialTryContent>>() {
                    @Override
                    public void accept(PagingResult<PartialTryContent> result) {
                        showTryPartialContentList(1, result);
                    }
                }).singleElement().toObservable();
        Observable<?> observables = Observable.concat(banner, firstPartialContentList);
        progressBar.setVisibility(View.VISIBLE);
        compositeSubscription.add(observables
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        if (onContentListener != null) {
                            onContentListener.onFinishLoaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        logError(e);
                        if (onContentListener != null) {
                            onContentListener.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                })
        );
    }

    /**
     * Renders one page. The empty message appears only when the adapter held no content before
     * this page and the page itself is empty. With no next page, scroll loading stops. With a next
     * page, loading is switched back on only for page 1, since onRefresh switched it off. Later
     * pages leave the flag unchanged.
     */
    private void showTryPartialContentList(int page, PagingResult<PartialTryContent> result) {
        adapter.setShowFeaturedItem(true);
        tryErrorLayout.setVisibility(View.GONE);
        // Checked before addAll, so adapter emptiness reflects only earlier pages.
        boolean empty = isItemEmpty(result.getResult());
        emptyMessage.setText(getEmptyMessage(cardsCategory));
        emptyMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.addFeaturedItem(result.getResult());
        adapter.addAll(result.getResult());
        if (!result.hasNextPage()) {
            staggeredLayoutEndlessScrollListener.setEndOfThePage(true);
        } else {
            if (page == 1) {
                staggeredLayoutEndlessScrollListener.setEndOfThePage(false);
            }
        }
    }

    /**
     * Writes the error to the log, then looks up the cached user to send a loading-error event
     * with the user id. If that lookup fails, it is only logged.
     */
    private void logError(Throwable error) {
        Timber.e(error);
        compositeSubscription.add(
                MeHandler
                        .getCacheMe(getContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CacheMe>() {
                            @Override
                            public void onNext(CacheMe cacheMe) {
                                String userId = Integer.toString(cacheMe.getFincUserId());
                                PartialTryContentLoadingErrorLog log = new PartialTryContentLoadingErrorLog(userId, error);
                                KinesisFirehoseTracker.getInstance().saveCustomEvent(log);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * Hides the empty message so it cannot show at the same time as the error layout.
     */
    private void showErrorLayout() {
        emptyMessage.setVisibility(View.GONE);
        tryErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called at the start of every page load. It shows the progress bar until the request
     * completes or fails.
     */
    private void hideErrorLayout() {
        tryErrorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        emptyMessage.setVisibility(View.GONE);
    }

    /**
     * The MY_TODOS tab gets its own empty text. Every other category, including null, gets the
     * generic message.
     */
    private String getEmptyMessage(String category) {
        return getString(TextUtils.equals(category, TabType.MY_TODOS.getCategory())
                ? R.string.all_my_todo_empty_message : R.string.try_content_empty_message);
    }

    private boolean isItemEmpty(List<PartialTryContent> result) {
        return adapter.isContentEmpty() && result.isEmpty();
    }

    /**
     * Clears featured and regular items and stops scroll loading, so no later page is requested
     * while page 1 is in flight. Page 1 switches loading back on if more pages exist. The swipe
     * spinner stops at once, and the progress bar shows the reload. Ads are refreshed when an ad
     * factory exists.
     */
    @Override
    public void onRefresh() {
        adapter.pollFeatured();
        adapter.removeAll();
        adapter.setShowFeaturedItem(false);
        staggeredLayoutEndlessScrollListener.reset();
        staggeredLayoutEndlessScrollListener.setEndOfThePage(true);
        tryErrorLayout.setVisibility(View.GONE);
        loadPartialTryContentInitialList();
        swipeRefreshLayout.setRefreshing(false);
        if (adFactory != null) {
            // An ad refresh error is only logged.
            final DisposableCompletableObserver subscriber = adFactory.refreshAds()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(
                            new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);
                                }
                            }
                    );
            compositeSubscription.add(subscriber);
        }
    }

    @Override
    public void onContainerClicked(PartialTryContent tryContent, int positionInList, boolean hasBanner) {
        final String weburl = tryContent.getWebUrl();
        if (tryContent.isOpenInWeb() && weburl != null) {
            WebComponent web = new WebComponent(weburl, tryContent.getTitle(), false, null);
            startActivityForResult(InternalWebViewActivity.createIntent(getContext(), web, false),
                    30);
        } else {
            startActivityForResult(TryDetailActivity.createIntent(getContext(), tryContent.getPermalinkHash()), 30);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 30 returns focus to the list. Code 31 tells the host that a cooperation app
        // started, when the host supports it. Other codes are ignored.
        switch (requestCode) {
            case 30: {
                recyclerView.requestFocus();
                break;
            }
            case 31: {
                if (cooperationAppStartInterface != null) {
                    cooperationAppStartInterface.onCooperationAppStarted();
                }
                break;
            }
        }
    }

    /**
     * Listens to the shared Rx bus and reacts only to FollowStatus events. Errors are printed, and
     * the subscription is kept in compositeSubscription.
     */
    private void subscribeFollowStatusEvent() {
        Disposable disposable = RxBusProvider.getInstance().toObservable()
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
                    public void onNext(Object event) {
                        if (event instanceof FollowStatus) {
                            FollowStatus followStatus = (FollowStatus) event;
                            adapter.updateFollowStatus(followStatus);
                        }
                    }
                });
        compositeSubscription.add(disposable);
    }

    /**
     * Loads page 1, used by the reload button and by onRefresh.
     */
    private void loadPartialTryContentInitialList() {
        loadPartialTryContentList(requestPartItem, 1);
    }

    /**
     * Looks up the cached user, then records the play with the content id and type and the
     * duration in whole seconds. The duration is the VideoView value in milliseconds divided by
     * 1000 with integer truncation, so 90500 ms becomes 90. Nothing is recorded when cardsCategory
     * is null or empty.
     */
    @Override
    public void onVideoPlayed(PartialTryContent tryContent, VideoView videoView) {
        final DisposableObserver<CacheMe> subscriber =
                MeHandler.getCacheMe(getActivity())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CacheMe>() {
                            @Override
                            public void onNext(CacheMe cacheMe) {
                                if (TextUtils.isEmpty(cardsCategory)) {
                                    return;
                                }
                                KinesisFirehoseTracker.getInstance().saveVideoRecord(
                                        String.valueOf(cacheMe.getId()),
                                        String.valueOf(tryContent.getContentId()),
                                        tryContent.getContentType(),
                                        (int) (videoView.getDuration() / 1000),
                                        true,
                                        TimeZone.getDefault(),
                                        cacheMe.getFincUserId(),
                                        getScreen(),
                                        "",
                                        new HashMap<>()
                                );
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        compositeSubscription.add(subscriber);
    }

    /**
     * Records the end of the video session that onVideoPlayed started.
     */
    @Override
    public void onVideoStopped() {
        KinesisFirehoseTracker.getInstance().saveVideoEndRecord();
    }

    /**
     * For example, category "food" gives "try_list_food_top_banner". A null category is formatted
     * as "null".
     */
    private String getBannerName() {
        final String screen = String.format("try_list_%s_top_banner", cardsCategory);
        return screen;
    }

    /**
     * An empty link is ignored, as is a call while detached from an activity. An in-app navigation
     * intent is preferred, and a plain ACTION_VIEW intent is used otherwise. When no app can
     * handle the intent, the error is logged rather than thrown.
     */
    private void openUrlFromImageLink(String imageLink) {
        if (imageLink.isEmpty()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(activity, imageLink, DeepLinkFrom.TRY_LIST);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageLink));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e("No Activities Found");
        }
    }

    /**
     * Null when no category was given. onRefresh and the adapter accept that.
     */
    private TryAdFactory adFactory;
}
