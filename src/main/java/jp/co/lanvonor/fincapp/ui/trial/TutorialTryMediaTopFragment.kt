/*
 * Shows a fixed tutorial copy of the media top screen, built only from hard-coded view data and
 * bundled drawables rather than loaded content. onViewCreated sets up a non-scrolling list and
 * assembles a record summary, a fit-stats banner, a featured carousel and six thumbnails. It then
 * calls initViews, which sets up pull-to-refresh, padding and a scroll listener. It also watches
 * the activity-scoped TutorialViewModel: each fitStatsBanner emission finds the banner's row view
 * and hands it back to the view model to cut it out of the overlay mask, log the view and point a
 * finger at it. Click, refresh, video and paging callbacks are left empty.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.ContentResolver
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.banner.Banner
import co.jp.lanvonor.domain.common.Image
import co.jp.lanvonor.domain.common.ImageAggregate
import co.jp.lanvonor.domain.newtrial.TryCarouselItem
import co.jp.lanvonor.domain.newtrial.TryComponent
import co.jp.lanvonor.domain.newtrial.TryDetailPartialContentData
import co.jp.lanvonor.domain.newtrial.TryDetailThumbnailComponent
import co.jp.lanvonor.domain.newtrial.TryH1Title
import co.jp.lanvonor.domain.newtrial.TryTitleH1Component
import co.jp.lanvonor.domain.trial.PartialTryContent
import co.jp.lanvonor.domain.trial.StateKind

import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.model.images.FincImage
import com.lanvonor.domain.common.model.images.FincImageResource
import com.lanvonor.domain.meal.DailyUserMealSummary
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.trycarouselfeatured.CarouselFeatured

import dagger.android.support.DaggerFragment

import java.util.Date

import javax.inject.Inject

import jp.co.lanvonor.fincapp.ui.banner.BannerPagerViewHolder
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.home.MainHelper
import jp.co.lanvonor.fincapp.ui.top.CarouselFeaturedComponentsViewData
import jp.co.lanvonor.fincapp.ui.top.OldTryComponentViewData
import jp.co.lanvonor.fincapp.ui.top.RecordSummaryComponentViewData
import jp.co.lanvonor.fincapp.ui.top.SpacerComponentViewData
import jp.co.lanvonor.fincapp.ui.top.TopItemViewData
import jp.co.lanvonor.fincapp.ui.top.TutorialFitStatsBannerViewData
import jp.co.lanvonor.fincapp.ui.tutorial.TutorialViewModel
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

/**
 * Implements the refresh, item-click and video-player callbacks so it can be passed wherever those
 * listeners are expected, but every one of them is a no-op here.
 */
