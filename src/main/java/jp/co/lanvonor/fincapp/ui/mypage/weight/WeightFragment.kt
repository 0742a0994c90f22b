/*
 * Displays the weight tab: current and goal weight, BMI and body fat, a weight graph, a
 * data-source spinner, a banner, ad banners and a body-composition panel. WeightPresenterImpl is
 * created with this fragment as its WeightView and pushes formatted values back through the
 * overridden setters. An activity-scoped WeightsViewModel supplies banners, popups, ads, review
 * prompts and panel state through LiveData observed here. Choosing a data source updates
 * DataLinkageDataSourceSelectionStatus, may go through the Fitbit connection screen, and is then
 * posted to the network repository, after which the resume logic runs again.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.MyPageWeight
import com.lanvonor.domain.review.ReviewType
import com.lanvonor.domain.subscription.RxBusEventOnSubscription
import com.lanvonor.domain.weight.Banner
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.TreeMap

import javax.inject.Inject

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageSourceSelectionViewModel
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionData
import jp.co.lanvonor.fincapp.interfaces.RefreshDateHolder
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel
import jp.co.lanvonor.fincapp.ui.graph.WeightGraphView
import jp.co.lanvonor.fincapp.ui.mydata.PairingPopupActivity
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitConnectionClientActivity
import jp.co.lanvonor.fincapp.ui.mypage.LifelogDataSourceAdapter
import jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog
import jp.co.lanvonor.fincapp.ui.myprofile.mydata.BodyCompositionDataActivity
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import org.joda.time.LocalDate

import timber.log.Timber

/**
 * Serves as the presenter's view and as the OnChangeState listener of the selection view model.
 * Injection happens in onAttach, so the injected fields can only be used from then on.
 */
@StabilityInferred(parameters = 0)
class WeightFragment : FincTrackedFragment(), WeightView, DataLinkageSourceSelectionViewModel.OnChangeState {

    @Inject
    lateinit var popupNotificationRepository: PopupNotificationRepository

    /**
     * Created in onViewCreated. It holds the chosen source per source name, is stored locally, and
     * is sent whole by postDataSource. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataLinkageDataSourceSelectionStatus: DataLinkageDataSourceSelectionStatus
    /**
     * Built in onViewCreated from the status above. Its index and sourceTypes drive the spinner,
     * and this fragment is registered as its OnChangeState listener.
     */
    private lateinit var dataLinkageSourceSelectionViewModel: DataLinkageSourceSelectionViewModel

    /**
     * Each view property is a getter, so every access calls findView again instead of caching a
     * reference, and every use of the result is null-safe.
     */
    private val scrollView: NestedScrollView?
        get() = findView(R.id.weight_scroll_view)
    private val currentWeight: TextView?
        get() = findView(R.id.tab_weight_current_weight)
    private val weightLayout: View?
        get() = findView(R.id.tab_weight_row_1)
    private val goal: TextView?
        get() = findView(R.id.goal_weight)
    private val graphView: WeightGraphView?
        get() = findView(R.id.tab_weight_graph_view)
    private val graphEmpty: View?
        get() = findView(R.id.tab_weight_graph_empty_view)
    private val goalWeightUnit: TextView?
        get() = findView(R.id.goal_weight_unit)
    private val bmi: TextView?
        get() = findView(R.id.bmi_value)
    private val bodyFatPercentage: TextView?
        get() = findView(R.id.body_fat_percentage_value)
    private val dataSourceSpinner: AppCompatSpinner?
        get() = findView(R.id.data_source_spinner)
    private val bannerCardView: CardView?
        get() = findView(R.id.banner_card)
    private val bannerImageView: ImageView?
        get() = findView(R.id.banner_image)
    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView(R.id.swipe_refresh)
    private val dataSourceIcon: ImageView?
        get() = findView(R.id.data_source_icon)
    private val adContainer: AdBannerView?
        get() = findView(R.id.ad_container)
    private val overlayAdContainer: AdBannerView?
        get() = findView(R.id.overlay_ad_container2)
    private val space: Space?
        get() = findView(R.id.space_for_ad_container)
    private val fab: FloatingActionButton?
        get() = findView(R.id.floating_action_button)
    private val bodyCompositionPanelView: BodyCompositionPanelView?
        get() = findView(R.id.body_composition_panel_view)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Gates the full refresh in onResume: onRefresh runs only when shouldRefresh is true, and the
     * time is then recorded with setLastRefreshAt.
     */
    private var refreshDateHolder = RefreshDateHolder()
    /**
     * Holds the postDataSource request. It is cleared in onDestroy, so its callbacks are disposed
     * with the fragment.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Scoped to the host activity, so the instance is shared with other users of WeightsViewModel
     * in that activity. First access must come after onAttach, because viewModelFactory is
     * injected there and a missing activity throws.
     */
    private val viewModel: WeightsViewModel by lazy {
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        ViewModelProvider(activity, viewModelFactory).get(WeightsViewModel::class.java)
    }

