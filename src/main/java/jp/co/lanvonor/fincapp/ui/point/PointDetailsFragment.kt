/*
 * Shows the point history screen as a list with a "see all" item, an ad slot and a history
 * section, and supports pull-to-refresh and endless scrolling. The header items are inserted in
 * `prepareData`. History pages are requested by pushing page numbers into `loadPageProcessor`.
 * Banner ad results from the view model replace the ad slot at index 2. Banner taps open a
 * deep-link intent and write a click log, and image loads record impressions. Every helper that
 * touches `recyclerView` or `swipeRefreshLayout` goes through `requireView()`, so it must run
 * between `onCreateView` and `onDestroyView`.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.domain.banner.Banner

import com.lanvonor.data.R
import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.legacy.Resource

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import jp.co.lanvonor.analytics.tracking.models.internal.BannerClickLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.BannerImpressionLogger
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.point.PointAd
import jp.co.lanvonor.fincapp.domain.model.point.PointHistorySection
import jp.co.lanvonor.fincapp.domain.model.point.PointSeeAll
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.home.MainHelper
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.config.isJapan

import timber.log.Timber

import java.util.Date
import javax.inject.Inject

/**
 * ポイント履歴
 */
class PointDetailsFragment : FincTrackedFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance() = PointDetailsFragment()
    }

    override fun getTrackingName(): String = "POINT"

    /**
     * This is re-read on each access and is null when the hosting context does not implement the
     * interface.
     */
    private val fragmentManageInterface: PointHistoryFragmentManageInterface?
        get() = context as? PointHistoryFragmentManageInterface

    private val cooperationAppStartInterface: CooperationAppStartInterface?
        get() = context as? CooperationAppStartInterface

    /**
     * This looks the view up again on every access, and `requireView()` throws if the fragment has
     * no view.
     */
    private val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view)

    private val swipeRefreshLayout: SwipeRefreshLayout
        get() = requireView().findViewById(jp.co.fincapp.R.id.swipe_refresh)

    private val compositeSubscription = CompositeDisposable()
    private var endlessScrollListener: RecyclerViewEndlessScrollListener? = null
    private var pointActivityInterface: PointActivityInterface? = null
    /**
     * This holds the page for the next endless-scroll load; `onLoadMore` does nothing while it is
     * null, and `onRefresh` sets it back to null.
     */
    internal var cursor: Int? = null

    @Inject
    lateinit var repository: AccessTokenRepository
    /**
     * This is created on first use, so the user id is read then rather than when the fragment is
     * constructed.
     */
    val bannerImpressionLogger by lazy {
        BannerImpressionLogger(
            userId = FincAccountUtils.getUserId().toString(), screen = Screen.PointDetail()
        )
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by lazy {
        ViewModelProvider(
            this, viewModelFactory
        ).get(PointDetailAndroidViewModel::class.java)
    }

    @Inject
    lateinit var service: FincFrontApiService

    // 読み込むページ番号を流す
    private val loadPageProcessor = PublishProcessor.create<Int>()

    /**
     * This adapter routes banner taps to a deep-link launch plus a click log, and image loads to
     * the impression logger.
     */
    private val pointDetailAdapter by lazy {
        object : PointDetailsAdapter() {
            override fun onBannerClicked(banner: Banner, position: Int) {
                // The method returns silently when the fragment is detached or the banner URL
                // yields no navigation intent; in those cases no click is logged.
                val activity = activity ?: return
                val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                    activity, banner.url, DeepLinkFrom.UNDEFINED
                ) ?: return
                startActivity(intent)
                // The click log is written only after `startActivity` has been called.
                setBannerClickLog(banner, position)
            }

            override fun onBannerImageLoaded(position: Int, displayedAt: Date) {
                bannerImpressionLogger.saveImageLoading(
                    "point_detail_banner",
                    displayedAt = displayedAt,
                    index = position
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so the `@Inject` fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is PointActivityInterface) pointActivityInterface = context
    }

    override fun onResume() {
        super.onResume()
        // The host is told the screen is visible both on resume and when the fragment is unhidden,
        // because show and hide transactions do not call `onResume`.
        fragmentManageInterface?.onPointDetailShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) fragmentManageInterface?.onPointDetailShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(jp.co.fincapp.R.layout.point_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is emptied first so a recreated view does not keep items from the previous
        // view.
        pointDetailAdapter.clear(recyclerView)
        prepareData()
        // The scroll listener is installed before the adapter is attached.
        initializeScrollListener()
        recyclerView.adapter = pointDetailAdapter
        swipeRefreshLayout.setOnRefreshListener(this)
        context?.let { swipeRefreshLayout.setDistanceToTriggerSync(MainHelper.getSwipeRefreshDistance(it)) }
        swipeRefreshLayout.setColorSchemeResources(
            jp.co.fincapp.R.color.timeline_green,
            jp.co.fincapp.R.color.timeline_red,
            jp.co.fincapp.R.color.timeline_blue,
            jp.co.fincapp.R.color.timeline_yellow
        )
        // `InProgress` leaves the slot untouched. `Failure` logs the error and still writes an ad
        // with a null banner, so index 2 always ends up holding an ad item once a result arrives.
        viewModel.bannerAdRequest.observe(viewLifecycleOwner) {
            val ad = when (it) {
                is Resource.InProgress -> null
                is Resource.Success -> PointAd(bannerAd = it.data)
                is Resource.Failure -> {
                    Timber.e(it.error)
                    PointAd(bannerAd = null)
                }
            }
            ad?.let {
                pointDetailAdapter.insertOrUpdatePointAd(2, it)
            }
        }
    }

    /**
     * This fixes the order of the items: "see all" at 0, then the ad slot at 2 (Japan only), then
     * the history section.
     */
    private fun prepareData() {
        prepareSeeAllItem()
        prepareAdItem()
        preparePointHistoryItems()
    }

    override fun onRefresh() {
        // The list is rebuilt from scratch, then the endless-scroll state is reset and marked as
        // at the end of the page. `cursor` is cleared, so `onLoadMore` requests nothing more until
        // it is set again.
        pointDetailAdapter.clear(recyclerView)
        swipeRefreshLayout.isRefreshing = false
        prepareData()
        endlessScrollListener?.reset()

        endlessScrollListener?.setEndOfThePage(true)
        swipeRefreshLayout.isRefreshing = false
        cursor = null
    }

    private fun prepareSeeAllItem() {
        val pointSeeAll = PointSeeAll()
        // This inserts at index 0 explicitly, whereas the history section is inserted without an
        // index.
        pointDetailAdapter.insertItem(0, pointSeeAll)
    }

    private fun addPointHistorySectionItem() {
        val repaymentHistorySection = PointHistorySection()
        pointDetailAdapter.insertItem(repaymentHistorySection)
    }

    private fun preparePointHistoryItems() {
        addPointHistorySectionItem()
        // This always requests page 1 first; later pages go through `loadPointHistory` with the
        // current `cursor`.
        loadPageProcessor.onNext(1)
    }

    private fun initializeScrollListener() {
        // Old listeners are removed so a recreated view does not fire `onLoadMore` twice.
        recyclerView.clearOnScrollListeners()
        val listener = object :
            RecyclerViewEndlessScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                cursor?.let { loadPointHistory(it) }
            }
        }
        endlessScrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    internal fun loadPointHistory(page: Int) {
        loadPageProcessor.onNext(page)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // `clear()` disposes the subscriptions but keeps the container usable for the next view.
        compositeSubscription.clear()
        recyclerView.adapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 201 notifies the host that the cooperating app was
        // started.
        if (requestCode == 201) {
            cooperationAppStartInterface?.onCooperationAppStarted()
        }
    }

    internal fun setBannerClickLog(banner: Banner, position: Int) {
        val log = BannerClickLog(
            positionName = "point_detail_middle",
            bannerId = banner.id,
            campaignName = banner.campaignName.orEmpty(),
            displayIndex = position
        )
        // The log is sent through the shared tracker singleton with position name
        // "point_detail_middle"; a null campaign name becomes an empty string.
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog = log)
    }

    private fun prepareAdItem() {
        // Outside Japan the screen has no ad slot and no ad fetch. Inside Japan, a placeholder
        // with a null banner holds index 2 until the observer in `onViewCreated` replaces it.
        if (!isJapan()) return
        viewModel.fetchAdBanner()

        val nuxBanner = PointAd(bannerAd = null)
        pointDetailAdapter.insertOrUpdatePointAd(2, nuxBanner)
    }
}