class TutorialTryMediaTopFragment : DaggerFragment(),
    SwipeRefreshLayout.OnRefreshListener, TryComponentsAdapter.OnItemClickListener,
    TryComponentMovieViewHolder.PickUpVideoPlayerListener {

    /**
     * Injected by Dagger before onViewCreated runs, and used lazily by the viewModel delegate
     * below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var scrollListener: RecyclerViewEndlessScrollListener

    /**
     * Scoped to the activity, so this fragment shares one TutorialViewModel instance with the
     * activity and any sibling fragment that asks for it the same way.
     */
    private val viewModel by activityViewModels<TutorialViewModel> { viewModelFactory }

    // ---------- view listener ----------
    private val bannerSlideListener = object : BannerPagerViewHolder.BannerInterface {
        // The banner callbacks are empty, so banner clicks and impressions have no effect in the
        // tutorial.
        override fun onBannerClicked(banner: Banner, position: Int) {}
        override fun onBannerDisplayed(position: Int, displayedAt: Date) {}

        override fun onBannerDisplayed(banner: Banner, position: Int) {}

        override fun onBannerImageLoaded(position: Int, displayedAt: Date) {}
    }

    private val carouselFeaturedViewListener = object {}

    private val tryCarouselListener = object : TryCarouselInterface {
        // Carousel image loads, impressions and clicks are ignored for the same reason.
        override fun onTryCarouselImageLoaded(position: Int, displayedAt: Date) {}
        override fun onTryCarouselItemDisplayed(item: TryCarouselItem, position: Int, displayedAt: Date) {}
        override fun onTryCarouselItemClicked(item: TryCarouselItem, position: Int) {}
    }

    // ---------- find views ----------
    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView(R.id.media_top_refresh_layout)

    /**
     * Like the other getters here, each access calls findView again instead of caching the view,
     * and the result is null-checked at every use.
     */
    private val recyclerView: RecyclerView?
        get() = findView(R.id.media_top_recycler_view)

    private val emptyMessage: TextView?
        get() = findView(R.id.empty_message)

    private val tryErrorLayout: RelativeLayout?
        get() = findView(R.id.try_error_layout)

    /**
     * The progress bar id comes from the data module's R class, not the app's.
     */
    private val progressBar: ProgressBar?
        get() = findView(com.lanvonor.data.R.id.progress)

    companion object {
        // Each argument key is the simple name of TryPartialContentListFragment plus a suffix, so
        // the strings match that class's keys rather than this one's.
        private val ARGS_TOP_SECTION =  TryPartialContentListFragment::class.java.simpleName + ".args.topSection"
        private val ARGS_MEDIA_CATEGORY =  TryPartialContentListFragment::class.java.simpleName + ".args.mediaCategory"
        private val ARGS_TAB_HEIGHT =  TryPartialContentListFragment::class.java.simpleName + ".args.tabHeight"
        private const val FIT_STATS_BANNER_CLICk_TAG = "fitstats_banner_tapped"
        private const val FIT_STATS_BANNER_CLICk_TAG_KEY = "tutorial_tag"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_try_media_top, container, false)
    }

    /**
     * Builds an android.resource URI from the package name and the numeric drawable id, so image
     * loaders can treat bundled drawables like remote URLs; it returns an empty string when the
     * fragment has no context.
     */
    private fun getURLForResource(@DrawableRes resourceId:Int): String = context?.let { context ->
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${resourceId}").toString()
    } ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Vertical scrolling is switched off, so the whole tutorial list stays where it is first
        // laid out.
        recyclerView?.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }

        // All data below is fixed sample content; nothing here is fetched.
        val carouselFeaturedComponentViewData = createDummyFeaturedComponent()
        val dummyComponents: List<TryComponent> = listOf(
            TryTitleH1Component(TryH1Title("ピックアップ"),""),
            createDummyThumnailData(R.drawable.tutorial_ph_a, R.drawable.tutorial_ic_yui, "脂肪を落とすための3ステップ", "KANA"),
            createDummyThumnailData(R.drawable.tutorial_ph_b, R.drawable.tutorial_ic_emi, "くびれを目指そう！ 座って行う簡単運動", "Rina"),
            createDummyThumnailData(R.drawable.tutorial_ph_c, R.drawable.tutorial_ic_shinobu, "気になる脂肪を撃退！お腹痩せダイエット", "MISAKI"),
            createDummyThumnailData(R.drawable.tutorial_ph_d, R.drawable.tutorial_ic_shinobu, "座ったままできる♪ 肩甲骨ストレッチ", "MISAKI"),
            createDummyThumnailData(R.drawable.tutorial_ph_e, R.drawable.tutorial_ic_shinobu, "ウエストを細くする食事と運動", "MISAKI"),
            createDummyThumnailData(R.drawable.tutorial_ph_f, R.drawable.tutorial_ic_shinobu, "マッサージで顔のむくみが解消できる！？", "MISAKI"),

        )

        val recordSummaryComponentViewData = createRecordSummary()
        val fitStatsBanner = createDummyFitStatsBannerComponent()


        // --- 装飾 ---
        tryErrorLayout?.setVisible(false)

        recyclerView?.setVisible(true)
        emptyMessage?.setVisible(false)
        progressBar?.setVisible(false)

        //サンプル用
        val _firstItems = listOf(recordSummaryComponentViewData)
        val _lastItems = listOf<TopItemViewData>(SpacerComponentViewData(), carouselFeaturedComponentViewData)
        // The combined order is record summary, spacer, fit-stats banner, spacer, featured
        // carousel, and the H1 title and six thumbnails follow, so the banner sits at index 2.
        val _firstItemsWithCarouselAndFitstatsBanner = _firstItems + fitStatsBanner + _lastItems

        //サンプル用
        val items = _firstItemsWithCarouselAndFitstatsBanner + dummyComponents.map { OldTryComponentViewData(it) }

        // Runs after the visibility setup and before the observer is attached; it calls
        // requireArguments, so the fragment must be created with an arguments bundle or this
        // throws.
        initViews()

        //TutorialViewModelのfitStatsBannerを監視
        viewModel.fitStatsBanner.observe(viewLifecycleOwner) {

            //全体のリストからふぃっとサマリのデータの位置を取得
            val position = items.indexOf(
                items.find { item -> item is TutorialFitStatsBannerViewData }
            )

            //そのデータのViewHolderのViewを取得
            val view = recyclerView?.layoutManager?.findViewByPosition(
                position
            ) ?: return@observe

            // On each banner emission the observer looks up the banner's index in items, which is
            // 2 by the order above. findViewByPosition returns null when that row is not laid out,
            // and the observer then returns early. getDrawingRect fills the rect in the view's own
            // coordinates, at its size offset by its scroll. That view and rect go to the view
            // model to clip the overlay mask, then the view is logged and the finger hint is
            // placed on it.
            val rect = Rect()
            view.getDrawingRect(rect)

            //オーバーレイマスクからViewの範囲を切り抜く
            viewModel.clipDescendantComponentOfOverlayMask(
                view,
                rect
            )

            //measuring log
            viewModel.sendFitStatsBannerViewLog()

            //Viewの座標から座標をタップするhandを表示
            viewModel.requestShowFingerForFitStatsBanner(view)
        }
    }

    /**
     * let runs on the banner object and always returns the two-item list, so a spacer is always
     * placed before the banner.
     */
    private fun createDummyFitStatsBannerComponent(): List<TopItemViewData> {
        return TutorialFitStatsBannerViewData.let { fitStatsBannerViewData ->
            listOf<TopItemViewData>(
                SpacerComponentViewData(),
                fitStatsBannerViewData
            )
        } ?: emptyList()
    }

    /**
     * Each meal is created with only its type set, and the summary totals are fixed literals
     * passed in the constructor's positional order.
     */
    private fun createRecordSummary(): RecordSummaryComponentViewData {
        val userInfo = DailyUserMealSummary(
            breakfast = UserMeal.create(mealType = UserMeal.Type.BREAKFAST),
            lunch = UserMeal.create(mealType = UserMeal.Type.LUNCH),
            dinner = UserMeal.create(mealType = UserMeal.Type.DINNER),
            snack =UserMeal. create(mealType = UserMeal.Type.SNACK)
        )
        return RecordSummaryComponentViewData(
            userInfo,
            532,
            3005,
            530,
            3000,
            8000
        )
    }

    /**
     * Two featured items share the same 1680x948 size, empty second text, id 0 and UnknownAction,
     * and carry only an original image with no medium or small variant.
     */
    private fun createDummyFeaturedComponent() =
        CarouselFeaturedComponentsViewData(
            CarouselFeatured(
                listOf(
                    CarouselFeatured.Data.Content(
                        0,
                        "お家でできる簡単腹筋トレーニング4選",
                        "",
                        ImageAggregate(
                            Image(
                                getURLForResource(R.drawable.tutorial_bnr_a),
                                width = 1680,
                                height = 948
                            ),
                            mediumImage = null,
                            smallImage = null
                        ),
                        CarouselFeatured.ContentAction.UnknownAction
                    ),
                    CarouselFeatured.Data.Content(
                        0,
                        "タイプ別で太ももを細くする方法",
                        "",
                        ImageAggregate(
                            Image(
                                getURLForResource(R.drawable.tutorial_bnr_b),
                                width = 1680,
                                height = 948
                            ),
                            mediumImage = null,
                            smallImage = null
                        ),
                        CarouselFeatured.ContentAction.UnknownAction
                    )
                )
            )
        )

    /**
     * The photo becomes a 500x334 original image. The profile icon drawable is reused for all
     * three sizes, which differ only in the declared height: 334, 500 and 200. All other content
     * fields are fixed zero, empty, false or null values with state PUBLISHED.
     */
    private fun createDummyThumnailData(@DrawableRes photoId:Int,@DrawableRes  icId:Int,title:String,name:String)= TryDetailThumbnailComponent(
        data =TryDetailPartialContentData(
            contentTitle = title,
            image = FincImage(
                originalImage = FincImageResource(
                    getURLForResource(photoId),
                    width = 500,
                    height = 334
                ),
                mediumImage = null,
                smallImage = null
            ),
            0,
            "",
            null,
            userDisplayName = name,
            profileImage = FincImage(
                originalImage = FincImageResource(
                    getURLForResource(icId),
                    width = 500,
                    height = 334
                ),
                mediumImage = FincImageResource(
                    getURLForResource(icId),
                    width = 500,
                    height = 500
                ),
                smallImage = FincImageResource(
                    getURLForResource(icId),
                    width = 500,
                    height = 200
                )
            ),
            0,
            "",
            StateKind.PUBLISHED,
            false,
            false,
            null,
            false,
            "",
            null,
            false,
            0
        ),

        logIdentifier = "",

    )


    private fun initViews() {
        // Pull-to-refresh is wired to onRefresh, which does nothing.
        swipeRefreshLayout?.setOnRefreshListener(this)
        context?.let {
            // MainHelper derives the pull distance from the context; it is skipped when the
            // fragment is detached.
            val swipeRefreshDistance = MainHelper.getSwipeRefreshDistance(it)
            swipeRefreshLayout?.setDistanceToTriggerSync(swipeRefreshDistance)
        }
        // The spinner cycles through these four colors in order.
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.timeline_green, R.color.timeline_red,
            R.color.timeline_blue, R.color.timeline_yellow
        )

        val padding =
            resources.getDimensionPixelSize(R.dimen.partial_try_content_padding)
        // getInt returns 0 when the tab-height key is absent, so the bottom padding then equals
        // padding plus card elevation.
        val bottomPadding =
            getBottomPadding(requireArguments().getInt(ARGS_TAB_HEIGHT))
        recyclerView?.let { recyclerView ->
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Tells the RecyclerView that adapter changes never resize it, letting it skip a full
            // relayout on item updates.
            recyclerView.setHasFixedSize(true)
            recyclerView.setPadding(padding, padding, padding, bottomPadding)
        }
        initPagingListener()
    }

    private fun initPagingListener() {
        // The as? cast passes null if the layout manager is not a LinearLayoutManager; onLoadMore
        // is empty, so reaching the end loads nothing.
        scrollListener = object :
            RecyclerViewEndlessScrollListener(recyclerView?.layoutManager as? LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
            }
        }
        recyclerView?.let {
            // Removing before adding keeps the same listener from being registered twice if this
            // runs again.
            it.removeOnScrollListener(scrollListener)
            it.addOnScrollListener(scrollListener)
        }
    }

    /**
     * The result is content padding + card elevation + tab height in pixels. For example, with 16
     * px padding, 4 px elevation and a 56 px tab, it returns 76.
     */
    private fun getBottomPadding(tabHeight: Int): Int {
        return (resources.getDimensionPixelSize(R.dimen.partial_try_content_padding)
                + resources.getDimensionPixelSize(R.dimen.partial_try_content_card_elevation)
                + tabHeight)
    }


    /**
     * Item clicks, refresh and video playback events are accepted but deliberately do nothing in
     * this tutorial screen.
     */
    override fun onComponentClicked(tryComponent: TryComponent, position: Int, showSnackBar: Boolean) {

    }

    override fun onRefresh() {

    }

    override fun onVideoPlayed(tryContent: PartialTryContent, videoView: VideoView) {

    }

    override fun onVideoStopped() {

    }
}