    /**
     * Built on first use with this fragment as its view. unbind in onDestroy ends that link.
     */
    private val presenter: WeightPresenter by lazy {
        WeightPresenterImpl(context, this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_tab_weight, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as dagger-android requires, so the injected fields
        // exist before any later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult. Only
     * results with this code can open the settings dialog.
     */
    private val REQUEST_SHOWLOCATIONPERMISSION_CODE = 0x0001


    override fun getTrackingName(): String = "WEIGHT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are bound to the fragment's own lifecycle, not the view's, so they can
        // fire while no view exists; every view access below is null-safe. Each BannerSuccess that
        // carries an action logs one banner view and replaces the card's click listener.
        viewModel.banner.observe(this, {
            when (it) {
                is WeightBanner.BannerLoading -> Unit
                is WeightBanner.BannerSuccess -> {
                    bannerCardView?.setVisible(it.hasBanner)
                    it.imageUrl?.let { imageUrl ->
                        bannerImageView?.loadImage(Uri.parse(imageUrl))
                    }
                    it.action?.let { action ->
                        viewModel.sendLogOnBannerView(action)
                        when (action) {
                            is Banner.Action.AllData -> {
                                // Clicking logs the click first and then opens the all-data deep
                                // link. The body-composition panel's CheckAllData action opens the
                                // same link.
                                bannerCardView?.setOnClickListener {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("finc://mypage/alldata")
                                    )
                                    viewModel.sendLogOnBannerClick(action)
                                    startActivity(intent)
                                }
                            }
                            is Banner.Action.YolandaApply -> {
                                // The listener needs a context at click time. If the fragment is
                                // detached by then, the click does nothing, and the click is not
                                // logged either.
                                bannerCardView?.setOnClickListener {
                                    context?.let { context ->
                                        val data: Uri.Builder = Uri.Builder().scheme("https")
                                            .authority(FincUrlSchemeUtils.HOST_VALUE_HTTP_FINC_SHOP)
                                        Timber.d("url is ${action.url}")
                                        viewModel.sendLogOnBannerClick(action)
                                        context.startActivity(
                                            InternalWebViewActivity.createIntent(
                                                context,
                                                WebComponent(action.url, "フォーム", true)
                                            )
                                        )
                                    }
                                }
                            }
                            is Banner.Action.YolandaHelp -> {
                                bannerCardView?.setOnClickListener {
                                    context?.let { context ->
                                        Timber.d("url is ${action.url}")
                                        viewModel.sendLogOnBannerClick(action)
                                        context.startActivity(
                                            InternalWebViewActivity.createIntent(
                                                context,
                                                WebComponent(action.url, "FAQ", true)
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                is WeightBanner.BannerFail -> {
                    val exception = it.exception
                    val message = it.message
                    Timber.i("fetching banner failed: $exception, $message")
                    // On failure, the card's visibility comes from the event itself rather than
                    // being forced hidden.
                    bannerCardView?.setVisible(it.isVisible)
                }
            }
        })

        // DisplayPanel clears any blur before adding data, so a panel that was shown as unusable
        // becomes normal. UnusableContent shows the data blurred with the same listener, whose
        // onUnusableItemClick then handles taps. Error removes the data, and None leaves the panel
        // as it is.
        viewModel.bodyCompositionPanelStatus.observe(this, {
            when (it) {
                is BodyCompositionBoardStatus.DisplayPanel -> {
                    bodyCompositionPanelView?.hidePanelBlurer()
                    bodyCompositionPanelView?.addViewData(
                        it.bodyCompositionBoardViewObject,
                        bodyCompositionBoardListener
                    )
                }
                is BodyCompositionBoardStatus.UnusableContent -> {
                    bodyCompositionPanelView?.displayPanelBlur(
                        it.bodyCompositionBoardViewObject,
                        bodyCompositionBoardListener
                    )
                }
                is BodyCompositionBoardStatus.Error -> {
                    bodyCompositionPanelView?.hideViewData()
                }
                is BodyCompositionBoardStatus.None -> Unit
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes to purchase events so that a new subscription refetches body composition. The
        // matching unsubscribe is in onDestroy.
        eventSubscription.subscribeToStatusChanges(subscriptionPlanPurchasedSubscriber)
        swipeRefreshLayout?.apply {
            // A pull refresh reloads data and also resets and re-requests both ad banners. The
            // refresh in onResume does not touch the ads.
            setOnRefreshListener {
                onRefresh()
                refreshAdBanner()
            }
            setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
            )
        }
        // Both the graph and its empty view start visible. showGraphView later shows exactly one
        // of them.
        graphView?.run { setVisible(true) }
        graphEmpty?.run { setVisible(true) }

        context?.let {
            // The goal unit label comes from the unit setting through WeightViewModel, not from
            // the presenter.
            val unitModel = WeightViewModel(it)
            goalWeightUnit?.text = unitModel.getUnit(it)
        }

        weightLayout?.setOnClickListener {
            presenter.onWeightLayoutClicked()
        }

        // The status must exist before the selection view model, which is built from it. The
        // status's weight entry is then applied as the initial selection, which fixes index before
        // the adapter and spinner use it.
        dataLinkageDataSourceSelectionStatus =
            DataLinkageDataSourceSelectionStatus(view.context)
        dataLinkageSourceSelectionViewModel =
            DataLinkageSourceSelectionViewModel.createWeightSelectionViewModel(
                view.context,
                dataLinkageDataSourceSelectionStatus
            )
        dataLinkageSourceSelectionViewModel.setOnChangeState(this)
        dataLinkageSourceSelectionViewModel
            .setDataSourceSelectionData(dataLinkageDataSourceSelectionStatus.weight)

        val adapter = LifelogDataSourceAdapter(
            view.context,
            R.layout.view_lifelog_datasource_spinner,
            R.layout.view_lifelog_datasource_spinner_drop_down,
            dataLinkageSourceSelectionViewModel.sourceTypes
        )

        adapter.setDropDownViewResource(R.layout.view_lifelog_datasource_spinner_drop_down)
        dataSourceSpinner?.apply {
            this.adapter = adapter
            this.setSelection(dataLinkageSourceSelectionViewModel.index)
        }
        // Sets the icon directly for the initial index, because the listener below returns early
        // when the reported item is already the current one.
        setDataSourceDrawable(dataLinkageSourceSelectionViewModel.index)
        dataSourceSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                val spinner = parent as Spinner
                val selectedSource = spinner.selectedItem as DataSourceSelectionData
                val currentData = adapter.getItem(dataLinkageSourceSelectionViewModel.index)
                // Reference equality against the adapter item at the view model's index ignores
                // reports of the current choice. These include the spinner's own callback for the
                // initial setSelection and the reselect done in onActivityResult after a reset to
                // default.
                if (currentData === selectedSource) {
                    return
                }

                // The new choice is recorded in both the view model and the status before
                // branching. For Fitbit, the status therefore already holds it when the connection
                // screen returns.
                dataLinkageSourceSelectionViewModel.setDataSourceSelectionData(selectedSource)
                dataLinkageDataSourceSelectionStatus.add(
                    dataLinkageSourceSelectionViewModel.sourceName,
                    selectedSource
                )


                // 1: manual, 2: Fitbit, 9: body composition scale
                when (selectedSource.dataSource) {
                    2 -> {
                        // Request code 0 routes the Fitbit screen's result to onActivityResult.
                        // There, result 2 stores and posts the choice and result 3 reverts to the
                        // default source. Nothing is stored or posted at this point.
                        startActivityForResult(
                            FitbitConnectionClientActivity.createIntent(
                                view.context,
                                dataLinkageSourceSelectionViewModel.sourceName
                            ),
                            0
                        )
                    }
                    // Manual and scale sources need no connection step, so the choice is persisted
                    // locally and posted at once.
                    1, 9 -> {
                        dataLinkageDataSourceSelectionStatus.storeLocalStorage()
                        postDataSource()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The banner is requested once per view creation here, and postDataSource requests it
        // again after each successful post.
        viewModel.fetchBanner()

        initPopUpNotification(view.context)
        initAdView()

        // Every scroll, like every draw of the panel registered below, reports whether the
        // body-composition panel is on screen. The view model decides what to log from that flag.
        scrollView?.setOnScrollChangeListener { v: NestedScrollView?,
                                                _: Int,
                                                _: Int,
                                                _: Int,
                                                _: Int ->
            bodyCompositionPanelViewRecognition(v)
        }

        // Bound to the view lifecycle, unlike the onCreate observers. A Store result shows the
        // review prompt on the activity's fragment manager, any other success shows nothing, and
        // failures are only logged.
        viewModel.reviewTypeData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Resource.Success -> {
                    if (result.data == ReviewType.Store) {
                        PromptReviewDialog.newInstance()
                            .show(requireActivity().supportFragmentManager, PromptReviewDialog::class.java.simpleName)
                    }
                }

                is Resource.Failure -> Timber.e(result.error)
                else -> {}
            }
        })

        bodyCompositionPanelView?.apply {
            viewTreeObserver.addOnDrawListener {
                bodyCompositionPanelViewRecognition(scrollView)
            }
        }

        fab?.setOnClickListener {
            presenter.onPostWeightClicked()
        }
    }

    /**
     * getHitRect fills the rect with the scroll view's bounds. getLocalVisibleRect then overwrites
     * it with the panel's visible area and returns true only when some part of the panel is
     * visible; only that boolean reaches the view model.
     */
    private fun bodyCompositionPanelViewRecognition(v: NestedScrollView?) {
        val scrollBounds = Rect()
        v?.getHitRect(scrollBounds)
        bodyCompositionPanelView?.let {
            val bodyPanelVisibilities = it.getLocalVisibleRect(scrollBounds)
            viewModel.sendLogIfBodyCompositionPanelRecognized(bodyPanelVisibilities)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 0 is the Fitbit connection screen started by the spinner listener, and code 2 is
        // the pairing popup. Other codes, including 8 from startActivityForResult(Intent), are not
        // handled here.
        when (requestCode) {
            0 -> {
                when (resultCode) {
                    2 -> {
                        dataLinkageDataSourceSelectionStatus.storeLocalStorage()
                        postDataSource()
                    }
                    // After the reset, the spinner is moved to the view model's new index. The
                    // listener then finds that the selected item is the adapter item at that same
                    // index and returns early, so nothing is posted.
                    3 -> {
                        dataLinkageSourceSelectionViewModel.setDataSourceSelectionDataToDefault()
                        dataSourceSpinner?.setSelection(dataLinkageSourceSelectionViewModel.index)
                    }
                }
            }
            2 -> {
                when (resultCode) {
                    // Only a successful pairing refetches body composition and the review type;
                    // the review type can then trigger the review prompt observed in
                    // onViewCreated.
                    Activity.RESULT_OK -> {
                        viewModel.fetchBodyComposition()
                        viewModel.fetchReviewType()
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun postDataSource() {
        // Sends the whole selection status, not just the changed source. Callbacks are switched to
        // the main thread.
        val repository = DomainRegistry.networkRepository()
        val single = repository
            .postDataSources(dataLinkageDataSourceSelectionStatus)
            .observeOn(AndroidSchedulers.mainThread())

        compositeSubscription.add(
            single.subscribe({
                // On success, the resume logic runs again directly: the presenter and ads resume,
                // and popups, ad and body composition are refetched. Banner and body composition
                // are then fetched as well. A failure is only logged, and the locally stored
                // selection stays as it is.
                onResume()
                viewModel.fetchBanner()
                viewModel.fetchBodyComposition()
            }, { e: Any? ->
                Timber.e(e as? Throwable)
            })
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Ad views are destroyed with the view, while the presenter and subscriptions are released
        // in onDestroy.
        adContainer?.destroy()
        overlayAdContainer?.destroy()
    }

    private fun initPopUpNotification(context: Context) {
        viewModel.subscribePopup(context)
        // Only GeneralInformationView data is shown as a popup, and onShowPopupNotification is
        // called right after each show.
        viewModel.popupNotification.observe(viewLifecycleOwner, {
            when (it) {
                is InformationViewNotificationViewData.GeneralInformationView -> {
                    InformationViewFragment.newInstance(it.data, this)
                        .show(parentFragmentManager, null)
                    viewModel.onShowPopupNotification()
                }
                else -> {}
            }
        })
    }

    /**
     * Shared by pull-to-refresh and by the time-gated refresh in onResume.
     */
    fun onRefresh() {
        presenter.refresh()
        viewModel.fetchPopUpAction()
        viewModel.fetchBodyComposition()
    }

    override fun onResume() {
        super.onResume()
        // The presenter resumes on every resume, but onRefresh runs only when refreshDateHolder
        // says it is due. Popup action, banner ad and body composition are fetched every time, so
        // body composition is requested twice when a refresh is due.
        presenter.resume()

        if (refreshDateHolder.shouldRefresh()) {
            onRefresh()
            refreshDateHolder.setLastRefreshAt()
        }
        viewModel.fetchPopUpAction()
        adContainer?.resume()
        overlayAdContainer?.resume()
        viewModel.fetchBannerAd()
        viewModel.fetchBodyComposition()
    }

    override fun onPause() {
        super.onPause()
        adContainer?.pause()
        overlayAdContainer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter link, disposes the pending post, and then drops the purchase
        // subscription.
        presenter.unbind()
        compositeSubscription.clear()
        eventSubscription.unSubscribeFromStatusChanges(subscriptionPlanPurchasedSubscriber)
    }

    override fun setGoal(goalWeight: String?) {
        goal?.text = context?.getString(R.string.goal_weight, goalWeight)
    }

    override fun showGraphView(visibility: Boolean) {
        graphView?.run { setVisible(visibility) }
        graphEmpty?.run { setVisible(!visibility) }
    }

    override fun setTodayWeight(formatted: String?) {
        // Today's weight is always drawn black. setNoWeightData changes only the text and keeps
        // whatever color was set last.
        setCurrentWeight(formatted, Color.BLACK)
    }

    override fun setNoWeightData(text: String?) {
        currentWeight?.text = text
    }

    override fun setDataSourceText(text: String?) {
    }

    private fun setCurrentWeight(text: String?, @ColorInt color: Int) {
        currentWeight?.apply {
            this.text = text
            setTextColor(color)
        }
    }

    override fun setGraphViewData(filteredPoints: List<MyPageWeight.WeightPoint>) {
        initGraphView()
        val drawPoints = getDrawPoints(filteredPoints)

        // drawPoints must not be empty, because first() throws on an empty list; getDrawPoints
        // returns an empty list for empty input or a missing context. Sorting descending and
        // taking first and last yields the max and the min.
        val maxVal = drawPoints.sortedByDescending {
            it.iWeight
        }.first().iWeight
        val minVal = drawPoints.sortedByDescending {
            it.iWeight
        }.last().iWeight
        // Padding is a fifth of the range on each side, or 5 when all weights are equal. For
        // weights 60 and 70, upside is 72 and downside 58, so 65 maps to (65 - 58) / 14 = 0.5, and
        // max and min map to about 0.857 and 0.143. Equal weights of 60 give bounds 65 and 55, and
        // every point maps to 0.5.
        val upside = getUpside(maxVal, minVal)
        val downside = getDownside(maxVal, minVal)
        graphView?.run {
            setMaxValue(maxVal)
            setMinValue(minVal)

            // The TreeMap keeps points sorted by date. Of two points on the same date, only the
            // later one in list order remains.
            val points: TreeMap<LocalDate, Float> = TreeMap()
            for (point in drawPoints) {
                val weightPercent = (point.iWeight - downside) / (upside - downside)
                points[point.iDate] = weightPercent
            }
            setDataPoints(points)
            setMaxRatio((maxVal - downside) / (upside - downside))
            setMinRatio((minVal - downside) / (upside - downside))
            // This start date uses java.time while the points use Joda LocalDate. It is always
            // eight days before today, whatever the data.
            val firstDate = java.time.LocalDate.now().minusDays(8L)
            setFirstDate(firstDate)
        }
    }


    private fun getUpside(maxVal: Float, minVal: Float): Float {
        // Upside and downside use the same padding, so the data's range sits centred between them.
        return maxVal + if (maxVal == minVal) 5f else (maxVal - minVal) * 0.2f
    }

    private fun getDownside(maxVal: Float, minVal: Float): Float {
        return minVal - if (maxVal == minVal) 5f else (maxVal - minVal) * 0.2f
    }

    private fun getDrawPoints(list: List<MyPageWeight.WeightPoint>): List<DrawPoint> {
        val context = context ?: return listOf()
        if (list.isEmpty()) {
            return listOf()
        }
        // Each weight is divided by the siBaseUnitRatio of the current unit setting, with a new
        // WeightViewModel created for every point. The graph's max, min and ratios are all in that
        // converted unit.
        return list.map { point: MyPageWeight.WeightPoint ->
            DrawPoint(point.date, (point.latestWeight /
                    WeightViewModel(context).siConvertEnableValue.siBaseUnitRatio).toFloat())
        }
    }

    /**
     * setGraphViewData resets these style fields before each draw. The today marker, the points,
     * the target line and the dash stroke all share one color.
     */
    private fun initGraphView() {
        val targetLineColor = Color.rgb(232, 73, 133)
        val unitTextColor = Color.rgb(111, 111, 111)
        val axisColor = Color.rgb(220, 220, 220)
        graphView?.apply {
            GRAPH_AREA_BG_COLOR = Color.WHITE
            TODAY_COLOR = targetLineColor
            POINT_COLOR = targetLineColor
            TODAY_POINT_BAD_COLOR = targetLineColor
            TODAY_POINT_GOOD_COLOR = targetLineColor
            AXIS_COLOR = axisColor
            TARGET_LINE_COLOR = targetLineColor
            DASH_STROKE_COLOR = targetLineColor
            TEXT_COLOR = unitTextColor
            TEXT_BG_COLOR = unitTextColor
            TEXT_SIZE = 16
            STROKE_WIDTH = 2
        }
    }

    override fun setServerError() {
        // The graph is hidden before the context check, so it stays hidden even when the no-data
        // text cannot be set.
        graphView?.setVisible(false)
        val context = context ?: return
        setNoWeightData(context.getString(R.string.weight_no_data))
    }

    override fun setBmi(bmiText: String) {
        bmi?.text = bmiText
    }

    override fun setBodyFatPercentage(bodyFatPercentageText: String) {
        bodyFatPercentage?.text = bodyFatPercentageText
    }

    override fun onChangeCurrentSelected(position: Int) {
        setDataSourceDrawable(position)
    }

    /**
     * Starts the intent from the host activity with code 8, so the result goes to the activity's
     * onActivityResult, not to this fragment's.
     */
    override fun startActivityForResult(intent: Intent) {
        activity?.startActivityForResult(intent, 8)
    }

    override fun startPairingPopupActivity() {
        // Uses the fragment's own startActivityForResult with code 2, so the pairing result
        // returns to onActivityResult here.
        startActivityForResult(
            PairingPopupActivity.createIntent(requireContext()),
            2
        )
    }

    override fun showProgressBar(display: Boolean) {
        // The swipe layout's refresh indicator also serves as the presenter's progress indicator.
        swipeRefreshLayout?.isRefreshing = display
    }

    override fun requestLocationPermission() {
        activity?.run {
            // The system prompt is always requested. A denial that can no longer be prompted for
            // shows the dialog that leads to the app settings in onRequestPermissionsResult.
            this@WeightFragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_SHOWLOCATIONPERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = activity ?: return
        // The settings dialog appears only for this request code, only when the first result is a
        // denial, and only when the system will no longer show a rationale. An empty result array,
        // as from an interrupted request, shows nothing.
        if (requestCode == REQUEST_SHOWLOCATIONPERMISSION_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            showLocationAlertDialog()
        }
    }

    private fun showLocationAlertDialog() {
        showAlertDialog(
            R.string.smart_scale_location_warning_message,
            R.string.positive_message_location_denial_dialog
        ) {
            // Opens this app's details page in system settings, where the user can grant the
            // permission by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${requireContext().packageName}")
            }
            requireContext().startActivity(intent)
        }
    }

    private fun showAlertDialog(messageId: Int, positiveId: Int, onSelected: () -> Unit) {
        // The negative button only closes the dialog; onSelected runs only from the positive
        // button.
        AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(positiveId) { _, _ -> onSelected() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()

    }

    private fun setDataSourceDrawable(position: Int) {
        // Maps the item at position to its icon. A source other than 1, 2 or 9, or a null item
        // when the spinner is absent, throws IllegalArgumentException, so positions must come from
        // this adapter.
        val dataSourceSelectionData =
            dataSourceSpinner?.getItemAtPosition(position) as DataSourceSelectionData?
        val imgId = when (dataSourceSelectionData?.dataSource) {
            1 -> R.drawable.manual_28
            9 -> R.drawable.scale_28
            2 -> R.drawable.fitbit_28
            else -> throw IllegalArgumentException("datasource " + dataSourceSelectionData?.dataSource + " is invalid for weight.")
        }
        dataSourceIcon?.setImageResource(imgId)
    }

    private fun initAdView() {
        // Null requests are skipped, and an error hides only the main ad container.
        viewModel.bannerAdRequest.observe(viewLifecycleOwner,
            { bannerAdRequest ->
                bannerAdRequest?.let { adContainer?.loadBanner(it) }
            })
        viewModel.bannerAdRequestError.observe(viewLifecycleOwner,
            {
                adContainer?.hide()
            })
        // A new overlay request raises the FAB's bottom margin to the base dimension plus 96
        // pixels, since getDimension returns pixels. On error, the margin goes back to the base
        // value. Both paths make the spacer visible.
        viewModel.overlayBannerAdRequest.observe(viewLifecycleOwner,
            { bannerAdRequest ->
                bannerAdRequest?.let {
                    overlayAdContainer?.loadBanner(it)
                }

                val fab = fab ?: return@observe
                fab.run {
                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        val height = resources.getDimension(R.dimen.margin_bottom_fab).toInt() + 96
                        lp.bottomMargin = height
                        // Reassigning layoutParams is what makes the changed margin take effect
                        // through a new layout pass.
                        layoutParams = lp
                    }
                }
                space?.visibility = View.VISIBLE
            })
        viewModel.overlayBannerAdRequestError.observe(viewLifecycleOwner,
            {
                overlayAdContainer?.hide()

                val fab = fab ?: return@observe
                fab.run {
                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        val height = resources.getDimension(R.dimen.margin_bottom_fab).toInt()
                        lp.bottomMargin = height
                        layoutParams = lp
                    }
                }
                space?.visibility = View.VISIBLE
            })
    }

    /**
     * Resets both ad views before asking the view model for new requests, which arrive through the
     * observers set up in initAdView.
     */
    private fun refreshAdBanner() {
        adContainer?.resetBanner()
        overlayAdContainer?.resetBanner()
        viewModel.refreshBannerAd()
    }


    /**
     * Shared by the DisplayPanel and UnusableContent states. onClick logs every click, including
     * an OpenDetailBodyComposition with no detail type, which opens nothing.
     */
    private val bodyCompositionBoardListener = object : BodyCompositionPanelView.BodyCompositionPanelItemClickListener {
        override fun onClick(action: BodyCompositionActionViewObject) {
            when(action) {
                is BodyCompositionActionViewObject.OpenDetailBodyComposition -> {
                    action.bodyCompositionDetailType
                        ?.let {
                            startActivity(BodyCompositionDataActivity.createIntent(context, it))
                        }
                }
                is BodyCompositionActionViewObject.CheckAllData -> {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("finc://mypage/alldata")
                    )
                    startActivity(intent)
                }
            }
            viewModel.sendLogOnBodyCompositionClick(action)
        }

        // Reacts only to a ShowPopup action of type OpenFincPlusLP, and only when
        // createPopupViewData returns data. Other unusable clicks are ignored and not logged.
        override fun onUnusableItemClick(action: BodyCompositionContentActionViewObject) {
            when(action) {
                is BodyCompositionContentActionViewObject.ShowPopup -> {
                    when (action.actionType) {
                        is BodyCompositionPopupActionTypeViewObject.OpenFincPlusLP -> {
                            action.createPopupViewData(requireContext())
                                ?.let {
                                    InformationViewFragment.newInstance(it, this@WeightFragment)
                                        .show(parentFragmentManager, null)
                                }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    inner class DrawPoint(date: Date, val iWeight: Float) {
        /**
         * fromDateFields reads the Date's year, month and day in the default time zone, so points
         * are keyed by local calendar day.
         */
        val iDate: LocalDate = LocalDate.fromDateFields(date)
    }

    companion object

    private val eventSubscription = FincRxEventSubscription()
    /**
     * The lambda reads viewModel only when an event arrives, so creating it during construction
     * does not start the lazy view model. Only RxBusEventOnSubscription events trigger a refetch.
     */
    private val subscriptionPlanPurchasedSubscriber = FincRxBusEventSubscriber { event ->
        if (event is RxBusEventOnSubscription) {
            viewModel.fetchBodyComposition()
        }
    }

}
